/*
 * Callback contract for ad and cache events, each keyed by a CacheKey: load, readiness, rendering,
 * progress and position updates, per-segment connect and completion, state changes and errors.
 */
package cn.ad.code;

import java.util.Map;

public interface AdEventListener2 {
    void onSegmentComplete(CacheKey key, int index, long value);

    void onAdLoad(CacheKey key);

    void onPositionUpdate(CacheKey key, int index, long value);

    void onAdStateChanged(CacheKey key, int first, int second, Map extra);

    void onAdInfo(CacheKey key, Map extra);

    void onAdReady(CacheKey key, CacheEntry entry);

    void onAdRendered(CacheKey key, CacheEntry entry, DownloadErrorType errorType);

    void onCompleteMap(CacheKey key, int type, Map extra);

    void onAdProgress(CacheKey key, int index, long value);

    void onSegmentConnect(CacheKey entry, int type, Map extra);

    /**
     * Reports a failure with the download status reached and the exception raised.
     */
    void onAdError(CacheKey key, DownloadStatus status, Exception error);
}
