/*
 * Forwards an AdLoader's load outcome to a ResultCallback. Failures are posted to the main thread
 * through ErrorNotifier. Success runs ExecuteRunnable off the main thread, through the cached pool
 * when called on main and inline otherwise.
 */
package cn.ad.code;

import android.os.Looper;

public class CallbackForwarder implements LoadCallback {
    public final ResultCallback listener;
    public final AdLoader task;

    public CallbackForwarder(AdLoader task, ResultCallback listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void fail(int code, String msg) {
        // 请求失败，放到主线程处理
        String tag = task.config.tag;
        Looper.getMainLooper().getThread();
        Thread.currentThread();
        AdViewUtils.getMainHandler().post(new ErrorNotifier(this, code, msg));
    }

    @Override
    public void success() {
        // 加载完成，在主线程时转到线程池执行
        String tag = task.config.tag;
        Looper.getMainLooper().getThread();
        Thread.currentThread();
        ExecuteRunnable runnable = new ExecuteRunnable(this);
        // Comparing loopers tells whether the caller is on the main thread; before queueing, the
        // runnable is wrapped with its loader in RunnableWrapper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ThreadPools.getCachedExecutor().execute(new RunnableWrapper(task, runnable));
        } else {
            runnable.run();
        }
    }
}
