/*
 * Downloads an APK through the system DownloadManager and, depending on how far it got, shows
 * progress, opens the installer or launches the installed app. The status field is a small state
 * machine that start branches on and the callbacks advance. A DownloadReceiver registered for the
 * completion broadcast holds this instance as its callback. Each time a download is enqueued or an
 * install is opened, this instance, the file path and the current elapsed-realtime timestamp are
 * written into the shared SharedInstanceHolder config. Downloaders are also kept in DownloaderPool
 * keyed by URL, and onActionTriggered removes and releases the entry for its URL.
 */
package cn.ad.code;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import java.lang.ref.WeakReference;

@Deprecated
public class ApkDownloader implements CallbackReceiver {
    public Context context;
    /**
     * Lifecycle state: 0 not started, 1 enqueued, 2 file ready after onCallbackWithUri, 3 after
     * onActionTriggered; start treats any value other than 1, 2 or 3 like 0.
     */
    public int status = 0;
    /**
     * DownloadManager id from the last enqueue; stays -1 until one succeeds, and only values above
     * zero count as success.
     */
    public long downloadId = -1;
    /**
     * Optional downstream receiver; each callback is forwarded to it after this instance updates
     * its own state. release clears it.
     */
    public CallbackReceiver listener;
    public String url;
    public String filePath;
    public WeakReference activityRef;
    /**
     * Created on the first successful enqueue and reused afterwards; later enqueues only update
     * its download id.
     */
    public DownloadReceiver downloadReceiver;
    public final long createTime = System.currentTimeMillis();
    public String userAgent, referer;

    @Override
    public void onCallbackWithUri(String path, Uri contentUri) {
        this.status = 2;
        AdSlotConfig2 configHolder = SharedInstanceHolder.instance;
        configHolder.loader = this;
        configHolder.strategy.timestamp = SystemClock.elapsedRealtime();
        configHolder.strategy.tag = path;
        ApkInstaller.openApk(this.context, contentUri);
        if (this.listener != null) {
            this.listener.onCallbackWithUri(path, contentUri);
        }
    }

    @Override
    public void onCallbackMessage(String path) {
    }

