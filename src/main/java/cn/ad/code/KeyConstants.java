package cn.ad.code;

public interface KeyConstants {
    String BLOCK_FLAG_KEY = "block_flag";
    String TOUCH_TRACK_KEY = StringDecryptor.PLACEHOLDER;
    String sdkName = StringDecryptor.PLACEHOLDER;
}
