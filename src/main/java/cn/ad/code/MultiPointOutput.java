/*
 * Writes the blocks of one download into a single file from several threads, one BlockOutputStream
 * per block index, and flushes them to disk from a background task. write appends bytes, adds them
 * to a per-block and a total unsynced counter, and submits the flush runnable to fileIoExecutor on
 * the first write. runSyncDelayed records its thread as flushThread and loops, syncing when blocks
 * are released or when unsynced bytes reach flushBufferSize and syncBufferIntervalMillis has
 * passed. A writer finishing a block calls release, which waits through waitSync for that block's
 * data to be synced and closes its stream; threads hand off with LockSupport park and unpark.
 */
package cn.ad.code;

import android.os.SystemClock;
import android.util.SparseArray;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.LockSupport;

public class MultiPointOutput {

    /**
     * With no core threads and a SynchronousQueue, each submitted task runs on an idle thread or a
     * new one, with no upper bound; threads idle for 60 seconds exit.
     */
    public static final ExecutorService fileIoExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
            new NamedThreadFactory("OkDownload file io", false));

    public final CacheKey task;
    public String filePath;

    public final CacheEntry blockStrategy;
    public final CacheStorage fileStrategy;
    public final boolean isPreAllocated;
    public final boolean isFileConflictAfterRun;
    public final int blockCount;
    public ArrayList<Integer> noSyncBlockIndexes;
    /**
     * fillSyncState compares this size with the distinct released indexes, so it has to be set
     * through setRequireStreamBlocks before any release or flush pass.
     */
    public List blockIndexes;

    /**
     * Set by the first write and never cleared here; a null or done future means there is no flush
     * task to wait on.
     */
    public volatile Future future;

    public final int flushBufferSize;
    public final int syncBufferIntervalMillis;

    /**
     * streams and streamLengths are kept in step: entries are added and removed together under the
     * streamLengths lock.
     */
    public final SparseArray<BlockOutputStream> streams = new SparseArray<>();
    public final SparseArray<AtomicLong> streamLengths = new SparseArray<>();

    /**
     * Bytes written but not yet synced across all blocks; syncNoSyncLength lowers it only by the
     * amounts it actually synced.
     */
    public final AtomicLong totalNoSyncLength = new AtomicLong();
    public final AtomicLong lastSyncTime = new AtomicLong();

    public final Runnable runnable;
    /**
     * Null until runSyncDelayed starts; waitSync waits for it so it has a thread to unpark.
     */
    public volatile Thread flushThread;

    /**
     * write and release rethrow this whenever it is non-null.
     */
    public IOException writeException;

    public boolean noSyncFlag = false;
    /**
     * syncBlocks is filled by release and pendingSyncBlocks by the flush loop; each keeps its own
     * finishedBlocks, so a block is reported as newly finished once to each.
     */
    public final SyncState syncBlocks = new SyncState();
    /**
     * Writers waiting in waitSync, keyed by block index; the flush loop removes and unparks an
     * entry once that block's data is synced.
     */
    public final SparseArray<Thread> parkedThreads = new SparseArray<>();
    public SyncState pendingSyncBlocks = new SyncState();
    public volatile boolean ready = true;

    public MultiPointOutput(final CacheKey task,
                            final CacheEntry blockStrategy,
                            final CacheStorage outputStream) {
        this.task = task;
        this.blockCount = task.blockCount;
        this.flushBufferSize = task.flushBufferSize;
        this.syncBufferIntervalMillis = task.syncBufferIntervalMillis;
        this.blockStrategy = blockStrategy;
        this.fileStrategy = outputStream;
        // Pre-allocation is always on, so the first stream opened can extend the file to the
        // downloaded-bytes total.
        this.isPreAllocated = true;
        this.isFileConflictAfterRun = AdSdkManager.getInstance().fileStore.shouldDelete(task);

        this.noSyncBlockIndexes = new ArrayList<>();

        this.runnable = new AsyncWriteTask(this);

        // The file may not be known yet; ensureFilePath retries before the first stream is opened.
        File file = task.getFile();
        if (file != null) {
            filePath = file.getAbsolutePath();
        }
    }

    /**
     * Close output stream when we have written completely.
     * @param outputStreamIndex blockIndex stream index
     */
    public synchronized void closeStream(int outputStreamIndex) {
        // An unknown index does nothing; both maps lose the entry together, so syncNoSyncLength
        // never meets a stream without its counter.
        BlockOutputStream outputStream = streams.get(outputStreamIndex);
        if (outputStream != null) {
            outputStream.close();
            synchronized (streamLengths) {
                streams.remove(outputStreamIndex);
                streamLengths.remove(outputStreamIndex);
            }
        }
    }

    /**
     * Release and close an output stream for the blockIndex.
     * @param blockIndex blockIndex stream index
     */
    public void release(final int blockIndex) {
        try {
            // Marked released before anything else, so fillSyncState counts the block even if the
            // rest throws.
            noSyncBlockIndexes.add(blockIndex);

            try {
                // A stored write error is rethrown here, but the finally block still closes this
                // block's stream.
                if (writeException != null) throw writeException;
                if (future != null && !future.isDone()) {
                    AtomicLong blockNoSyncLength = streamLengths.get(blockIndex);
                    // Waiting is needed only with a running flush task and unsynced bytes for this
                    // block; forceFlush is true when every expected block is released, which makes
                    // waitSync block until the whole flush task ends.
                    if (blockNoSyncLength != null && blockNoSyncLength.get() > 0) {
                        // there remain some data not sync to disk.
                        fillSyncState(syncBlocks);
                        waitSync(syncBlocks.allFinished, blockIndex);
                    }
                }
            } finally {
                closeStream(blockIndex);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave unwrapped, although release declares
            // none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * True while the unsynced total is below flushBufferSize: with a buffer of 65536 and 10000
     * bytes pending it returns true, and the flush loop waits another full interval.
     */
    public boolean isNoSyncLengthOverBuffer() {
        return totalNoSyncLength.get() < flushBufferSize;
    }

    public boolean isFlushing() {
        return flushThread != null;
    }

    /**
     * Returns only after every expected block is released and all parked writers are woken; an
     * IOException from a sync ends it early.
     */
    public void runSyncDelayed() throws IOException {

        // Published first so waitSync can unpark this thread to cut a wait short.
        flushThread = Thread.currentThread();

        long delay = syncBufferIntervalMillis;

        syncNoSyncLength();
        while (true) {
            // An unpark from waitSync ends this wait early and forces a pass through the checks
            // below.
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(delay));

            fillSyncState(pendingSyncBlocks);
            final boolean hasFinishedBlock = pendingSyncBlocks.allFinished
                    || pendingSyncBlocks.newFinishedBlocks.size() > 0;

            // Pending data is synced before waiting writers are woken, so release returns after
            // its bytes were flushed.
            if (hasFinishedBlock) {

                if (totalNoSyncLength.get() > 0) {
                    // has some data in buffer
                    syncNoSyncLength();
                }

                // has finished blocks
                for (Integer finishedBlockId : (List<Integer>) pendingSyncBlocks.newFinishedBlocks) {
                    Thread thread = parkedThreads.get(finishedBlockId);
                    parkedThreads.remove(finishedBlockId);
                    if (thread != null) {
                        LockSupport.unpark(thread);
                    }
                }

                // With every expected block released, all remaining parked threads are woken and
                // the loop ends.
                if (pendingSyncBlocks.allFinished) {
                    // all blocks finished.
                    for (int index = 0, size = parkedThreads.size(); index < size; index++) {
                        Thread thread = parkedThreads.valueAt(index);
                        if (thread != null) {
                            LockSupport.unpark(thread);
                        }
                    }
                    parkedThreads.clear();
                    return;
                }

                continue;
            }

            if (isNoSyncLengthOverBuffer()) {
                delay = syncBufferIntervalMillis;
                continue;
            }

            // Enough data is buffered, so a sync runs only once the interval since the last one
            // has passed. Example: interval 1000 ms, last sync 300 ms ago gives delay 700 and
            // another wait; after 1000 ms or more the delay is at most 0 and the sync runs.
            long currentTime = SystemClock.uptimeMillis();
            long minus = currentTime - lastSyncTime.get();
            delay = syncBufferIntervalMillis - minus;
            if (delay > 0) continue;

            syncNoSyncLength();
            delay = syncBufferIntervalMillis;
        }
    }

    /**
     * Returns at once without a running flush task. Otherwise it wakes the flush thread, first
     * waiting in 25 ms steps until that thread is known; with forceFlush it blocks on the future
     * until the flush loop ends, ignoring interruption and failure, else it polls every 25 ms
     * until the loop removes this block from parkedThreads or the task is done.
     */
    public void waitSync(boolean forceFlush, int blockIndex) {
        if (future == null || future.isDone()) {
            return;
        }

        // Forced waits do not register, since they end with the task itself.
        if (!forceFlush) {
            parkedThreads.put(blockIndex, Thread.currentThread());
        }

        if (flushThread == null) {
            while (!isFlushing()) { // wait flushThread be assigned
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(25));
            }

            LockSupport.unpark(flushThread);
        } else {
            LockSupport.unpark(flushThread);
        }

        if (forceFlush) {
            LockSupport.unpark(flushThread);

            try {
                future.get();
            } catch (InterruptedException | ExecutionException ignored) { }
        } else {
            while (parkedThreads.get(blockIndex) != null && !future.isDone()) {
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(25));
            }
        }
    }

    /**
     * Fill the current sync state of the released blocks into {@code out}.
     *
     * @param out the model fill with the process
     */
    public void fillSyncState(final SyncState out) {
        // newFinishedBlocks is reset on each call, while finishedBlocks accumulates across calls
        // on the same SyncState.
        out.newFinishedBlocks.clear();
        // Duplicates collapse in the HashSet: with expected blocks [0, 1, 2] and released [0, 2,
        // 2] the distinct count is 2, so allFinished is false.
        List<Integer> noSyncBlockIndexes = (List<Integer>) this.noSyncBlockIndexes.clone();
        // count distinct released blocks.
        if (new HashSet<>(noSyncBlockIndexes).size() != blockIndexes.size()) {
            out.allFinished = false;
        } else {
            out.allFinished = true;
        }

        SparseArray<BlockOutputStream> clonedStreams = streams.clone();

        // A released block counts as newly finished only while it still has an open stream.
        for (int index = 0, value = clonedStreams.size(); index < value; index++) {
            final int blockIndex = clonedStreams.keyAt(index);
            boolean containsBlockIndex = this.noSyncBlockIndexes.contains(blockIndex);

            if (containsBlockIndex &&
                    !out.finishedBlocks.contains(blockIndex)) {
                out.finishedBlocks.add(blockIndex);
                out.newFinishedBlocks.add(blockIndex);
            }
        }
    }

    /**
     * Resolves the path lazily when the constructor found no file.
     */
    public final void ensureFilePath() {
        if (filePath == null && task.getFile() != null) {
            filePath = task.getFile().getAbsolutePath();
        }
    }

    /**
     * Sync current no sync length write data bytes to the disk.
     */
    public void syncNoSyncLength() throws IOException {
        // Calls flushAndSync on each stream with unsynced bytes, then passes each synced amount to
        // fileStrategy.writeChunk, subtracts it from the counters and stamps lastSyncTime.
        int length;

        // The iteration count is read under the lock that guards adds and removes.
        synchronized (streamLengths) {
            length = streamLengths.size();
        }
        boolean isNoError = true;
        SparseArray<Long> syncStreamLengths = new SparseArray<>(length);

        for (int i = 0; i < length; i++) {
            try {
                final int blockIndex = streams.keyAt(i);
                AtomicLong currentNoSyncLengthAtomic = streamLengths.get(blockIndex);
                final long currentNoSyncLength = currentNoSyncLengthAtomic.get();
                if (currentNoSyncLength > 0) {
                    syncStreamLengths.put(blockIndex, currentNoSyncLength);
                    streams.get(blockIndex).flushAndSync();
                }
            } catch (IOException ignore) {
                // On the first IOException the pass returns with counters and lastSyncTime
                // unchanged, so the same bytes are synced again on a later pass.
                isNoError = false;
                break;
            }
        }

        if (!isNoError) {
            return;
        }

        long writeLengthSum = 0;
        for (int i = 0, size = syncStreamLengths.size(); i < size; i++) {
            final int blockIndex = syncStreamLengths.keyAt(i);
            final long currentNoSyncLength = syncStreamLengths.valueAt(i);
            fileStrategy.writeChunk(blockStrategy, blockIndex, currentNoSyncLength);
            writeLengthSum += currentNoSyncLength;
            // Subtracting the snapshot instead of zeroing keeps bytes written during the sync:
            // 4096 pending at snapshot plus 512 written meanwhile leaves 512.
            streamLengths.get(blockIndex).addAndGet(-currentNoSyncLength);
        }
        totalNoSyncLength.addAndGet(-writeLengthSum);
        lastSyncTime.set(SystemClock.uptimeMillis());
    }

    // rethrows checked exceptions without declaring them
    public void setRequireStreamBlocks(List<Integer> blockIndexes) {
        this.blockIndexes = blockIndexes;
    }

    /**
     * Synchronized with outputStream and closeStream, so streams are opened, written and closed
     * one call at a time.
     */
    public synchronized void write(int blockIndex, byte[] bytes, int length) throws IOException {
        if (writeException != null) {
            throw writeException;
        }
        outputStream(blockIndex).write(bytes, 0, length);
        totalNoSyncLength.addAndGet(length);
        streamLengths.get(blockIndex).addAndGet(length);
        // Submitted only once; later writes rely on the same task.
        if (future == null) {
            future = fileIoExecutor.submit(runnable);
        }
    }

    public synchronized BlockOutputStream outputStream(int blockIndex) throws IOException {
        BlockOutputStream outputStream = streams.get(blockIndex);
        // A block's stream is opened once and cached until closeStream.
        if (outputStream == null) {
            ensureFilePath();
            File file = new File(filePath);
            file.getParentFile().mkdirs();
            outputStream = new BlockOutputStream(file);
            long totalLength = blockStrategy.getDownloadedBytes();
            // Only the first stream opened, and only when the file is shorter than the downloaded
            // total, sets the file length.
            if (isPreAllocated && streams.size() == 0 && totalLength > 0 && file.length() < totalLength) {
                outputStream.setLength(totalLength);
            }
            // Each block's stream starts at the offset given by its chunk's getExpireTime value.
            outputStream.seek(blockStrategy.getChunk(blockIndex).getExpireTime());
            fileStrategy.isLocked(task.id);
            synchronized (streamLengths) {
                streams.put(blockIndex, outputStream);
                streamLengths.put(blockIndex, new AtomicLong());
            }
        }
        return outputStream;
    }

    /**
     * The cast is unchecked and erased, so the original Throwable is thrown as is; callers write
     * throw rethrowUnchecked(...) only so their code type-checks, since this never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
