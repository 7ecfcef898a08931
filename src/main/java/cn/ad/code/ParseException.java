package cn.ad.code;

import java.io.IOException;

/**
 * Extends IOException, so callers that handle I/O errors also catch parse failures.
 */
public class ParseException extends IOException {

    public ParseException(String message) {
        super(message);
    }
}
