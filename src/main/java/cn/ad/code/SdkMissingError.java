package cn.ad.code;

public class SdkMissingError {
    /**
     * The code is always -1.
     */
    public static final int code = -1;
    public static final String message = StringDecryptor.PLACEHOLDER;
}
