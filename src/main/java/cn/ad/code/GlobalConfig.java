/*
 * Process-wide static settings: app credentials, location, a debug flag and a user id, read and
 * written without synchronization.
 */
package cn.ad.code;

public class GlobalConfig {
    public static String appId;
    public static String appKey;
    public static String appSecret;
    public static double latitude;
    public static double longitude;
    public static boolean debugEnabled;
    public static String userId;
}
