/*
 * Maps a provider and a raw error code to a user-facing message and a padded numeric code.
 * getErrorMessage picks the message text and then passes it to buildErrorInfo. buildErrorInfo maps
 * the provider to a prefix number and a target length, and formatCode joins the prefix, zero
 * padding and the absolute code. The sign of the raw code is put back on the result, and the
 * message comes back as "code:message".
 */
package cn.ad.code;

import android.util.Pair;

public class ErrorCodes {


    @Deprecated
    public static Object[] buildErrorInfo(int providerCode, int errorCode, String message) {
        try {
            // Codes with eight or more digits are returned as they are, so 12345678 gives
            // {12345678, "12345678:msg"}.
            if (String.valueOf(Math.abs(errorCode)).length() >= 8) {
                return new Object[]{errorCode, errorCode + ":" + message};
            }
            int j;
            switch (providerCode) {
                case 1:
                    j = 3;
                    providerCode = 8;
                    break;
                case 2:
                    j = 1;
                    providerCode = 8;
                    break;
                case 3:
                    j = 2;
                    providerCode = 8;
                    break;
                case 8:
                    j = 10;
                    providerCode = 9;
                    break;
                case 10:
                    j = 4;
                    providerCode = 8;
                    break;
                case 12:
                    j = 5;
                    providerCode = 8;
                    break;
                case 13:
                    j = 6;
                    providerCode = 8;
                    break;
                case 14:
                    j = 7;
                    providerCode = 8;
                    break;
                case 15:
                    j = 8;
                    providerCode = 8;
                    break;
                case 17:
                    j = 9;
                    providerCode = 8;
                    break;
                case 18:
                    j = 11;
                    providerCode = 9;
                    break;
                default:
                    providerCode = 8;
                    j = 0;
            }
            // The arguments here are the prefix, the raw code and the total length. Provider 2
            // with code 5013 gives prefix 1 and length 8, so "1"+"000"+"5013" becomes 10005013.
            String result = formatCode(j, errorCode, providerCode);
            if (result != null) {
                int code;
                if (errorCode < 0) {
                    // Negative inputs keep their sign: provider 3 with code -8 formats as 20000008
                    // and returns -20000008.
                    code = Integer.parseInt(result) * -1;
                } else {
                    code = Integer.parseInt(result);
                }
                return new Object[]{code, code + ":" + message};
            }
        } catch (Exception exception) {
        }
        // Any exception yields null, and getErrorMessage then falls back to the raw code and its
        // message.
        return null;
    }

    public static Pair getErrorMessage(int providerCode, int errorCode, String message) {
        // A zero code gets a fixed server-error text for providers 2 and 3 and a generic text
        // otherwise. In every branch, zero or not, the incoming message is replaced.
        if (errorCode == 0) {

            switch (providerCode) {
                case 2:
                    message = "广点通服务器异常";
                    break;
                case 3:
                    message = "穿山甲服务器异常";
                    break;
                default:
                    message = "其他错误";
            }
        } else {
            try {
                boolean isNoAd = false;

                for (int i : noAdErrorCodes) {
                    if (i == errorCode) {
                        isNoAd = true;
                        break;
                    }
                }
                // The no-ad list is checked first, so 5013, which is in it, gets the try-tomorrow
                // text, and only -8 reaches the rate-limit branch.
                if (isNoAd) {
                    message = "请明天再请求广告";
                } else if(errorCode == -8 || errorCode == 5013) {
                    message = "请求过于频繁，请多等会再试";
                }  else {
                    message = "请稍后再试";
                }
            } catch (Exception exception) {
                return new Pair<>(errorCode, message);
            }
        }
        try {
            Object[] result = buildErrorInfo(providerCode, errorCode, message);
            // On success the pair holds the padded code and "code:message"; otherwise it holds the
            // raw code and the plain message.
            if (result != null && result.length == 2) {
                return new Pair<>((Integer) result[0], (String) result[1]);
            }
        } catch (Exception exception1) {
        }
        return new Pair<>(errorCode, message);
    }

    /**
     * Raw codes that getErrorMessage answers with the request-again-tomorrow text; they are
     * matched by exact value, whatever the provider.
     */
    public static final int[] noAdErrorCodes = new int[]{
            5009,
            5013,
            102006,
            109506,
            109507,
            109511,
            112001,
            40020,
            330003,
            320003,
            310003,
    };

    public static String formatCode(int errorCode, long code, int length) {
        String result = null;
        try {
            // 前缀 + 补零 + code 的绝对值，总长度不超过 length 时补零
            String code_have = String.valueOf(Math.abs(code));
                String split = "";
                int l = 1;
                // A prefix of 10 or more takes two digits, which leaves less room for padding:
                // prefix 10, length 9 and code 5013 give 100005013.
                if (errorCode >= 10) {
                    l = 2;
                }
                if (code_have.length() + l <= length) {
                    int diff = length - l - code_have.length();
                    if (diff > 0) {
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < diff; i++) {
                            buffer.append("0");
                        }
                        split = buffer.toString();
                    }
                    result = errorCode + "" + split.trim() + Math.abs(code);
                } else {
                    result = errorCode + "" + code_have;
                }
                result = result.trim();
        } catch (Exception e) {
            result = String.valueOf(Math.abs(code));
        }
        return result;

    }
}
