/*
 * When initialization succeeds, this callback starts a load on the stored loader. It passes itself
 * inside a NativeAdLoadEvent, so the slot id and index travel with the load.
 */
package cn.ad.code;

public class AdLoadSuccessAdapter implements InitCallback {
    public final TypeTenAdLoader loader;
    public final String slotId;
    public final int index;

    public AdLoadSuccessAdapter(TypeTenAdLoader loader, String slotId, int index) {
        this.loader = loader;
        this.slotId = slotId;
        this.index = index;
    }

    @Override
    public void onSuccess() {
        loader.load(new NativeAdLoadEvent(this));
    }
}
