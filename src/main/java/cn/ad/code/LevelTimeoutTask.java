package cn.ad.code;

/**
 * When run, destroys the manager it was built with and keeps a strong reference to it until then.
 */
public class LevelTimeoutTask implements Runnable {
    public final AdWaterfallManager manager;

    public LevelTimeoutTask(AdWaterfallManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.destroy();
    }
}
