package cn.ad.code;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class TrimmingByteStream extends ByteArrayOutputStream {
    public final LineReader reader;

    public TrimmingByteStream(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        // Drops one trailing '\r' so CRLF lines decode like LF lines. For example, 5 bytes ending
        // in '\r' decode as 4.
        int length = count > 0 && buf[count - 1] == '\r' ? count - 1 : count;
        try {
            return new String(buf, 0, length, reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The name comes from an existing Charset, so this is only reached if the runtime is
            // inconsistent.
            throw new AssertionError(e);
        }
    }
}
