/*
 * Sink for byte ranges with flush and close; only write and flush declare IOException.
 */
package cn.ad.code;

import java.io.IOException;

public interface ByteOutput {
    void write(byte[] data, int start, int len) throws IOException;

    void flush() throws IOException;

    void close();
}
