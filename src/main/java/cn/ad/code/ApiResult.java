/*
 * Parses a JSON response into a result that holds a status code and, on success, decoded text. A
 * 200 response with a usable payload gives code 200 and the decoded string. A 200 response with no
 * payload gives code -200. Any other code is kept as is, and any parse or decode exception gives
 * code 100007.
 */
package cn.ad.code;

import org.json.JSONObject;

public class ApiResult implements ApiResultBase {

    public final int code;
    public String data;

    @Override
    public int getResultType() {
        // Every result built here reports type 0.
        return 0;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public Object getData() {
        return data;
    }

    public ApiResult(int code) {
        this.code = code;
        String keyC = CryptoKeys.keyC;
    }

    public ApiResult(String data) {
        this.code = 200;
        this.data = data;
    }


    public static ApiResultBase parse(String jsonResult) {
        ApiResultBase result = null;
        try {
            JSONObject json = new JSONObject(jsonResult);
            int code = json.getInt(CryptoKeys.keyA);
            if (code == 200) {
                String raw = json.optString(CryptoKeys.keyB, null);
                // A missing payload key and a payload whose text is "null" (in any letter case)
                // are both treated as empty. For example, a code of 200 with a payload of "NULL"
                // becomes error -200.
                if (raw == null || "null".equalsIgnoreCase(raw)) {
                    result = ApiResult.error(-200);
                } else {
                    String data = SubstitutionCipher.decode(raw);
                    result = new ApiResult(data);
                }
            } else {
                // A non-200 status is passed through unchanged. For example, a response with code
                // 403 gives a result whose getCode is 403 and whose data is null.
                result = error(code);
            }
        } catch (Exception e) {
            result = ApiResult.error(100007);
        }

        return result;
    }


    public static ApiResultBase fromCode(int code) {
        return new ApiResult(code);
    }

    public static ApiResultBase error(int code) {
        return new ApiResult(code);
    }


}
