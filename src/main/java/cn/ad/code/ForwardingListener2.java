/*
 * Passes each accepted ad item to the manager's cacheAd.
 */
package cn.ad.code;

public class ForwardingListener2 implements AdItemCallback {
    public final AdWaterfallManager target;

    public ForwardingListener2(AdWaterfallManager manager) {
        this.target = manager;
    }

    @Override
    public void accept(AdItem2 item) {
        target.cacheAd(item);
    }

}
