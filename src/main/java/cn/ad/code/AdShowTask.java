/*
 * Runs when an express ad's view is shown. It binds the ad to the global download registry and
 * works out a download status for the advertised app. It captures the on-screen rectangle of the
 * view's parent, then reports the impression and notifies the loader's listener. Status and area
 * are set before impression reporting and the onAdShow callback.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

public class AdShowTask implements Runnable {
    public final DeferredViewRunnable holder;

    public AdShowTask(DeferredViewRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        GlobalRegistry.registry.bind(holder.ad.adData, holder.ad.eventTracker);
        DownloadCenter referenceHolder = GlobalRegistry.registry;
        referenceHolder.holderRef = new WeakReference<>(holder.ad);
        // Status stays 0 unless both a package name and a download URL are set. An installed app
        // gives 1, a completed download 8 and an idle task 32; any other task state keeps 0.
        // Installation is checked first, so an installed app reports 1 even if its download also
        // finished.
        int downloadStatus = 0;
        ExpressAdImpl adViewHolder = holder.ad;
        Context context = holder.view.getContext();
        AdData adItem = holder.ad.adData;
        Context context2 = context.getApplicationContext();

        DownloadCenter instance = GlobalRegistry.registry;
        String app_package = adItem.packageName;
        String str = adItem.downloadUrl;
        if (!TextUtils.isEmpty(app_package) && !TextUtils.isEmpty(str)) {
            String key = AdViewUtils.md5(app_package);
            TaskState state = AdSdkUtils.getDownloadState(instance.queryStatus(key, str));
            if (AdUnionTypeHelper.isPackageInstalled(context2, app_package)) {
                downloadStatus = 1;
            } else if (state == TaskState.COMPLETED) {
                downloadStatus = 8;
            } else if (state == TaskState.IDLE) {
                downloadStatus = 32;
            }
        }

        adViewHolder.downloadStatus = downloadStatus;
        holder.ad.updateDownloadStatus(holder.ad.downloadStatus);
        ExpressAdImpl b = holder.ad;
        View view = holder.view;
        Rect rect = new Rect();
        // The rectangle stays all zeros when the view or its parent is missing or the parent is
        // not a View.
        if (!(view == null || view.getParent() == null)) {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                View view2 = (View) parent;
                view2.getGlobalVisibleRect(rect);
            }
        }
        Activity activity = AdViewUtils.getActivityFromView(view);
        if (b.clickHandler != null) {
            b.clickHandler.notifyRandomSuccess();
            b.clickHandler.setActivity(activity);
        }
        b.areaInfo.setArea(rect);
        if (b.eventTracker != null) {
            b.eventTracker.reportImpression();
        }

        // impressionSent limits markShown to once per ad even if this task runs again;
        // reportImpression above has no such guard.
        if (!b.impressionSent) {
            b.impressionSent = true;
            SdkInitializer2.state.manager.markShown(b.loader.adInfo.description);
        }
        // Spinner animation and exposure tracking start only for ads in spinner style.
        if (b.spinnerStyle) {
            if (b.spinnerView != null) {
                b.spinnerView.startSpinner();
            }
            if (b.exposureView != null) {
                b.exposureView.startTracking(activity, new ClickTouchListener(b));
            }
        }
        if (b.loader.listener != null) {
            b.loader.listener.onAdShow(b);
        }
    }

}
