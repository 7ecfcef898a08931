/*
 * Declares a disk cache whose entries are reached either by CacheKey or by integer index and are
 * written chunk by chunk. commit finishes an entry, and onCacheError receives an error code, a
 * DownloadStatus and the exception.
 */
package cn.ad.code;

import java.io.IOException;

/**
 * 缓存存储接口，管理磁盘缓存的读写操作
 */
public interface CacheStorage {
    String hashKey(String key);

    boolean isChunkComplete(int index);

    CacheEntry putEntry(CacheKey task, CacheEntry entry);

    /**
     * Only getEntry, writeChunk and commit declare IOException, so callers must handle it around
     * those three calls.
     */
    CacheEntry getEntry(CacheKey task) throws IOException;

    CacheEntry getEntryById(int index);

    CacheEntry getEntryAt(int index);

    boolean isLocked(int index);

    void writeChunk(CacheEntry entry, int chunkIndex, long length) throws IOException;

    void release(int index);

    boolean commit(CacheEntry entry) throws IOException;

    void onCacheError(int errorCode, DownloadStatus status, Exception exception);

    boolean isRemoved(int index);

    int getStatus(CacheKey task);

    boolean isClosed();

    void remove(int index);
}
