package cn.ad.code;

public class RequestRunnable implements Runnable {
    public final CallbackDispatcher dispatcher;
    public final AdViewBase2 task;

    public RequestRunnable(CallbackDispatcher dispatcher, AdViewBase2 task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    /**
     * Runs the request on the current thread and hands the result to the dispatcher. Any throwable
     * is swallowed, so a failure dispatches nothing.
     */
    @Override
    public void run() {
        try {
            CallbackDispatcher.dispatchResult(dispatcher, task.request());
        } catch (Throwable ignored) {
        }
    }
}
