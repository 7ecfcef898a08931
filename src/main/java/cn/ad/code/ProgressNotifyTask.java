/*
 * Runnable that delivers one download progress update, as progress and total, to each listener
 * registered in the file cache's registry under the request's key. It does nothing when the
 * request has no callback or no listeners are registered for the key.
 */
package cn.ad.code;

import java.util.List;

public class ProgressNotifyTask implements Runnable {

    public final int index;
    public final long progress;
    public final long total;
    public final DownloadRequest owner;

    public ProgressNotifyTask(DownloadRequest owner, int index, long progress, long total) {
        this.owner = owner;
        this.index = index;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        DownloadRequest data = owner;
        FileCacheManager cb2 = data.callback;
        if (cb2 != null) {
            String key = data.key;
            DownloadListenerRegistry registry = cb2.registry;
            try {
                if (registry.listeners.containsKey(key)) {
                    List list = (List) registry.listeners.get(key);
                    // Listeners are called in list order with the same progress and total values.
                    for (int i = 0; i < list.size(); i++) {
                        ((ImageLoadListener) list.get(i)).onProgressUpdate(progress, total);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
