/*
 * When initialization succeeds, starts the loader's load with a RewardVideoLoadEvent wrapping this
 * adapter and its slot id.
 */
package cn.ad.code;

public class RewardLoadSuccessAdapter implements InitCallback {
    public final FullScreenVideoAd3 loader;
    public final String slotId;

    public RewardLoadSuccessAdapter(FullScreenVideoAd3 loader, String slotId) {
        this.loader = loader;
        this.slotId = slotId;
    }

    @Override
    public void onSuccess() {
        loader.load(new RewardVideoLoadEvent(this));
    }
}