    /**
     * Keeps only the application context, so no Activity is held; with a null context, start does
     * nothing.
     */
    public ApkDownloader(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public void onActionTriggered(String pkg) {
        this.status = 3;
        DownloadReceiver receiver = this.downloadReceiver;
        if (receiver != null) {
            Context context = this.context;
            try {
                // The registered flag is set to true before unregistering and reset to false if
                // unregisterReceiver throws; release uses the same sequence.
                if (!receiver.registered) {
                    receiver.registered = true;
                    context.unregisterReceiver(receiver);
                }
            } catch (Exception e) {
                receiver.registered = false;
            }
        }
        if (this.listener != null) {
            this.listener.onActionTriggered(pkg);
        }
        DownloaderPool registry = DownloaderPool.getInstance();
        String url = this.url;
        // The listener was already notified above, so releasing the removed entry, which may be
        // this same instance, cannot cut off that notification.
        registry.prune();
        if (!TextUtils.isEmpty(url) && registry.downloaders != null && registry.downloaders.containsKey(url)) {
            ApkDownloader downloader = (ApkDownloader) registry.downloaders.remove(url);
            if (downloader != null) {
                downloader.release();
            }
        }
    }

    /**
     * Called for each download request; the whole body is wrapped so any Throwable is swallowed
     * and the call simply returns.
     */
    public void start(String url) {
        try {
            this.url = url;
            if (this.context != null && !TextUtils.isEmpty(url)) {
                if (this.status != 1 && this.status != 2 && this.status != 3) {
                    // userAgent and referer are passed through as set and may be null.
                    this.downloadId = AdStorage.enqueueDownload(this.context, url, userAgent, referer);
                    // A non-positive id leaves status unchanged, so the next call tries to enqueue
                    // again.
                    if (this.downloadId > 0L) {
                        if (this.downloadReceiver == null) {
                            this.downloadReceiver = new DownloadReceiver(this.downloadId, this.filePath, this);
                            Context context = this.context;
                            try {
                                IntentFilter intentFilter = new IntentFilter();
                                intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                                // A registration failure is ignored; the receiver object is still
                                // kept, so later enqueues will not try to register it again.
                                context.registerReceiver(this.downloadReceiver, intentFilter);
                            } catch (Exception ignored) {
                            }
                            AdSlotConfig2 configHolder = SharedInstanceHolder.instance;
                            String path = this.filePath;
                            configHolder.strategy.timestamp = SystemClock.elapsedRealtime();
                            configHolder.strategy.tag = path;
                            configHolder.loader = this;
                        }
                        // The receiver is non-null at this point in both branches; this keeps an
                        // existing receiver tracking the newest id.
                        if (this.downloadReceiver != null) {
                            this.downloadReceiver.downloadId = this.downloadId;
                        }
                        if (this.listener != null) {
                            this.listener.onCallbackMessage(this.filePath);
                        }
                        Toast.makeText(this.context, "开始下载", Toast.LENGTH_LONG).show();
                        // State becomes 1 only after a successful enqueue, the listener message
                        // and the toast.
                        this.status = 1;
                    }
                } else if (this.context != null) {
                    switch (this.status) {
                        case 1: {
                            AdStorage.showMessage(this.context, "下载中");
                            break;
                        }
                        case 2: {
                            // State 2: opens the finished file, or re-downloads it when the
                            // download id no longer resolves to a file.
                            Uri contentUri = ApkInstaller.getFileUri(context, this.downloadId);
                            if (contentUri == null) {
                                // downloaded file is gone, download again
                                this.status = 0;
                                // Status is now 0, so this recursive call takes the enqueue path
                                // once and does not recurse again.
                                this.start(url);
                            } else {
                                AdSlotConfig2 configHolder = SharedInstanceHolder.instance;
                                String path = this.filePath;
                                configHolder.loader = this;
                                configHolder.strategy.timestamp = SystemClock.elapsedRealtime();
                                configHolder.strategy.tag = path;

                                ApkInstaller.openApk(this.context, contentUri);
                            }
                            break;
                        }
                        case 3: {
                            // State 3: reads the package name from the downloaded archive, then
                            // starts that package's launcher activity; a missing archive, package
                            // info or launcher activity means nothing is launched.
                            long id = this.downloadId;

                            String packageName = null;
                            try {
                                Uri uri = AdUtils.getDownloadUri(context, id);
                                if (uri != null && uri.getPath() != null) {
                                    String path = uri.getPath();
                                    PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
                                    if (packageInfo != null) {
                                        packageName = packageInfo.packageName;
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            if (this.context != null && packageName != null) {
                                try {
                                    PackageManager packageManager = this.context.getPackageManager();
                                    Intent launcherQuery = new Intent(Intent.ACTION_MAIN);
                                    launcherQuery.setPackage(packageName);
                                    launcherQuery.addCategory("android.intent.category.LAUNCHER");
                                    ResolveInfo resolveInfo = packageManager.resolveActivity(launcherQuery, 0);
                                    if (resolveInfo != null) {
                                        Intent launchIntent = new Intent();
                                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                                        launchIntent.setClassName(activityInfo.packageName, activityInfo.name);
                                        // NEW_TASK is required because this.context is the
                                        // application context, not an Activity.
                                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        this.context.startActivity(launchIntent);
                                    }
                                } catch (Exception ignored) {
                                }
                            }

                            break;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }

    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Unregisters the receiver and drops the receiver, listener and activity references; status
     * and downloadId are kept, so a later start still branches on the last state.
     */
    public void release() {
        try {
            DownloadReceiver receiver = this.downloadReceiver;
            if (receiver != null) {
                Context context = this.context;
                try {
                    if (!receiver.registered) {
                        receiver.registered = true;
                        context.unregisterReceiver(receiver);
                    }
                } catch (Exception e) {
                    receiver.registered = false;
                }
            }
            this.downloadReceiver = null;
            this.listener = null;
            this.activityRef = null;
        } catch (Exception ignored) {
        }
    }
}
