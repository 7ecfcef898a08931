package cn.ad.code;

/**
 * Both callbacks are empty; nothing happens on finish or install.
 */
public class DefaultListener implements DownloadListener {

    @Override
    public void onDownloadFinished(long taskId, String path, String size) {
    }

    @Override
    public void onInstalled(String packageName, String apkPath) {
    }
}
