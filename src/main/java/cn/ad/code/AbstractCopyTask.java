package cn.ad.code;

import java.io.Closeable;

/**
 * Runs copyStream and then optionally closes the resource.
 */
public abstract class AbstractCopyTask {
    public final Closeable resource;
    public final boolean autoClose;

    public AbstractCopyTask(Closeable resource, boolean autoClose) {
        this.resource = resource;
        this.autoClose = autoClose;
    }

    public abstract Object copyStream();

    public Object call() {
        try {
            return copyStream();
        } finally {
            if (autoClose) {
                IoUtils.closeQuietly(resource);
            }
        }
    }
}
