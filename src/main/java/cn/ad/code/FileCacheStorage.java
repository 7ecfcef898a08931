package cn.ad.code;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * In-memory CacheStorage: entries, completion flags and the URL-to-file-name map live only as long
 * as this instance. State methods are synchronized.
 */
public class FileCacheStorage implements CacheStorage {
    public final SparseArray<CacheEntry> entries = new SparseArray<CacheEntry>();
    public final SparseArray<Boolean> dirtyFiles = new SparseArray<Boolean>();
    public final HashMap<String, String> responseFileNames = new HashMap<String, String>();
    public final CacheStore2 ids = new CacheStore2();
    public int nextId = 1;

    @Override
    public synchronized String hashKey(String url) {
        return responseFileNames.get(url);
    }

    @Override
    public synchronized boolean isChunkComplete(int id) {
        // True once isLocked marked the id; remove, isRemoved and a completed status clear it.
        return dirtyFiles.get(id) != null;
    }

    @Override
    public synchronized CacheEntry putEntry(CacheKey task, CacheEntry entry) {
        // Returns another stored entry that matches the task, skipping the given one; null if none
        // matches.
        for (int i = 0; i < entries.size(); i++) {
            CacheEntry other = entries.valueAt(i);
            if (other != entry && other.matches(task)) {
                return other;
            }
        }
        return null;
    }

    @Override
    public synchronized CacheEntry getEntry(CacheKey task) {
        // Always creates and stores a fresh entry, replacing any earlier one with the same id.
        CacheEntry entry = new CacheEntry(task.id, task.url, task.saveDir, task.fileInfo.value);
        entries.put(task.id, entry);
        return entry;
    }

    @Override
    public synchronized CacheEntry getEntryById(int id) {
        return entries.get(id);
    }

    @Override
    public CacheEntry getEntryAt(int id) {
        return null;
    }

    @Override
    public synchronized boolean isLocked(int id) {
        dirtyFiles.put(id, Boolean.TRUE);
        return true;
    }

    @Override
    public void writeChunk(CacheEntry entry, int chunkIndex, long length) {
        // Not synchronized; relies on the chunk's atomic offset.
        entry.getChunk(chunkIndex).currentOffset.addAndGet(length);
    }

    @Override
    public void release(int id) {
    }

    @Override
    public synchronized boolean commit(CacheEntry entry) {
        entries.put(entry.taskId, entry);
        // The URL mapping is recorded only when a file name is known; otherwise hashKey returns
        // null.
        if (entry.fileInfo.value != null) {
            responseFileNames.put(entry.url, entry.fileInfo.value);
        }
        return true;
    }

    @Override
    public synchronized void onCacheError(int id, DownloadStatus status, Exception exception) {
        // Only a completed status drops the entry; other statuses keep it.
        if (status == DownloadStatus.COMPLETED) {
            entries.remove(id);
            dirtyFiles.remove(id);
        }
    }

    @Override
    public synchronized boolean isRemoved(int id) {
        dirtyFiles.remove(id);
        return true;
    }

    /**
     * Assigns ids from 1 upward, one per distinct cache key, and the same key yields the same id
     * until remove. For example, first key 1, second key 2, first key again 1.
     */
    @Override
    public synchronized int getStatus(CacheKey task) {
        String key = ids.buildCacheKey(task);
        Integer id = (Integer) ids.cacheMap.get(key);
        if (id == null) {
            id = Integer.valueOf(nextId++);
            ids.cacheMap.put(key, id);
            ids.cacheArray.put(id, key);
        }
        return id.intValue();
    }

    @Override
    public boolean isClosed() {
        return true;
    }

    @Override
    public synchronized void remove(int id) {
        entries.remove(id);
        dirtyFiles.remove(id);
        // The key is read before the array entry goes, so the reverse map entry can be removed
        // too.
        Object key = ids.cacheArray.get(id);
        ids.cacheArray.remove(id);
        ids.cacheMap.remove(key);
    }
}
