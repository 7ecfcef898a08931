/*
 * Lazily creates one shared CacheStore using double-checked locking; the public instance field can
 * also be read or set directly, bypassing getInstance.
 */
package cn.ad.code;

public class AdManagerHolder {

    public static CacheStore instance = null;

    public static CacheStore getInstance() {

        if (instance == null) {
            synchronized (AdManagerHolder.class) {
                if (instance == null) {
                    instance = new CacheStore();
                }
            }
        }
        return instance;
    }
}
