package cn.ad.code;

/**
 * SDK error codes numbered consecutively from 100001 to 100011, each with a fixed message.
 */
public enum AdErrorCode {
    HTTP_LIMIT_REQUEST(100001, StringDecryptor.PLACEHOLDER),
    HTTP_SDK_EMPTY(100002, StringDecryptor.PLACEHOLDER),
    HTTP_SDK_API_WASTED(100003, StringDecryptor.PLACEHOLDER),
    SDK_NO_AD_MATCH(100004, StringDecryptor.PLACEHOLDER),
    ERROR_AD_VALID_MSG(100005, StringDecryptor.PLACEHOLDER),
    ERROR_AD_VALID_MSG_COUNT(100006, StringDecryptor.PLACEHOLDER),
    HTTP_JSON_ERROR(100007, StringDecryptor.PLACEHOLDER),
    REWARD_VIDEO_DATA_ERROR(100008, StringDecryptor.PLACEHOLDER),
    REWARD_VIDEO_LOAD_FAIL(100009, StringDecryptor.PLACEHOLDER),
    REWARD_VIDEO_STEP_LOAD_ERROR(100010, StringDecryptor.PLACEHOLDER),
    SDK_ACTIVITY_IS_DESTROYED(100011, StringDecryptor.PLACEHOLDER);

    public final int code;
    public final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
