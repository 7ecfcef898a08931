/*
 * Passes each non-empty URL from a crash callback to CacheCleaner.saveFile for the owning cleaner,
 * with null as the third argument. Empty or null URLs are ignored.
 */
package cn.ad.code;

import android.text.TextUtils;

public class UrlCallbackAdapter implements CrashCallback {

    public final CacheCleaner owner;

    public UrlCallbackAdapter(CacheCleaner cacheCleaner) {
        this.owner = cacheCleaner;
    }

    @Override
    public void onCrash(String url) {
        if (!TextUtils.isEmpty(url)) {
            CacheCleaner.saveFile(owner, url, null);
        }
    }
}
