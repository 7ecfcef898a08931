package cn.ad.code;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;

/**
 * Downloads one block into the shared multi-point output and reports progress through the owner's
 * dispatcher.
 */
public class AdLoaderHolder implements Runnable {
    public final DownloadCall owner;
    public final CacheKey request;
    public final CacheEntry entry;
    public final MultiPointOutput output;
    public final int blockIndex;
    public JavaHttpConnector loader;

    public AdLoaderHolder(DownloadCall owner, CacheEntry entry, MultiPointOutput output, int blockIndex) {
        this.owner = owner;
        this.request = owner.task;
        this.entry = entry;
        this.output = output;
        this.blockIndex = blockIndex;
    }

    /**
     * Opens the connection once per holder and reuses it. Synchronized so concurrent callers share
     * the same connection.
     */
    public synchronized JavaHttpConnector call() throws IOException {
        if (loader == null) {
            TimeWindow block = entry.getChunk(blockIndex);
            loader = AdSdkManager.getInstance().connector.open(request.url);
            long from = block.getExpireTime();
            // The range is open-ended from the block's resume offset. With maxTime >= 0 it gets an
            // inclusive end: baseTime 1000 and maxTime 500 give an end of 1499.
            String range = "bytes=" + from + "-";
            if (block.maxTime >= 0) {
                range += block.baseTime + block.maxTime - 1;
            }
            loader.addHeader("Range", range);
        }
        return loader;
    }

    @Override
    public void run() {
        AdEventListener2 dispatcher = owner.dispatcher;
        RequestState state = owner.state;
        try {
            if (owner.canceled) {
                // Cancellation is checked before any connection is opened.
                throw InterruptSignal.INSTANCE;
            }
            dispatcher.onCompleteMap(request, blockIndex, call().getRequestProperties());
            HttpResponse response = new NetworkInterceptor().intercept(this);
            int code = response.getResponseCode();
            dispatcher.onAdStateChanged(request, blockIndex, code, response.getResponseHeaderFields());
            TimeWindow block = entry.getChunk(blockIndex);
            // Accepts 206, or 200 only when the block starts at offset 0. Any other code throws a
            // ServerException carrying the current offset.
            if (code != 206 && !(code == 200 && block.getExpireTime() == 0)) {
                throw new ServerException(code, block.currentOffset.get());
            }
            dispatcher.onPositionUpdate(request, blockIndex, block.maxTime);
            InputStream in = response.getInputStream();
            // The buffer size comes from the task's blockCount.
            byte[] buffer = new byte[request.blockCount];
            long pending = 0;
            long lastCallback = SystemClock.uptimeMillis();
            int read;
            while (!owner.canceled && (read = in.read(buffer)) != -1) {
                output.write(blockIndex, buffer, read);
                pending += read;
                long now = SystemClock.uptimeMillis();
                // Bytes are batched, with at most one progress callback per
                // minIntervalMillisCallbackProcess.
                if (now - lastCallback >= request.minIntervalMillisCallbackProcess) {
                    dispatcher.onAdProgress(request, blockIndex, pending);
                    pending = 0;
                    lastCallback = now;
                }
            }
            // Flushes the bytes read since the last callback so that the reported totals add up.
            if (pending > 0) {
                dispatcher.onAdProgress(request, blockIndex, pending);
            }
            // A canceled loop ends early and reports no completion.
            if (!owner.canceled) {
                dispatcher.onSegmentComplete(request, blockIndex, block.maxTime);
            }
        } catch (IOException e) {
            // IO errors that occur after cancellation are not recorded.
            if (!owner.canceled) {
                state.recordError(e);
            }
        } finally {
            try {
                // Always releases this block's output, even after an error. A failure here is
                // recorded, wrapped as an IOException if needed.
                output.release(blockIndex);
            } catch (Throwable e) {
                if (!owner.canceled) {
                    state.recordError(e instanceof IOException ? (IOException) e : new IOException(e));
                }
            }
            // ReleaseTask runs last, after the output has been released.
            new ReleaseTask(this).run();
        }
    }
}
