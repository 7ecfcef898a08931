package cn.ad.code;

import android.content.SharedPreferences;

/**
 * Stores params in SharedPreferences under the MD5 of each key, with AES-encrypted values. Edits
 * collect in one editor until isReady commits them.
 */
public class PrefsParamBuilder implements ParamBuilder {
    public final SharedPreferences.Editor editor;

    public PrefsParamBuilder(SharedPreferences prefs) {
        this.editor = prefs.edit();
    }

    /**
     * Commits synchronously and returns whether the write succeeded.
     */
    @Override
    public boolean isReady() {
        return editor.commit();
    }

    @Override
    public ParamBuilder reset() {
        editor.clear();
        return this;
    }

    /**
     * Removes an entry. The key must be hashed the same way as in putParam.
     */
    @Override
    public ParamBuilder setParam(String key) {
        editor.remove(AdViewUtils.md5(key));
        return this;
    }

    @Override
    public ParamBuilder putParam(String key, String value) {
        editor.putString(AdViewUtils.md5(key), AdUnionTypeHelper.aesEncrypt("aiXP9pKN/9Cz0P5Z", value));
        return this;
    }
}
