package cn.ad.code;

public class ReverseForwardingListener implements AdItemCallback {
    public final AdWaterfallManager target;

    public ReverseForwardingListener(AdWaterfallManager target) {
        this.target = target;
    }

    /**
     * Caches only ads that are not yet playable; playable ones are left alone.
     */
    @Override
    public void accept(AdItem2 item) {
        if (!target.isAdPlayable(item)) {
            target.cacheAd(item);
        }
    }
}
