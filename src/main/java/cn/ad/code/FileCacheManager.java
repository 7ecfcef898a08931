package cn.ad.code;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide download cache in "jy_media" under the app cache dir. Files are named by the MD5 of
 * their URL, and concurrent requests for one URL share a single download.
 */
public class FileCacheManager {
    public static final FileCacheManager instance = new FileCacheManager();
    public final DownloadListenerRegistry registry = new DownloadListenerRegistry();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public File getDir() {
        File dir = new File(SpConfig.appContext.getCacheDir(), "jy_media");
        // Called on every access, so a cleared cache dir is recreated; the mkdirs result is
        // ignored.
        dir.mkdirs();
        return dir;
    }

    public File getCachedFile(int type, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = new File(getDir(), AdViewUtils.md5(url));
        // A missing or zero-length file counts as not cached. The type argument is not used here.
        return file.length() > 0 ? file : null;
    }

    public DownloadRequest download(int type, String url, ImageLoadListener listener) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError();
            }
            return null;
        }
        String key = AdViewUtils.md5(url);
        File file = new File(getDir(), key);
        // A cache hit answers synchronously on the caller's thread and returns null, so callers
        // must accept a null handle.
        if (file.length() > 0) {
            if (listener != null) {
                listener.onLoaded(file);
            }
            return null;
        }
        DownloadRequest request = new DownloadRequest(key, url, key, this);
        boolean first;
        // Only the first request for a key starts a download. Later ones only add their listener
        // to the pending list that onDownloadComplete drains.
        synchronized (registry) {
            List list = (List) registry.listeners.get(key);
            first = list == null;
            if (first) {
                list = new ArrayList();
                registry.listeners.put(key, list);
            }
            if (listener != null) {
                list.add(listener);
            }
        }
        if (first) {
            ThreadPools.getCachedExecutor().execute(new ActionRunnable(this, request, new RequestParams(type, file)));
        }
        return request;
    }

    /**
     * A request handle cancels its whole key and drops every listener waiting on it. Any other
     * object is removed as a single listener from all lists.
     */
    public void cancel(Object handle) {
        synchronized (registry) {
            if (handle instanceof DownloadRequest) {
                DownloadRequest request = (DownloadRequest) handle;
                request.cancelled = true;
                registry.listeners.remove(request.key);
            } else {
                for (Object list : registry.listeners.values()) {
                    ((List) list).remove(handle);
                }
            }
        }
    }

    public void process(DownloadRequest request, RequestParams params) {
        // Data goes to a ".tmp" file and is renamed only after a complete, non-empty, uncancelled
        // read, so a partial download never looks cached.
        File tmp = new File(params.file.getPath() + ".tmp");
        File result = null;
        try {
            HttpRequest http = HttpRequest.get(request.url);
            long total = http.getConnection().getContentLength();
            InputStream in = http.getStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1 && !request.cancelled) {
                    out.write(buffer, 0, n);
                    done += n;
                    // One progress post per buffer read, each up to 8192 bytes.
                    mainHandler.post(new ProgressNotifyTask(request, params.type, done, total));
                }
            } finally {
                out.close();
                in.close();
            }
            if (!request.cancelled && tmp.length() > 0 && tmp.renameTo(params.file)) {
                result = params.file;
            }
        } catch (Throwable ignored) {
        }
        // Removes any leftover; after a successful rename the tmp file no longer exists.
        tmp.delete();
        // Completion is always posted to the main thread; a null result means failure.
        mainHandler.post(new FileCallbackTask(request, true, result));
    }

    public void onDownloadComplete(String url, String fileName, File file) {
        List list;
        synchronized (registry) {
            // The list is taken out under the lock and listeners run after it is released.
            list = (List) registry.listeners.remove(fileName);
        }
        // Null when the key was cancelled, so no callbacks fire.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ImageLoadListener listener = (ImageLoadListener) list.get(i);
            if (file != null) {
                listener.onLoaded(file);
            } else {
                listener.onError();
            }
        }
    }
}
