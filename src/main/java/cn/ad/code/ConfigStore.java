/*
 * Wraps an app-private SharedPreferences file whose keys are stored as MD5 hashes and whose values
 * are read back through AES decryption. On construction, a version marker under "vr" that is
 * missing or differs from the current one resets the store and writes the current marker. Writes
 * go through getStore, which falls back to NoopRequestChain when the preferences could not be
 * opened.
 */
package cn.ad.code;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class ConfigStore {
    public ParamBuilder store = new NoopRequestChain(this);

    public SharedPreferences prefs;


    public ConfigStore(Context context) {
        try {
            prefs = context.getSharedPreferences("_jy_sdk_acf", Context.MODE_PRIVATE);
        } catch (Throwable ignore) {
        }
        try {
            String sss = readValue("vr");
            String version = String.valueOf(20047);
            if (TextUtils.isEmpty(sss) || !TextUtils.equals(version, sss)) {
                getStore().reset().putParam("vr", version).isReady();
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Returns null when prefs is missing, the hash is empty, no value is stored or decryption
     * throws.
     */
    public String readValue(String key) {
        String value = null;
        try {
            if (prefs != null) {
                String md5 = AdViewUtils.md5(key);
                if (!TextUtils.isEmpty(md5)) {
                    String str = prefs.getString(md5, null);
                    value = AdUnionTypeHelper.aesDecrypt("aiXP9pKN/9Cz0P5Z", str);
                }
            }
        } catch (Throwable ignore) {
        }
        return value;
    }

    public ParamBuilder getStore() {
        try {
            SharedPreferences p = prefs;
            if (p != null) {
                return new PrefsParamBuilder(p);
            }
        } catch (Throwable ignore) {
        }
        return store;
    }

}
