package cn.ad.code;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StreamWriter {
    public final DiskCacheEntry entry;

    public StreamWriter(DiskCacheEntry entry) {
        this.entry = entry;
    }

    /**
     * Writes go to the dirty file for index. commit or abort must follow to finish the edit.
     */
    public OutputStream openStream(int index) throws IOException {
        return new FileOutputStream(entry.getDirtyFile(index));
    }

    /**
     * commit and abort differ only in the success flag passed to completeEdit.
     */
    public void commit() throws IOException {
        entry.cache.completeEdit(this, true);
    }

    public void abort() throws IOException {
        entry.cache.completeEdit(this, false);
    }
}
