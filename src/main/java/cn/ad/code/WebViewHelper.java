/*
 * Caches the WebView default user agent in RuntimeInfo. Before reading it, it sets a per-process
 * WebView data directory suffix on API 28 and above. The static counters and first-finish time are
 * not touched here.
 */
package cn.ad.code;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewHelper {
    public static boolean dataDirSuffixSet;
    public static int startedCount;
    public static int finishedCount;
    public static int overrideCount;
    public static long firstFinishTime;

    public WebViewHelper() {
    }

    /**
     * On the main thread this returns an empty string without caching, so a later background call
     * still fills the cache. An exception returns whatever was cached, possibly empty. Below API
     * 17 the http_agent system property is used.
     */
    public static String getUserAgent(Context context) {
        try {
            // The default user agent is never queried on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return "";
            }

            if (TextUtils.isEmpty(RuntimeInfo.userAgent)) {
                setWebViewDataDirSuffix(context);
                if (TextUtils.isEmpty(RuntimeInfo.userAgent)) {
                    RuntimeInfo.userAgent = Build.VERSION.SDK_INT >= 17 ? WebSettings.getDefaultUserAgent(context) : System.getProperty("http_agent");
                }
            }
        } catch (Exception e) {
        }

        return RuntimeInfo.userAgent;
    }

    public static void setWebViewDataDirSuffix(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 28 && !dataDirSuffixSet) {
                String processName = AdUnionTypeHelper.getProcessName(context);
                String packageName = AdUnionTypeHelper.getPackageName(context);
                // Only a process whose name differs from the package name gets a suffix, because
                // on API 28 and above WebView data directories cannot be shared across processes.
                if (!packageName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }

                // The flag is set after the attempt, so the suffix is applied at most once. An
                // exception thrown before this line leaves the flag unset, and a later call
                // retries.
                dataDirSuffixSet = true;
            }
        } catch (Throwable e) {
        }

    }
}
