package cn.ad.code;

import java.io.IOException;

public class ServerException extends IOException {
    public final int responseCode;
    public final long offset;

    /**
     * Keeps the unhandled response code and the offset at which it arrived, so the caller can
     * inspect both.
     */
    public ServerException(int responseCode, long offset) {
        super("Response code can't handled on internal " + responseCode + " with current offset " + offset);
        this.responseCode = responseCode;
        this.offset = offset;
    }
}
