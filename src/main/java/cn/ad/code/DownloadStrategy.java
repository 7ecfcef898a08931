package cn.ad.code;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownloadStrategy {
    /**
     * Captures the filename value, quoted or not, up to the first quote or semicolon.
     */
    public static final Pattern DISPOSITION_NAME = Pattern.compile("filename=\"?([^\";]+)\"?");

    /**
     * Throws only when the task needs wifi and a known active network is not wifi. With no active
     * network the check passes.
     */
    public void record(CacheKey task) throws IOException {
        NetworkInfo network = activeNetwork();
        if (task.wifiRequired && network != null && network.getType() != ConnectivityManager.TYPE_WIFI) {
            throw new IOException("Only allows downloading this task on the wifi network type!");
        }
    }

    public void flush() throws IOException {
        Context context = AdSdkManager.getInstance().context;
        // Checks connectivity only when context exists and ACCESS_NETWORK_STATE is granted;
        // otherwise it passes without checking.
        if (context != null && context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) == 0) {
            NetworkInfo network = activeNetwork();
            if (network == null || !network.isConnected()) {
                throw new UnknownHostException("network is not available!");
            }
        }
    }

    /**
     * Returns null if the context, the service or the active info is missing. Any exception is
     * swallowed.
     */
    public NetworkInfo activeNetwork() {
        Context context = AdSdkManager.getInstance().context;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The block count grows with size. For example, 500 KB gives 1, 3 MB gives 2, 60 MB gives 4,
     * and 100 MB or more gives 5.
     */
    public int determineBlockCount(long totalLength) {
        if (totalLength < 1024 * 1024) {
            return 1;
        }
        if (totalLength < 5 * 1024 * 1024) {
            return 2;
        }
        if (totalLength < 50 * 1024 * 1024) {
            return 3;
        }
        return totalLength < 100 * 1024 * 1024 ? 4 : 5;
    }

    /**
     * Prefers the Content-Disposition filename, then the url's last path segment, then the md5 of
     * the url when the segment is empty.
     */
    public String fileName(String url, String disposition) {
        if (disposition != null) {
            Matcher matcher = DISPOSITION_NAME.matcher(disposition);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        String segment = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(segment) ? AdViewUtils.md5(url) : segment;
    }
}
