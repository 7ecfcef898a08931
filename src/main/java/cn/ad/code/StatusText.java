package cn.ad.code;

/**
 * Status labels. The assignable fields start empty. Every getter returns the same
 * StringDecryptor.PLACEHOLDER, so all getter labels read alike.
 */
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

    public static String pausedText = "";

    public static String getProgressPrefix() {
        return StringDecryptor.PLACEHOLDER;
    }

    public static String getCompletedText() {
        return StringDecryptor.PLACEHOLDER;
    }

    public static String getFailedText() {
        return StringDecryptor.PLACEHOLDER;
    }
}
