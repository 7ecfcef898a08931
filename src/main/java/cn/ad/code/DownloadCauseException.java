/*
 * IOException whose message is "Error:cause-->" followed by the string form of the download error
 * type.
 */
package cn.ad.code;

import java.io.IOException;

public class DownloadCauseException extends IOException {
    public DownloadCauseException(DownloadErrorType cause) {
        super("Error:cause-->" + cause);
    }
}
