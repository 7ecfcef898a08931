package cn.ad.code;

public class ImageLoadTask implements Runnable {
    public final AdStatInfo statInfo;

    public ImageLoadTask(AdStatInfo statInfo) {
        this.statInfo = statInfo;
    }

    @Override
    public void run() {
        // Downloads statInfo.url with type 2, and the result goes to an ImageLoadCallback holding
        // this task.
        FileCacheManager.instance.download(2, statInfo.url, new ImageLoadCallback(this));
    }
}
