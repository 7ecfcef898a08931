/*
 * Creates DownloadStreams through a DispatchConfig factory and finds them again by task id. The
 * first stream created is kept in singleStream and each later one goes into streamMap: creating
 * for task 5 then task 7 puts 5 in singleStream and 7 in the map. getStream checks singleStream
 * first, then the map, and returns null when neither holds the id.
 */
package cn.ad.code;

import android.util.SparseArray;

public class StreamHolder {
    public final DispatchConfig factory;
    public final SparseArray<DownloadStream> streamMap = new SparseArray<>();
    public volatile DownloadStream singleStream;

    public StreamHolder(DispatchConfig factory) {
        this.factory = factory;
    }

    public DownloadStream createStream(CacheKey task, CacheEntry info) {
        final int taskId = task.id;
        // The factory runs outside the lock; only registration and setInfo are synchronized.
        DownloadStream stream = factory.create(taskId);

        synchronized (this) {
            if (singleStream == null) {
                singleStream = stream;
            } else {
                streamMap.put(taskId, stream);
            }
            if (info != null) {
                stream.setInfo(info);
            }
        }

        return stream;
    }

    public DownloadStream getStream(CacheKey task, CacheEntry info) {
        final int taskId = task.id;
        DownloadStream stream = null;
        synchronized (this) {
            if (singleStream != null && singleStream.getId() == taskId) {
                stream = singleStream;
            }
        }

        if (stream == null) {
            stream = streamMap.get(taskId);
        }

        return stream;
    }
}
