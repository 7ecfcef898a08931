package cn.ad.code;

/**
 * Static label holders. The three mutable fields start empty, and every accessor returns the same
 * StringDecryptor.PLACEHOLDER value.
 */
public class InfoLabels {
    public static String developerLabel = "";
    public static String privacyLabel = "";
    public static String permissionLabel = "";

    public static String publisherLabel() {
        return StringDecryptor.PLACEHOLDER;
    }

    public static String versionLabel() {
        return StringDecryptor.PLACEHOLDER;
    }

    public static String mainLabel() {
        return StringDecryptor.PLACEHOLDER;
    }
}
