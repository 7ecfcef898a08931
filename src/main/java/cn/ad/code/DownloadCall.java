package cn.ad.code;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Downloads one task. It probes the server with a one-byte range request, decides whether saved
 * chunks can be resumed, downloads the remaining chunks in parallel, and then reports one final
 * status.
 */
public class DownloadCall implements Runnable {
    public final CacheKey task;
    public final AdSdkManager manager = AdSdkManager.getInstance();
    public final AdEventListener2 dispatcher = manager.callbackDispatcher.dispatcher;
    public volatile boolean canceled;
    public volatile RequestState state;
    public final List<AdLoaderHolder> chains = new ArrayList<AdLoaderHolder>();

    public DownloadCall(CacheKey task) {
        this.task = task;
    }

    public void cancel() {
        canceled = true;
        RequestState current = state;
        if (current != null) {
            current.cancelled = true;
        }
        synchronized (chains) {
            for (AdLoaderHolder chain : chains) {
                new ReleaseTask(chain).run();
            }
        }
    }

    @Override
    public void run() {
        dispatcher.onAdLoad(task);
        CacheStorage store = manager.store;
        try {
            CacheEntry info = store.getEntryById(task.id);
            // Falls back to creating an entry; if putEntry returns null, it looks the entry up by
            // task.
            if (info == null) {
                info = store.putEntry(task, null);
                if (info == null) {
                    info = store.getEntry(task);
                }
            }
            JavaHttpConnector trial = manager.connector.open(task.url);
            // Asks for only the first byte. A 206 reply shows range support, and its Content-Range
            // total gives the full size: "bytes 0-0/1048576" gives 1048576.
            trial.addHeader("Range", "bytes=0-0");
            dispatcher.onAdInfo(task, trial.getRequestProperties());
            int code;
            long instanceLength = -1;
            String etag;
            String disposition;
            try {
                trial.proceed();
                code = trial.getResponseCode();
                dispatcher.onSegmentConnect(task, code, trial.getResponseHeaderFields());
                if (code == 206) {
                    String range = trial.getResponseHeaderField("Content-Range");
                    if (range != null && range.lastIndexOf('/') >= 0) {
                        instanceLength = Long.parseLong(range.substring(range.lastIndexOf('/') + 1).trim());
                    }
                } else if (code == 200) {
                    String length = trial.getResponseHeaderField("Content-Length");
                    // On 200 the length comes from Content-Length, or -1 when that header is
                    // absent.
                    instanceLength = length != null ? Long.parseLong(length.trim()) : -1;
                }
                etag = trial.getResponseHeaderField("ETag");
                disposition = trial.getResponseHeaderField("Content-Disposition");
            } finally {
                // The probe is released before the status check, so an unexpected code still frees
                // it.
                trial.release();
            }
            if (code != 200 && code != 206) {
                throw new ServerException(code, 0);
            }
            boolean acceptRange = code == 206;
            // The file name is the URL's hash key, or if that is null, a name derived from the URL
            // and Content-Disposition.
            if (task.fileInfo.value == null) {
                String name = store.hashKey(task.url);
                task.fileInfo.value = name != null ? name : manager.logStore.fileName(task.url, disposition);
            }
            info.fileInfo.value = task.fileInfo.value;
            File file = task.getFile();

            DownloadErrorType resumeFailed = null;
            // The stored ETag is kept in info.errorReason. Resume needs existing, incomplete
            // chunks, an existing file, an unchanged ETag (two nulls count as equal), range
            // support, and downloaded bytes equal to the probed length.
            if (info.chunks.isEmpty() || store.isChunkComplete(task.id)) {
                resumeFailed = DownloadErrorType.INFO_DIRTY;
            } else if (!file.exists()) {
                resumeFailed = DownloadErrorType.FILE_NOT_EXIST;
            } else if (!TextUtils.equals(etag, info.errorReason)) {
                resumeFailed = DownloadErrorType.RESPONSE_ETAG_CHANGED;
            } else if (!acceptRange || info.getDownloadedBytes() != instanceLength) {
                resumeFailed = DownloadErrorType.CONTENT_LENGTH_CHANGED;
            }
            if (resumeFailed != null) {
                info.chunks.clear();
                info.errorReason = etag;
                info.multiPart = instanceLength < 0;
                manager.fileStore.deleteCachedFile(task);
                // Splits the length into equal blocks, with the last block taking the remainder.
                // For 1000 bytes in 3 blocks: 0+333, 333+333, 666+334. If the length is unknown or
                // ranges are unsupported, there is a single block; an unknown length gives it
                // length -1.
                int count = acceptRange && instanceLength > 0 ? manager.logStore.determineBlockCount(instanceLength) : 1;
                long each = instanceLength / count;
                for (int i = 0; i < count; i++) {
                    long start = i * each;
                    long length = instanceLength < 0 ? -1 : (i == count - 1 ? instanceLength - start : each);
                    info.chunks.add(new TimeWindow(start, length, 0));
                }
                // Committed before listeners are told, so they see the reset chunks already
                // persisted.
                store.commit(info);
                dispatcher.onAdRendered(task, info.copy(), resumeFailed);
            } else {
                dispatcher.onAdReady(task, info.copy());
            }

            MultiPointOutput output = new MultiPointOutput(task, info, store);
            state = new RequestState(output);
            // Carries over a cancel that arrived before state existed.
            state.cancelled = canceled;
            List<Integer> blocks = new ArrayList<Integer>();
            for (int i = 0; i < info.chunks.size(); i++) {
                TimeWindow block = info.getChunk(i);
                // A block still needs work if its length is unknown (negative) or its offset has
                // not reached its length.
                if (block.maxTime < 0 || block.currentOffset.get() < block.maxTime) {
                    blocks.add(i);
                }
            }
            output.setRequireStreamBlocks(blocks);
            List<Future> futures = new ArrayList<Future>();
            for (Integer index : blocks) {
                AdLoaderHolder chain = new AdLoaderHolder(this, info, output, index.intValue());
                synchronized (chains) {
                    chains.add(chain);
                }
                futures.add(manager.queue.executor.submit(chain));
            }
            // Waits for every chain. A chain failure surfaces as ExecutionException and is wrapped
            // as an IOException below.
            for (Future future : futures) {
                future.get();
            }
            store.isRemoved(task.id);
        } catch (IOException e) {
            state = new IoErrorWrapper(e);
        } catch (Exception e) {
            state = new IoErrorWrapper(new IOException(e));
        }
        // Runs after success and after failure alike.
        end();
    }

    /**
     * Cancel takes priority over errors, and errors over completion. The call leaves the queue
     * before the final callback, so the listener can enqueue the same task again without getting
     * SAME_TASK_BUSY.
     */
    public void end() {
        RequestState result = state;
        DownloadStatus status;
        Exception cause = null;
        if (canceled) {
            status = DownloadStatus.CANCELED;
        } else if (result != null && result.hasError()) {
            status = result.interrupted ? DownloadStatus.FILE_BUSY
                    : result.parseError ? DownloadStatus.PRE_ALLOCATE_FAILED : DownloadStatus.ERROR;
            cause = result.exception;
        } else {
            status = DownloadStatus.COMPLETED;
        }
        manager.store.onCacheError(task.id, status, cause);
        manager.queue.finish(this);
        dispatcher.onAdError(task, status, cause);
    }
}
