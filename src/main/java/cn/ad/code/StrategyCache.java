package cn.ad.code;

public class StrategyCache {
    public static final StrategyCache instance = new StrategyCache();
    public LocalStorage store;

    /**
     * Synchronized so that concurrent callers create the store only once.
     */
    public synchronized LocalStorage getStore() {
        if (store == null) {
            store = new LocalStorage("_jy_sdk_stg", 0);
        }
        return store;
    }
}
