/*
 * When initialization succeeds, starts the holder's load with a KsLoadTask wrapping this listener,
 * which carries the slot id.
 */
package cn.ad.code;

public class BiddingSuccessListener implements InitCallback {
    public final NativeAdHolder loader;
    public final String slotId;

    public BiddingSuccessListener(NativeAdHolder loader, String slotId) {
        this.loader = loader;
        this.slotId = slotId;
    }

    @Override
    public void onSuccess() {
        loader.load(new KsLoadTask(this));
    }
}
