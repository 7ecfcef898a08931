/*
 * Sets a loaded bitmap as the icon in the notification's remote views, then posts the notification
 * again under the stored id. A null bitmap skips the icon but still posts, while a null
 * notification posts nothing.
 */
package cn.ad.code;

import android.app.Notification;
import android.graphics.Bitmap;

public class NotificationIconCallback implements BitmapCallback {

    public final NotificationHelper holder;

    public final int notificationId;

    public NotificationIconCallback(NotificationHelper notificationHolder, int i) {
        this.holder = notificationHolder;
        this.notificationId = i;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            // The view id is looked up at run time by the resource name iv_icon.
            this.holder.remoteViews.setImageViewBitmap(AdViewUtils.getResourceId("iv_icon"), bitmap);
        }
        NotificationHelper notificationHolder = this.holder;
        int i = this.notificationId;
        Notification notification = notificationHolder.notification;
        if (notification != null) {
            notificationHolder.notificationManager.notify(i, notification);
        }
    }
}
