package cn.ad.code;

/**
 * Runnable that closes the ad of a FullScreenAdController when it runs.
 */
public class ReleaseTask2 implements Runnable {
    public final FullScreenAdController task;

    public ReleaseTask2(FullScreenAdController task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.closeAd();
    }
}
