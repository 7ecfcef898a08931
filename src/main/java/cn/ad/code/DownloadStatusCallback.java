package cn.ad.code;

/**
 * Maps lifecycle events onto ad.progress and status codes. Start and update set 4, finish sets 8
 * with progress 100, and cancel sets 32.
 */
public class DownloadStatusCallback implements DownloadCallback {
    public final ExpressAdImpl ad;

    public DownloadStatusCallback(ExpressAdImpl ad) {
        this.ad = ad;
    }

    @Override
    public void onStart() {
        ad.progress = 0;
        ad.updateDownloadStatus(4);
    }

    @Override
    public void onFinish(CacheKey task) {
        ad.progress = 100;
        ad.updateDownloadStatus(8);
    }

    @Override
    public void onUpdate(CacheKey task, long loadedSize, int percent) {
        ad.progress = percent;
        ad.updateDownloadStatus(4);
    }

    @Override
    public void onStatus(int statusCode) {
        ad.updateDownloadStatus(statusCode);
    }

    @Override
    public void onCancel(CacheKey task) {
        // A cancel never overwrites status 16, so that state survives a later cancel.
        if (ad.downloadStatus != 16) {
            ad.updateDownloadStatus(32);
        }
    }
}
