package cn.ad.code;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import cn.jy.ad.sdk.content.JyFileProvider;

/**
 * Tracks APK downloads and installs, keyed by the MD5 of a package name or record key. It also
 * receives package-added broadcasts to detect when an install finishes.
 */
public class DownloadCenter extends BroadcastReceiver {
    public final Map listeners = new ConcurrentHashMap();
    public final Map tasks = new ConcurrentHashMap();
    public final Map files = new ConcurrentHashMap();
    public final Set pendingKeys = Collections.synchronizedSet(new HashSet());
    public WeakReference holderRef;
    public AdEventTracker session;
    public InstallTracker current;
    public boolean receiving;

    public void bind(AdData data, AdEventTracker tracker) {
        if (data != null && !TextUtils.isEmpty(data.packageName)) {
            session = tracker;
        }
    }

    /**
     * Callbacks are grouped by MD5 of the package name; registering the same callback twice has no
     * effect.
     */
    public void register(AdData data, DownloadCallback callback) {
        if (data == null || TextUtils.isEmpty(data.packageName) || callback == null) {
            return;
        }
        String key = AdViewUtils.md5(data.packageName);
        List list = (List) listeners.get(key);
        if (list == null) {
            list = new ArrayList();
            listeners.put(key, list);
        }
        if (!list.contains(callback)) {
            list.add(callback);
        }
    }

    /**
     * Returns the running task if there is one. Otherwise it builds a new task without storing it,
     * or returns null when there is no app context.
     */
    public CacheKey queryStatus(String key, String url) {
        CacheKey running = (CacheKey) tasks.get(key);
        if (running != null || SpConfig.appContext == null) {
            return running;
        }
        return newTask(key, url);
    }

    /**
     * The APK goes into an "apk" folder in the external files dir, or the internal files dir when
     * external storage is unavailable. It is named key + ".apk".
     */
    public CacheKey newTask(String key, String url) {
        Context context = SpConfig.appContext;
        if (AdSdkManager.getInstance().context == null) {
            AdSdkManager.init(context);
        }
        File dir = context.getExternalFilesDir(null);
        CacheKey task = new CacheKey(url, new File(dir != null ? dir : context.getFilesDir(), "apk"), key + ".apk");
        task.key = key;
        return task;
    }

    public void dispatch(SerializableRecord record) {
        if (record == null || TextUtils.isEmpty(record.extra) || SpConfig.appContext == null) {
            return;
        }
        // With no key, the URL in extra becomes the key.
        if (TextUtils.isEmpty(record.key)) {
            record.key = record.extra;
        }
        String key = AdViewUtils.md5(record.key);
        File done = (File) files.get(key);
        // An already downloaded file that still exists is installed directly, with no new
        // download.
        if (done != null && done.exists()) {
            install(record.key, done);
            return;
        }
        if (tasks.containsKey(key)) {
            return;
        }
        CacheKey task = newTask(key, record.extra);
        // Stored before callbacks and enqueue, so a repeated dispatch in the meantime returns
        // early.
        tasks.put(key, task);
        for (DownloadCallback callback : callbacks(key)) {
            callback.onStart();
        }
        if (session != null) {
            session.sendEvents(new String[]{"down_start"});
        }
        task.enqueue(new NotificationDownloadListener(SpConfig.appContext, record, this));
    }

    public void pause(SerializableRecord record) {
        CacheKey task = record != null && record.key != null ? (CacheKey) tasks.get(AdViewUtils.md5(record.key)) : null;
        if (task != null) {
            task.cancel();
            for (DownloadCallback callback : callbacks(task.key)) {
                callback.onStatus(16);
            }
        }
    }

    public void resume(SerializableRecord record) {
        dispatch(record);
    }

    public void remove(String key) {
        tasks.remove(key);
    }

