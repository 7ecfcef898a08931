/*
 * Keeps a per-slot cache of ad lists in two layers: a concurrent in-memory map and a JSON copy in
 * the StrategyCache store, keyed by slot id. saveCache writes both layers. getCacheTimestamp loads
 * the disk copy into memory the first time a slot is asked about. getValidCache and loadAdList
 * read only the memory layer of the shared AdFactory.adHelper instance. Entries that fail
 * validation are evicted from memory, and bad disk records are deleted so they are not parsed
 * again.
 */
package cn.ad.code;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdHelper {
    public static final String KEY_TIMESTAMP = StringConstants.TIMESTAMP;
    public static final String KEY_AD_LIST = StringConstants.AD_LIST;
    public static final String KEY_SLOT_ID = StringConstants.SLOT_ID;
    public static final String KEY_CODE = StringConstants.CODE;
    /**
     * Maps slot id to AdCacheEntry. getValidCache reads and evicts here without taking the
     * instance lock, which the concurrent map allows.
     */
    public final Map cache;
    /**
     * Slot ids whose disk load has already been attempted. It is a plain set, so it is only
     * touched inside the synchronized block of getCacheTimestamp.
     */
    public final Set pendingKeys;

    public AdHelper() {
        this.cache = new ConcurrentHashMap();
        this.pendingKeys = new HashSet();
    }

    /**
     * Drops the persisted JSON for a slot and ignores any failure of the store; the memory map is
     * left as it is.
     */
    public static void deleteDiskEntry(String slotId) {
        try {
            StrategyCache.instance.getStore().edit().remove(slotId).apply();
        } catch (Throwable e) {
        }
    }

    /**
     * An entry counts only with a positive timestamp and a non-empty ad list and slot id.
     * Otherwise it is removed from memory (the disk copy stays) and null is returned, as it is for
     * an empty slot id.
     */
    public static AdCacheEntry getValidCache(String slotId) {
        if (!TextUtils.isEmpty(slotId)) {
            AdHelper helper = AdFactory.adHelper;
            Map map = helper.cache;
            if (map != null && map.containsKey(slotId)) {
                AdCacheEntry entry = (AdCacheEntry) helper.cache.get(slotId);
                if (entry != null && entry.timestamp > 0L && !TextUtils.isEmpty(entry.adList) && !TextUtils.isEmpty(entry.slotId)) {
                    return entry;
                }

                helper.cache.remove(slotId);
            }
        }

        return null;
    }

    /**
     * Returns the cached timestamp, or 0 when there is none. Only the first call for a slot that
     * finds no memory entry reads disk. Later calls find the slot in pendingKeys and report only
     * what is in memory, so a rejected disk record is never retried.
     */
    public long getCacheTimestamp(String slotId) {
        AdCacheEntry entry = null;
        synchronized (this) {
            try {
                entry = (AdCacheEntry) this.cache.get(slotId);
                if (!this.pendingKeys.contains(slotId)) {
                    this.pendingKeys.add(slotId);
                    if (entry == null) {
                        // Removes any entry for this slot from the shared preferences.
                        try {
                            AdStorage.init(SpConfig.appContext);
                            if (AdStorage.prefs != null) {
                                String prefKey = AdViewUtils.md5(slotId);
                                if (!TextUtils.isEmpty(prefKey) && AdStorage.prefs.contains(prefKey)) {
                                    AdStorage.prefs.edit().remove(prefKey).apply();
                                }
                            }
                        } catch (Throwable e) {
                        }

                        // The disk record is kept only if its timestamp is positive, its code
                        // equals the value saveCache writes, its ad list parses to a non-empty
                        // array, and its stored slot id matches. For example, a record saved under
                        // another slot id is deleted.
                        String json = StrategyCache.instance.getStore().getString(slotId);
                        if (json != null) {
                            JSONObject object = new JSONObject(json);
                            // getLong and the other getters throw on a missing key, which lands in
                            // the outer catch and deletes the record.
                            long timestamp = object.getLong(KEY_TIMESTAMP);
                            String adList = object.getString(KEY_AD_LIST);
                            String storedSlotId = object.getString(AdHelper.KEY_SLOT_ID);
                            int code = object.getInt(KEY_CODE);
                            AdCacheEntry loaded = null;
                            if (!TextUtils.isEmpty(adList)) {
                                JSONArray array = new JSONArray(adList);
                                if (timestamp > 0L && code == 20047 && array.length() > 0 && slotId.equals(storedSlotId)) {
                                    loaded = new AdCacheEntry(storedSlotId, timestamp, adList);
                                }
                            }

                            if (loaded != null) {
                                entry = loaded;
                                this.cache.put(slotId, loaded);
                            } else {
                                deleteDiskEntry(slotId);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                deleteDiskEntry(slotId);
            }
        }

        return entry != null ? entry.timestamp : 0L;
    }

    /**
     * Returns true only when it writes a new entry. An empty array with a valid slot and timestamp
     * clears both layers. A timestamp equal to the one already in memory skips the write: saving
     * slot "a" at 100 twice returns true then false, and 200 afterwards overwrites.
     */
    public final synchronized boolean saveCache(String slotId, long timestamp, JSONArray array) {
        try {
            if (!TextUtils.isEmpty(slotId) && timestamp > 0L && array != null && array.length() == 0) {
                this.cache.remove(slotId);
                deleteDiskEntry(slotId);
                return false;
            }

            if (array != null && array.length() > 0 && timestamp > 0L && !TextUtils.isEmpty(slotId)) {
                AdCacheEntry current = (AdCacheEntry) this.cache.get(slotId);
                if (current != null && current.timestamp == timestamp) {
                    return false;
                }

                String adList = array.toString();
                AdCacheEntry entry = new AdCacheEntry(slotId, timestamp, adList);
                this.cache.put(slotId, entry);
                JSONObject object = new JSONObject();
                object.put(KEY_TIMESTAMP, timestamp);
                object.put(AdHelper.KEY_SLOT_ID, slotId);
                // This is the same code value that getCacheTimestamp requires when loading, so
                // changing one side makes stored records get rejected.
                object.put(KEY_CODE, 20047);
                object.put(KEY_AD_LIST, adList);
                String json = object.toString();
                StrategyCache.instance.getStore().edit().putString(slotId, json).apply();
                return true;
            }
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * Turns the cached ad list, a JSON array of arrays, into a list of groups of AdInfo, each
     * group sorted by AdInfo's natural order. Returns null when no valid cache exists, when the
     * outer array is empty, or when anything fails during parsing; groups built so far are then
     * discarded.
     */
    public static List loadAdList(String slotId, AdSlotConfig config, ArrayList cachedFlags) {
        AdCacheEntry entry;
        try {
            entry = getValidCache(slotId);
            if (entry == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        try {
            JSONArray array = null;
            try {
                array = new JSONArray(entry.adList);
            } catch (Exception e) {
            }

            if (array != null) {
                int length = array.length();
                if (length > 0) {
                    ArrayList groups = new ArrayList();

                    for (int i = 0; i < length; ++i) {
                        ArrayList group = new ArrayList();
                        JSONArray jsonArray = array.getJSONArray(i);
                        int groupLength = jsonArray.length();

                        for (int j = 0; j < groupLength; ++j) {
                            AdInfo info = AdInfo.fromJson(jsonArray.getJSONObject(j), config);
                            // Every parsed item gets renderType and interactive set to 0, whatever
                            // fromJson produced.
                            info.renderType = 0;
                            info.interactive = 0;
                            group.add(info);
                            // Adds at most one TRUE per call, and only if the caller passed an
                            // empty list. Once one cacheType 0 item has its key in the pool's
                            // entries, the size check fails for the rest. A null list throws, and
                            // the method returns null.
                            if (cachedFlags.size() == 0) {
                                AdPendingCache pending = AdCacheRegistry.pool;
                                if (info.cacheType == 0 ? pending.entries.containsKey(pending.keyOf(info)) : false) {
                                    cachedFlags.add(Boolean.TRUE);
                                }
                            }
                        }

                        Collections.sort(group);
                        groups.add(group);
                    }

                    return groups;
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

}
