/*
 * Holds the state of one cached item: its file name, whether it was downloaded or cancelled, and a
 * ConfigManager. getCacheFile resolves the name under the app's private files directory, inside
 * KeyConstants.CACHE_DIR.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public abstract class AbstractCacheItem {
    public String fileName;
    public boolean downloaded = false;
    public boolean cancelled = false;
    public ConfigManager store;

    public File getCacheFile(Context context) {
        // A null or empty fileName yields null instead of a File, so callers must check the result
        // before using it.
        if (TextUtils.isEmpty(this.fileName)) {
            return null;
        }
        return new File(new File(context.getFilesDir(), KeyConstants.CACHE_DIR), this.fileName);
    }
}
