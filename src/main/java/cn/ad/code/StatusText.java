package cn.ad.code;

public class StatusText {
    public static String redownloadText = "";
    public static String openText = "";
    public static String downloadText = "";

    public static String getDefaultText() {
        return StringDecryptor.PLACEHOLDER;
    }

    public static String getInstallText() {
        return StringDecryptor.PLACEHOLDER;
    }

    public static String getProgressText() {
        return StringDecryptor.PLACEHOLDER;
    }

    public static String getResumeText() {
        return StringDecryptor.PLACEHOLDER;
    }

    public static String getDetailText() {
        return StringDecryptor.PLACEHOLDER;
    }
}
