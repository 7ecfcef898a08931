package cn.ad.code;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.util.Locale;

import cn.jy.ad.sdk.ads.notice.JyNotificationCompat;

/**
 * Shows one ongoing download notification per task id, using a custom progress layout. The icon is
 * fetched once per helper.
 */
public class NotificationHelper {
    public static final String CHANNEL = "jy_download";
    public final Context context;
    public final SerializableRecord record;
    public final NotificationManager notificationManager;
    public final RemoteViews remoteViews;
    public JyNotificationCompat.Builder builder;
    public Notification notification;
    public long totalSize;
    public boolean iconRequested;

    public NotificationHelper(Context context, SerializableRecord record) {
        this.context = context.getApplicationContext();
        this.record = record;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Low importance keeps repeated progress
        // updates silent.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL, StringDecryptor.PLACEHOLDER, NotificationManager.IMPORTANCE_LOW));
        }
        String pkg = this.context.getPackageName();
        this.remoteViews = new RemoteViews(pkg, this.context.getResources().getIdentifier("jy_notification_download", "layout", pkg));
        // Prefers the builder class named by AdUtils.notificationBuilderName. Any reflection
        // failure falls back to the SDK's own builder.
        try {
            builder = (JyNotificationCompat.Builder) Class.forName(AdUtils.notificationBuilderName).getConstructor(Context.class, String.class).newInstance(this.context, CHANNEL);
        } catch (Exception e) {
            builder = new JyNotificationCompat.Builder(this.context, CHANNEL);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(record.type).setContent(remoteViews).setOngoing(true);
    }

    /**
     * Formats bytes as MiB with two decimals, e.g. 5242880 gives "5.00M". Locale.US keeps the
     * decimal separator a dot.
     */
    public String formatSize(long bytes) {
        return String.format(Locale.US, "%.2fM", bytes / 1048576f);
    }

    /**
     * Posting again with the same id replaces the earlier notification instead of adding another.
     */
    public void updateProgress(int id, long current, long total) {
        totalSize = total;
        remoteViews.setProgressBar(AdViewUtils.getResourceId("pb_percent"), (int) total, (int) current, false);
        remoteViews.setTextViewText(AdViewUtils.getResourceId("tv_progress_desc"), formatSize(current) + "/" + formatSize(total));
        notification = builder.setProgress((int) total, (int) current, false).build();
        notificationManager.notify(id, notification);
        // The icon is requested at most once per helper, and only when record.value is non-empty.
        if (!iconRequested && !TextUtils.isEmpty(record.value)) {
            iconRequested = true;
            AdStatInfo icon = new AdStatInfo();
            icon.url = record.value;
            icon.listener = new NotificationIconCallback(this, id);
            ThreadPools.getCachedExecutor().execute(icon);
        }
    }

    public void onTaskEnd(CacheKey task) {
        notificationManager.cancel(task.id);
    }
}
