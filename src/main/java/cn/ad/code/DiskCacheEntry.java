/*
 * Per-key record for a disk cache: one length per value file, a readable flag, the active editor
 * and a sequence number. Committed files are named key.index and files being written
 * key.index.tmp, both in the cache directory; key abc with index 0 gives abc.0 and abc.0.tmp.
 */
package cn.ad.code;

import java.io.File;

public final class DiskCacheEntry {
    public final DiskCache cache;
    public final String key;

    /**
     * Lengths of this entry's files.
     */
    public final long[] lengths;

    public boolean readable;

    public StreamWriter currentEditor;

    public long sequenceNumber;

    public DiskCacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // The array size is the owning cache's value count, fixed at construction.
        this.lengths = new long[DiskCache.getValueCount(this.cache)];
    }

    /**
     * Each length is preceded by a space: {12, 0} gives " 12 0", and an empty array gives an empty
     * string.
     */
    public String getLengthsString() {
        StringBuilder builder = new StringBuilder();
        long[] values = this.lengths;
        int count = values.length;

        for (int index = 0; index < count; ++index) {
            long length = values[index];
            builder.append(' ').append(length);
        }
        return builder.toString();
    }

    public File getCleanFile(int index) {
        return new File(this.cache.directory, this.key + "." + index);
    }

    public File getDirtyFile(int index) {
        return new File(this.cache.directory, this.key + "." + index + ".tmp");
    }

    public static boolean setReadable(DiskCacheEntry entry, boolean readable) {
        entry.readable = readable;
        return readable;
    }

    public static boolean isReadable(DiskCacheEntry entry) {
        return entry.readable;
    }
}
