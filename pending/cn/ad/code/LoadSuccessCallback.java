package cn.ad.code;

public class LoadSuccessCallback implements InitCallback {

    public final AdLoader loader;
    public final String placementId;

    public LoadSuccessCallback(AdLoader loader, String placementId) {
        this.loader = loader;
        this.placementId = placementId;
    }

    @Override
    public void onSuccess() {
        loader.load(new LoadSuccessAction(this));
    }
}
