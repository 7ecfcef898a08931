package cn.ad.code;

/**
 * Interface fields are implicitly public static final, so implementers can use WEB_VIEW_CLASS
 * unqualified.
 */
public interface ViewClassConstants {
    String WEB_VIEW_CLASS = StringDecryptor.PLACEHOLDER;
}
