/*
 * Closeable group with one input stream slot per given file; close hands every slot to
 * IoUtils.closeQuietly.
 */
package cn.ad.code;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

public final class MultiFileStream implements Closeable {

    public final File[] files;

    public final InputStream[] streams;

    public MultiFileStream(DiskCache source, String key, long sequence, File[] files, long[] lengths) {
        this.files=files;
        // The stream array has exactly one slot per file, and every slot is null when constructed.
        this.streams=new InputStream[files.length];
    }

    @Override
    public void close() {
        InputStream[] streams = this.streams;
        int count = streams.length;

        for(int i = 0; i < count; ++i) {
            InputStream stream = streams[i];
            // Each slot is passed on in order, including any slot that was never assigned.
            IoUtils.closeQuietly(stream);
        }

    }

}
