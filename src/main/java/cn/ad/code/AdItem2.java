package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Base class for one ad. It holds the config, the price and the load flags. run() acts as the load
 * timeout, and removeTimeout cancels it on the handler.
 */
public abstract class AdItem2 extends EcpmHolder implements NativeAd2, Runnable {
    /**
     * Cached ads stay valid for 30 minutes after loadEnd: 30 * 60 * 1000 = 1,800,000 ms.
     */
    public static long CACHE_TTL = 30 * 60 * 1000L;
    public Context context;
    public AdInfo adItem;
    public AdCallback2 callback;
    public AdMarker marker;
    public int serialIndex = -1;
    public int itemIndex = -1;
    public AdLoadStatus status = AdLoadStatus.NONE;
    public AdEntryExtras extras;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int serial;
    public int position;
    public double price;
    public double minPrice;
    public String source;
    public String codeId;
    public final FlagStore flags = new FlagStore();
    public boolean loading, loaded, timedOut, destroyed, closed;
    public long loadStart, loadEnd, loadedAt;

    public AdItem2(Context context, AdInfo adItem, AdCallbackBase callback) {
        this.context = context;
        this.adItem = adItem;
        // A null callback is replaced by createListener(), which runs during construction, before
        // subclass field initializers. A non-null callback must be an AdCallback2 or the cast
        // throws.
        this.callback = callback != null ? (AdCallback2) callback : createListener();
        if (adItem != null) {
            this.price = adItem.price;
            // The price field and the EcpmHolder value both start from the config price.
            setValue(adItem.price);
            this.source = adItem.sourceTag;
            this.codeId = adItem.description;
        }
    }

    public AdItem2(Context context, AdInfo adItem, AdMarker marker, AdCallbackBase callback) {
        this(context, adItem, callback);
        this.marker = marker;
    }

    public void load(Runnable task) {
        loading = true;
        loadStart = System.currentTimeMillis();
        // Runs the task inline on the main thread and posts it there from any other thread, so
        // load work always starts on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public abstract void loadAd();

    public abstract void notifyLoadResult();

    public abstract AdCallback2 createListener();

    @Override
    public void run() {
        // The timeout reports a failure only if the ad has neither loaded nor been destroyed
        // first. The serial is sent as the error code.
        if (!loaded && !destroyed) {
            timedOut = true;
            onLoadFailed(serial, "timeout");
        }
    }

    public void onLoadFailed() {
        onLoadFailed(serial, "load failed");
    }

    public void onLoadFailed(int code, String message) {
        AdCallback2 cb = callback;
        if (cb != null) {
            cb.onError(getAdType(), code, message);
        }
    }

    public void removeTimeout() {
        handler.removeCallbacks(this);
    }

    public void stopLoading() {
        loading = false;
        loadEnd = System.currentTimeMillis();
    }

    public void markLoaded() {
        loaded = true;
        loadedAt = System.currentTimeMillis();
    }

    /**
     * Only a fired timeout counts as done.
     */
    public boolean isDone() {
        return timedOut;
    }

    /**
     * Depends on status SUCCESS and not being destroyed, not on the loaded flag.
     */
    public boolean isLoaded() {
        return hasItems();
    }

    public boolean isCacheFailed() {
        return status == AdLoadStatus.ERROR;
    }

    public boolean isCacheValid() {
        // If stopLoading never ran, loadEnd is 0, so the elapsed time is huge and the cache counts
        // as invalid.
        return isLoaded() && System.currentTimeMillis() - loadEnd < CACHE_TTL;
    }

    public Activity getActivity() {
        // Returns null for non-Activity contexts.
        return context instanceof Activity ? (Activity) context : null;
    }

    public Context getAppContext() {
        // Falls back to SpConfig.appContext when no context was given.
        return context != null ? context.getApplicationContext() : SpConfig.appContext;
    }

    public Object getAdObject() {
        return null;
    }

    public int getAdType() {
        return adItem != null ? adItem.directType : -1;
    }

    public int getSourceType() {
        return adItem != null ? adItem.sourceType : 0;
    }

    public int getUnionType() {
        return AdUnionTypeHelper.adTypeFromParams(adItem);
    }

    public int getInteractionType() {
        return 0;
    }

    /**
     * A non-positive ecpm is ignored and the previous price is kept.
     */
    public void setEcpm(double ecpm) {
        if (ecpm > 0) {
            setValue(ecpm);
            price = ecpm;
        }
    }

    public int getPrice() {
        // Truncates toward zero, so 12.9 becomes 12.
        return (int) price;
    }

    public boolean isFixedSize() {
        return false;
    }

    public boolean hasItems() {
        return status == AdLoadStatus.SUCCESS && !destroyed;
    }

    /**
     * Also cancels a pending timeout, and hasItems turns false from then on.
     */
    public void destroy() {
        destroyed = true;
        removeTimeout();
    }

    @Override
    public int getEcpm() {
        // setAdjustedPrice changes only price, so this value and getCurrentEcpm can differ.
        return (int) getValue();
    }

    @Override
    public double getCurrentEcpm() {
        return price;
    }

    @Override
    public void setAdjustedPrice(double p) {
        price = p;
    }

    @Override
    public double getMinPrice() {
        return minPrice;
    }

    @Override
    public void setFloorPrice(double p) {
        minPrice = p;
    }

    @Override
    public String getSourceName() {
        return source;
    }

    @Override
    public String getCodeId() {
        return codeId;
    }

    @Override
    public int getRank() {
        // The rank is the ad type.
        return getAdType();
    }

    @Override
    public String getPlacementId() {
        return adItem != null ? adItem.slotId : null;
    }

    @Override
    public String getAdTitle() {
        return getTitle();
    }

    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void onShow(Map map) {
    }

    @Override
    public void onClick(Map map) {
    }

    @Override
    public boolean isReady() {
        return isLoaded();
    }

    @Override
    public void reportBiddingFail(Map map) {
    }

    @Override
    public void reportBiddingSuccess(Map map) {
    }
}
