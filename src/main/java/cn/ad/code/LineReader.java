/*
 * Buffered reader that splits a byte stream into lines ending in \n, dropping a \r just before it,
 * and decodes them with the one charset it accepts. A line found within the buffer is decoded
 * directly; a longer one is gathered in a TrimmingByteStream across refills. Reads and close lock
 * on the input stream, and close nulls the buffer so later reads throw.
 */
package cn.ad.code;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final Charset charset;
    public final InputStream inputStream;
    public byte[] buffer;
    public int pos;
    public int end;

    /**
     * capacity becomes the buffer size, and the charset must equal CharsetUtil.supportedCharset.
     */
    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if ((inputStream == null) || (charset == null)) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (!charset.equals(CharsetUtil.supportedCharset)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.inputStream = inputStream;
        this.charset = charset;
        buffer = new byte[capacity];
    }

    /**
     * Refills the whole buffer from the start. End of input surfaces as EOFException, so readLine
     * signals it by throwing instead of returning null.
     */
    public final void fill()
            throws IOException {
        int i = inputStream.read(buffer, 0, buffer.length);
        if (i == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = i;
    }

    public String readLine()
            throws IOException {
        synchronized (inputStream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fill();
            }
            // Fast path: for buffer bytes "ab\r\ncd\n" with pos 0, the \n is at index 3 and byte 2
            // is \r, so j=2 and "ab" is returned with pos=4. The next call returns "cd".
            for (int i = pos; i != end; i++) {
                if (buffer[i] == '\n') {
                    int j = i;
                    // A \n right at pos gives an empty line, and the \r check is skipped so the
                    // byte before pos is never read.
                    if (i != pos) {
                        j = i;
                        if (buffer[(i - 1)] == '\r') {
                            j = i - 1;
                        }
                    }
                    String str = new String(buffer, pos, j - pos, charset.name());
                    pos = (i + 1);
                    return str;
                }
            }
            // The initial capacity is the bytes left in the buffer plus 80.
            TrimmingByteStream trimmingByteStream = new TrimmingByteStream(this, 80 + (end - pos));
            for (; ; ) {
                trimmingByteStream.write(buffer, pos, end - pos);
                // Marks the buffer empty before refilling, so if fill throws, the next readLine
                // refills instead of copying the same bytes again.
                end = -1;
                fill();
                for (int i = pos; ; i++) {
                    if (i != end) {
                        if (buffer[i] == '\n') {
                            if (i != pos) {
                                // Bytes before the \n are appended; the newline itself is never
                                // written, and pos moves just past it.
                                trimmingByteStream.write(buffer, pos, i - pos);
                            }
                            pos = (i + 1);
                            return trimmingByteStream.toString();
                        }
                    } else {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void close()
            throws IOException {
        synchronized (inputStream) {
            if (buffer != null) {
                buffer = null;
                inputStream.close();
            }
            return;
        }
    }
}
