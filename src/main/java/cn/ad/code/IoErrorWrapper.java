/*
 * RequestState created with a null argument and then forced straight into error with the given
 * IOException.
 */
package cn.ad.code;

import java.io.IOException;

/**
 * IO异常包装类
 */
public class IoErrorWrapper extends RequestState {

    public IoErrorWrapper(IOException error) {
        super(null);
        super.forceError(error);
    }
}
