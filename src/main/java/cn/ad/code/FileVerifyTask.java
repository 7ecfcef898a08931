/*
 * Checks a cached ad file off the main thread. The background step finds the file for the response
 * and compares its fileMd5 result with the response's key name, deleting the file on a mismatch.
 * Only when the check passes does the UI step notify the renderer with the ad type and event 2.
 */
package cn.ad.code;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

public class FileVerifyTask extends AsyncTask {
    public final Renderer renderer;

    public FileVerifyTask(Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public Object doInBackground(Object... objArr) {
        try {
            // The arguments must be a Context followed by an AdResponse. A wrong type or count is
            // caught and treated as a failed check.
            Context context = (Context) objArr[0];
            AdResponse adResponse = (AdResponse) objArr[1];
            int i = adResponse.adType;
            String str = adResponse.keyName;
            File cacheFile = AdCacheManager.getCachedFile(context, adResponse.keyExtra, str);
            if (cacheFile == null || !str.equals(AdViewUtils.fileMd5(cacheFile))) {
                if (cacheFile != null) {
                    cacheFile.delete();
                }
                return null;
            }
            return adResponse;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        if (obj != null) {
            try {
                if (obj instanceof AdResponse) {
                    AdResponse adResponse = (AdResponse) obj;
                    Renderer renderer = this.renderer;
                    int i = adResponse.adType;
                    if (renderer != null) {
                        renderer.notifyEvent(i, 2);
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }
}
