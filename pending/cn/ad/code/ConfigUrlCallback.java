package cn.ad.code;

import android.text.TextUtils;

public class ConfigUrlCallback implements UrlCallback {
    public final CacheCleaner owner;

    public ConfigUrlCallback(CacheCleaner owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String url) {
        if (!TextUtils.isEmpty(url)) {
            CacheCleaner.saveFile(this.owner, url, null);
        }
    }
}
