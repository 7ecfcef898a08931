package cn.ad.code;

public class DownloadCallbackTarget {
    public final KsNativeAdWrapper ad;

    public DownloadCallbackTarget(KsNativeAdWrapper ad) {
        this.ad = ad;
    }

    public void update(int status, int progress) {
        // A negative progress keeps the last stored value.
        if (progress >= 0) {
            ad.progress = progress;
        }
        ad.updateDownloadStatus(status);
    }
}
