package cn.ad.code;

/**
 * Immutable record of a slot's cached ad list and the time it was stored.
 */
public class AdCacheEntry {
    public final String slotId;
    public final long timestamp;
    public final String adList;

    public AdCacheEntry(String slotId, long timestamp, String adList) {
        this.slotId = slotId;
        this.timestamp = timestamp;
        this.adList = adList;
    }
}
