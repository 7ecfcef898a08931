/*
 * Passes a reported URL to CacheCleaner.saveFile for its owner and skips null or empty strings.
 */
package cn.ad.code;

import android.text.TextUtils;

public class ConfigUrlCallback implements CrashCallback {
    public final CacheCleaner owner;

    public ConfigUrlCallback(CacheCleaner owner) {
        this.owner = owner;
    }

    @Override
    public void onCrash(String url) {
        if (!TextUtils.isEmpty(url)) {
            CacheCleaner.saveFile(this.owner, url, null);
        }
    }
}
