package cn.ad.code;

import android.util.SparseArray;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadCallQueue {
    public final ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory("OkDownload Download", false));
    public final SparseArray<DownloadCall> running = new SparseArray<DownloadCall>();

    /**
     * Rejects a task that matches a running call by id or isSameTask (SAME_TASK_BUSY), or that
     * targets the same file (FILE_BUSY). Rejections are reported through the dispatcher, not
     * thrown.
     */
    public synchronized void enqueue(CacheKey task) {
        AdEventListener2 dispatcher = AdSdkManager.getInstance().callbackDispatcher.dispatcher;
        FileCacheEntry snapshot = new FileCacheEntry(task.id, task);
        for (int i = 0; i < running.size(); i++) {
            CacheKey other = running.valueAt(i).task;
            if (snapshot.isSameTask(other) || other.id == task.id) {
                dispatcher.onAdError(task, DownloadStatus.SAME_TASK_BUSY, null);
                return;
            }
            File file = task.getFile();
            if (file != null && file.equals(other.getFile())) {
                dispatcher.onAdError(task, DownloadStatus.FILE_BUSY, null);
                return;
            }
        }
        DownloadCall call = new DownloadCall(task);
        // Registered before execution and under the lock, so a duplicate enqueued meanwhile is
        // rejected.
        running.put(task.id, call);
        executor.execute(call);
    }

    public synchronized void cancel(CacheKey task) {
        DownloadCall call = running.get(task.id);
        if (call != null) {
            call.cancel();
        }
    }

    public synchronized void finish(DownloadCall call) {
        // Removes only if this call is still the one registered for the id, so a newer call under
        // the same id stays.
        if (running.get(call.task.id) == call) {
            running.remove(call.task.id);
        }
    }
}
