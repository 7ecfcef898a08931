package cn.jy.ad.sdk.ads.notice;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses.
   The shell's Builder is a notification builder; this one hands everything to the platform's Notification.Builder. */

public class JyNotificationCompat {

    public static class Builder {
        public final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = android.os.Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContent(RemoteViews views) {
            builder.setContent(views);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            builder.setProgress(max, progress, indeterminate);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
