package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

public class AdShowTask implements Runnable {
    public final AdShowTarget holder;

    public AdShowTask(AdShowTarget holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DownloadCenterHolder.instance.bind(holder.ad.content, holder.ad.source);
        AdReferenceHolder referenceHolder = DownloadCenterHolder.instance.referenceHolder;
        referenceHolder.currentAd = new WeakReference<>(holder.ad);
        int downloadStatus = 0;
        DownloadableAd adViewHolder = holder.ad;
        Context context = holder.view.getContext();
        AdContent adItem = holder.ad.content;
        Context context2 = context.getApplicationContext();

        DownloadCenter instance = DownloadCenterHolder.instance;
        String app_package = adItem.packageName;
        String str = adItem.downloadUrl;
        if (!TextUtils.isEmpty(app_package) && !TextUtils.isEmpty(str)) {
            String key = AdUtils.hashKey(app_package);
            DownloadState state = AdSdkUtils.getDownloadState(instance.queryStatus(key, str));
            if (AdUtils2.isAppInstalled(context2, app_package)) {
                downloadStatus = 1;
            } else if (state == DownloadState.COMPLETED) {
                downloadStatus = 8;
            } else if (state == DownloadState.IDLE) {
                downloadStatus = 32;
            }
        }

        adViewHolder.downloadStatus = downloadStatus;
        holder.ad.updateDownloadStatus(holder.ad.downloadStatus);
        NativeAdData b = holder.ad;
        View view = holder.view;
        Rect rect = new Rect();
        if (!(view == null || view.getParent() == null)) {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                View view2 = (View) parent;
                view2.getGlobalVisibleRect(rect);
            }
        }
        Activity activity = AdSdkUtils.getActivityFromView(view);
        if (b.interactionHelper != null) {
            b.interactionHelper.notifyRandomSuccess();
            b.interactionHelper.setActivity(activity);
        }
        b.areaTracker.setArea(rect);
        if (b.impressionReporter != null) {
            b.impressionReporter.reportImpression();
        }

        if (!b.impressionSent) {
            b.impressionSent = true;
            AdUtils.getReporter().reportShow(b.slot.config.adId);
        }
        if (b.interactive) {
            if (b.spinner != null) {
                b.spinner.startSpinner();
            }
            if (b.touchTracker != null) {
                b.touchTracker.startTracking(activity, new ClickTouchListener(b));
            }
        }
        if (b.slot.callback != null) {
            b.slot.callback.onAdShow(b);
        }
    }

}
