package cn.ad.code;

/**
 * Carries the same three values the onError callbacks take: type, code and message.
 */
public class PendingAdError {
    public int type;
    public int code;
    public String message;

    public PendingAdError(int type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }
}
