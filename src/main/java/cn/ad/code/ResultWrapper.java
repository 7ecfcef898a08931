package cn.ad.code;

import android.util.SparseArray;

public class ResultWrapper implements DownloadStream {
    public final int id;
    public CacheEntry entry;
    public long totalBytes;
    public SparseArray<Long> segmentBytes;

    public ResultWrapper(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Takes a snapshot of completed bytes and of each chunk's current offset; later progress isn't
     * reflected. Index i is the chunk index.
     */
    @Override
    public void setInfo(CacheEntry info) {
        entry = info;
        totalBytes = info.getCompletedBytes();
        segmentBytes = new SparseArray<Long>();
        for (int i = 0; i < info.chunks.size(); i++) {
            segmentBytes.put(i, info.getChunk(i).currentOffset.get());
        }
    }
}
