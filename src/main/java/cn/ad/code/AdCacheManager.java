/*
 * Keeps one shared disk cache in the plugin directory and downloads ad images into it when needed.
 * getCachedFile first calls initCache, then looks up an entry by ad id. On a miss it fetches the
 * URL, writes the body into slot 0 of a new entry, commits, flushes and reads the entry back.
 * Every failure is swallowed, so callers only ever see a file or null.
 */
package cn.ad.code;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class AdCacheManager {
    public static DiskCache cache;

    /**
     * Double-checked lazy creation under the class lock, with a size limit of 10*1024*1024 =
     * 10485760 bytes. A null context or any exception leaves cache null.
     */
    public static void initCache(Context context) {
        try {
            if (context != null) {
                if (cache == null) {
                    synchronized (AdCacheManager.class) {
                        if (cache == null) {
                            File file = AdSdkUtils.getPluginDir(context);
                            cache= DiskCache.open(file, 2, 1, 10*1024*1024);
                        }
                    }
                }
            }
        }catch (Exception e){

        }
    }

    public static File getCachedFile(Context str, String imgUrl,String adId) {
        File file = null;
        try {
            initCache(str);
            // The key is the ad id alone, so a later call with the same id but a different URL
            // gets the first download.
            String key = adId;
            // If initCache failed, cache is null and this throws, so the outer catch returns null.
            MultiFileStream streams = cache.get(key);
            if (streams == null) {
                HttpRequest httpRes = null;
                try {
                    httpRes = HttpRequest.get((CharSequence) imgUrl).execute();
                    // Only a 200 response is stored. Any other code leaves streams null.
                    if (200 == httpRes.getCode()) {
                        StreamWriter edit = cache.edit(key);
                        OutputStream outputStream = edit.openStream(0);
                        try {
                            httpRes.transfer(httpRes.getStream(), outputStream);
                        } catch (IOException px) {
                            throw new WrappedIOException(px);
                        }
                        edit.commit();
                        cache.flush();
                        streams = cache.get(key);
                    } else {
                        httpRes.getCode();
                    }
                } catch (Exception e) {

                } finally {
                    // Disconnect runs after success, a non-200 code and exceptions alike.
                    if (httpRes != null) {
                        httpRes.getConnection().disconnect();
                    }
                }
            }
            if (streams != null) {
                // Index 0 matches the single slot written through openStream(0).
                file = streams.files[0];
            }
        } catch (Exception e) {

        }

        return file;
    }

    public AdCacheManager() {

    }
}
