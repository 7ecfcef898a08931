package cn.ad.code;

public class LoadStrategy {
    public long timestamp;
    public String tag;

    /**
     * Returns a new instance on every call, with timestamp 0 and a null tag, so callers may change
     * it freely.
     */
    public static LoadStrategy getDefault() {
        return new LoadStrategy();
    }
}
