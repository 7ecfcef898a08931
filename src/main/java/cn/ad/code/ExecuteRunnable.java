package cn.ad.code;

/**
 * Each run builds a fresh AdRequestTask from forwarder's config and listener and sends it.
 */
public class ExecuteRunnable implements Runnable {
    public final CallbackForwarder forwarder;

    public ExecuteRunnable(CallbackForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void run() {
        new AdRequestTask(forwarder.task.config, forwarder.listener).sendRequest();
    }
}
