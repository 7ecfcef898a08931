package cn.ad.code;

/**
 * Each getter takes no input and returns a fixed string constant.
 */
public class PermissionText {

    public static String getAuthorLabel() {
        return StringDecryptor.PLACEHOLDER;
    }

    public static String getDateLabel() {
        return StringDecryptor.PLACEHOLDER;
    }

    public static String getVersionLabel() {
        return StringDecryptor.PLACEHOLDER;
    }
}
