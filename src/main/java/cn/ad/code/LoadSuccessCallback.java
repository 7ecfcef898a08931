/*
 * Continues a load once initialization succeeds: onSuccess starts loader.load with a
 * LoadSuccessAction built from this callback and its placement id.
 */
package cn.ad.code;

public class LoadSuccessCallback implements InitCallback {

    public final AdItem2 loader;
    public final String placementId;

    public LoadSuccessCallback(AdItem2 loader, String placementId) {
        this.loader = loader;
        this.placementId = placementId;
    }

    @Override
    public void onSuccess() {
        loader.load(new LoadSuccessAction(this));
    }
}
