package cn.ad.code;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BlockOutputStream implements ByteOutput {
    public final RandomAccessFile file;

    public BlockOutputStream(File file) throws IOException {
        this.file = new RandomAccessFile(file, "rw");
    }

    @Override
    public void write(byte[] data, int start, int len) throws IOException {
        file.write(data, start, len);
    }

    @Override
    public void flush() throws IOException {
        file.getFD().sync();
    }

    public void flushAndSync() throws IOException {
        flush();
    }

    public void seek(long offset) throws IOException {
        file.seek(offset);
    }

    public void setLength(long length) throws IOException {
        file.setLength(length);
    }

    @Override
    public void close() {
        IoUtils.closeQuietly(file);
    }
}
