package cn.ad.code;

public class ResolveListener implements MonitorCallback {
    public final UrlResolveCallback owner;

    public ResolveListener(UrlResolveCallback owner) {
        this.owner = owner;
    }

    /**
     * Success saves with 2 and the url. Failure saves with 3 and null, and the code is discarded.
     */
    @Override
    public void onSuccess(String url) {
        owner.owner.saveId(2, url);
    }

    @Override
    public void onFailure(String url, int code) {
        owner.owner.saveId(3, null);
    }
}
