package cn.ad.code;

/**
 * Shared key names. Changing a literal changes the key that every reader and writer uses.
 */
public interface KeyConstants {
    String BLOCK_FLAG_KEY = "block_flag";
    String TOUCH_TRACK_KEY = StringDecryptor.PLACEHOLDER;
    String sdkName = StringDecryptor.PLACEHOLDER;
    String KEY_TYPE = StringDecryptor.PLACEHOLDER;
    String CACHE_DIR = "jy_mod";
    String SLOT_MODE = StringDecryptor.PLACEHOLDER;
    String CODE_ID = StringDecryptor.PLACEHOLDER;
    String EXTRA_ID = StringDecryptor.PLACEHOLDER;
    String EXPRESS_ID = StringDecryptor.PLACEHOLDER;
    String STRATEGY_TIME = StringDecryptor.PLACEHOLDER;
    String STRATEGY_LIST = StringDecryptor.PLACEHOLDER;
    String READY_FLAG = "ready_flag";
}
