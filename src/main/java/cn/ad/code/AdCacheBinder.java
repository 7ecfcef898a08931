package cn.ad.code;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheBinder {
    public Context context;
    public AdData adInfo;
    @Deprecated
    public CallbackReceiver adLoader;
    @Deprecated
    public ApkDownloader cache;
    @Deprecated
    public String key;

    public AdClickHandler callback;

    public AdCacheBinder(Context ctx, AdData ad) {
        context = ctx;
        adInfo = ad;
    }

    @Deprecated
    public final void bindCache(AdClickHandler callbackIn, String cacheKey) {
        if (cache == null) {
            DownloaderPool cacheFactory = DownloaderPool.getInstance();
            final Context localCtx = context;
            cacheFactory.ensureLoaded();
            ApkDownloader newCache = null;
            ConcurrentHashMap cacheMap = cacheFactory.downloaders;
            if (cacheMap == null) {
                newCache = null;
            } else {
                if (cacheMap.containsKey(cacheKey)) {
                    ApkDownloader existing = (ApkDownloader)cacheFactory.downloaders.get(cacheKey);
                    if (existing != null) {
                        newCache = existing;
                    } else {
                        newCache = new ApkDownloader(localCtx);
                        cacheFactory.downloaders.put(cacheKey, newCache);
                    }
                } else {
                    newCache = new ApkDownloader(localCtx);
                    cacheFactory.downloaders.put(cacheKey, newCache);
                }
            }
            cache = newCache;
            if (cache != null && adInfo != null) {
                WeakReference ref = cache.activityRef;
                if ((ref != null) ? ref.get() != null : null != null) {
                } else {
                    callback = callbackIn;
                    cache.activityRef = new WeakReference<>(this);
                    cache.listener =
                        new WeakCallbackForwarder(this);
                    AdData dataObj = adInfo;
                    String ua = dataObj.userAgent;
                    String referer = dataObj.referer;
                    String path = dataObj.filePath;
                    cache.filePath = path;
                    cache.userAgent = ua;
                    cache.referer = referer;
                    callbackIn.getClass();
                }
            }
        }
    }
}
