package cn.ad.code;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopyTask extends AbstractCopyTask {

    public final ProgressTracker progress;
    public final InputStream input;
    public final OutputStream output;

    public StreamCopyTask(ProgressTracker progress, Closeable resource, boolean autoClose, InputStream in, OutputStream out) {
        super(resource, autoClose);
        this.progress = progress;
        this.input = in;
        this.output = out;
    }

    @Override
    public Object copyStream() {
        try {
            byte[] buffer = new byte[8192];
            while (true) {
                int read = this.input.read(buffer);
                if (read != -1) {
                    this.output.write(buffer, 0, read);
                    ProgressTracker tracker = this.progress;
                    tracker.bytesCopied = read + tracker.bytesCopied;
                } else {
                    return this.progress;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
