/*
 * Turns an API response into an md5/path pair for a downloadable configuration resource. transform
 * reads the response data as a JSON string and returns a StringPair only when md5 and path are
 * both non-empty. Every other outcome returns null, including parse errors, which are swallowed.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public class ConfigResourceLoader extends AbstractAdView {

	@Override
	public String getCacheKey() {
		// The key comes from a stored constant and is not built here.
		return EncryptedConstants.encryptedS;
	}

	@Override
	public String getFallbackUrl() {
		return null;
	}

	public ConfigResourceLoader(Context context, String configName, Map data) {
		super(context, configName, data);
	}

	@Override
	public Object transform(Object value) {
		ApiResultBase response = (ApiResultBase) value;
		if (response != null) {
			try {
				if (response.getData() != null) {
					String config = (String) response.getData();
					// The literal text "null" is rejected as well as an empty string.
					if (!TextUtils.isEmpty(config) && !TextUtils.equals("null", config)) {
						JSONObject data = new JSONObject(config);
						String md5 = data.getString("md5");
						String path = data.getString("path");
						// The value is read only as a check: a missing or non-integer "version"
						// throws, which the catch turns into a null result.
						data.getInt("version");
						if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(path)) {
							StringPair pair = new StringPair();
							pair.second = path;
							pair.first = md5;
							// Example: {"md5":"ab","path":"/p","version":1} gives first="ab" and
							// second="/p"; {"md5":"ab","path":""} gives null.
							return pair;
						}
					}
				}
			} catch (Exception e) {
			}
		}
		return null;
	}
}
