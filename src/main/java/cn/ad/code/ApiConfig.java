package cn.ad.code;

public class ApiConfig {
    public static String baseUrl = StringDecryptor.PLACEHOLDER;
    public static volatile String allowedIds;
}