    /**
     * Returns a copy, so callbacks may register others while being iterated. With no callbacks it
     * returns an empty list, never null.
     */
    public List<DownloadCallback> callbacks(String key) {
        List list = (List) listeners.get(key);
        return list != null ? new ArrayList<DownloadCallback>(list) : Collections.<DownloadCallback>emptyList();
    }

    public void notifyProgress(SerializableRecord record, CacheKey task, long total, int percent) {
        for (DownloadCallback callback : callbacks(task.key)) {
            callback.onUpdate(task, total, percent);
        }
    }

    public void notifyCompleted(SerializableRecord record, CacheKey task) {
        for (DownloadCallback callback : callbacks(task.key)) {
            callback.onFinish(task);
        }
        if (session != null) {
            session.sendEvents(new String[]{"down_end"});
        }
    }

    public void notifyFailed(SerializableRecord record, CacheKey task) {
        // Removing the task lets a later dispatch start the download again.
        tasks.remove(task.key);
        for (DownloadCallback callback : callbacks(task.key)) {
            callback.onCancel(task);
        }
    }

    public void register(File file, String key) {
        // Remembered so a later dispatch for the same key installs this file instead of
        // downloading.
        files.put(AdViewUtils.md5(key), file);
        install(key, file);
    }

    public void install(String packageName, File file) {
        Context context = SpConfig.appContext;
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
        // Prefers the package name read from the archive; falls back to the given name if the
        // archive cannot be parsed.
        String pkg = info != null ? info.packageName : packageName;
        // Nothing is tracked unless the installer was opened.
        if (!ApkInstaller.openApk(context, JyFileProvider.getUriForFile(context, context.getPackageName() + ".JyFileProvider", file))) {
            return;
        }
        pendingKeys.add(AdViewUtils.md5(pkg));
        if (session != null) {
            session.sendEvents(new String[]{"install_start"});
        }
        // Only one install is tracked at a time; the previous tracker's observer is removed.
        if (current != null) {
            LifecycleObservers.dispatcher.removeEntry(current.observer);
        }
        current = new InstallTracker(pkg);
        LifecycleObservers.dispatcher.addEntry(current.observer);
        // The receiver is registered once. From API 33 the flag form is used, and
        // RECEIVER_EXPORTED lets the system package-added broadcast reach it.
        if (!receiving) {
            receiving = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is ignored; every package-added broadcast just rechecks the current tracker.
        resume(current);
    }

    public void resume(InstallTracker tracker) {
        Context context = SpConfig.appContext;
        if (tracker != null && !TextUtils.isEmpty(tracker.packageName) && AdUnionTypeHelper.isPackageInstalled(context, tracker.packageName)) {
            String key = AdViewUtils.md5(tracker.packageName);
            // Removing the key makes install_end and status 1 fire only once per install.
            if (pendingKeys.remove(key)) {
                if (session != null) {
                    session.sendEvents(new String[]{"install_end"});
                }
                Object holder = holderRef != null ? holderRef.get() : null;
                if (holder instanceof ExpressAdImpl) {
                    ((ExpressAdImpl) holder).updateDownloadStatus(1);
                }
                for (DownloadCallback callback : callbacks(key)) {
                    callback.onStatus(1);
                }
            }
            LifecycleObservers.dispatcher.removeEntry(tracker.observer);
            if (current == tracker) {
                current = null;
            }
        }
        // The download-id based check runs whether or not a tracker matched.
        ApkDownloader legacy = SharedInstanceHolder.instance.loader;
        Uri uri = legacy != null ? AdUtils.getDownloadUri(context, legacy.downloadId) : null;
        PackageInfo info = uri != null && uri.getPath() != null ? context.getPackageManager().getPackageArchiveInfo(uri.getPath(), 0) : null;
        if (info != null && AdUnionTypeHelper.isPackageInstalled(context, info.packageName)) {
            // Cleared before the callback so that it fires only once.
            SharedInstanceHolder.instance.loader = null;
            legacy.onActionTriggered(info.packageName);
        }
    }
}
