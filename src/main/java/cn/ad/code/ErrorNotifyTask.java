/*
 * Runnable that delivers an ad error to the listener held by a CacheKey, passing the key itself,
 * the download status and the exception. The dispatcher argument is not kept, and the key's
 * listener must be set before run.
 */
package cn.ad.code;

public class ErrorNotifyTask implements Runnable {

    public final CacheKey listener;
    public final DownloadStatus adInfo;
    public final Exception error;

    public ErrorNotifyTask(DownloadDispatcher taskHolder, CacheKey listener, DownloadStatus adInfo, Exception error) {
        this.listener = listener;
        this.adInfo = adInfo;
        this.error = error;
    }

    @Override
    public void run() {
        listener.listener.onAdError(listener, adInfo, error);
    }
}
