package cn.ad.code;

import java.io.File;

/**
 * Immutable request type and target file.
 */
public class RequestParams {
    public final int type;
    public final File file;

    public RequestParams(int type, File file) {
        this.type = type;
        this.file = file;
    }
}
