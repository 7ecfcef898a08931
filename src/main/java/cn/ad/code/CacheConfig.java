/*
 * Holds cache settings, with defaults of 20 connections, a 5000 ms timeout and a 32 MiB limit
 * (33,554,432 bytes). The static setters return the value they store so they can be used inside
 * expressions.
 */
package cn.ad.code;

/**
 * 缓存配置参数
 */
public class CacheConfig {
    public boolean enabled;
    public int maxConnections = 20;
    public int timeoutMs = 5000;
    public long maxCacheSize = 32 * 1024 * 1024;
    public ApiRequest cache;

    public static ApiRequest getCache(CacheConfig config) {
        return config.cache;
    }

    public static ApiRequest setCache(CacheConfig config, ApiRequest apiRequest) {
        config.cache = apiRequest;
        return apiRequest;
    }

    public static boolean setEnabled(CacheConfig config, boolean enabled) {
        config.enabled = enabled;
        return enabled;
    }
}
