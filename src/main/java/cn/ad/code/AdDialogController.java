/*
 * Builds an ad view for a held context and shows it inside a dialog wrapper, then tears both down
 * when the ad is clicked. show creates the view once, choosing a banner view for type 201 and a
 * feed view otherwise, and showDialog builds the wrapper. showInDialog retries that build with the
 * caller's activity if no wrapper exists yet. showDialog registers this object as the view's
 * interaction listener, so exposure and click events come back here and are passed on to whatever
 * listener dialogHolder holds.
 */
package cn.ad.code;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

public class AdDialogController implements AdViewListener2 {
    public AdViewBase adView;
    public ViewGroupRef contextHolder;
    public ViewGroupRef dialogHolder;
    public AdDialogWrapper dialog;
    public AdHolder adHelper;
    public int adType;
    public AdViewConfig adData;
    /**
     * Handed to each wrapper that showDialog builds.
     */
    public DialogInterface.OnDismissListener dismissListener = new DismissCallback(this);

    public AdDialogController(Context context, AdDataSource info, DefaultAdView adData) {
        AdSlot2 adHolder = new AdSlot2(adData, info);
        if (context != null) {
            contextHolder = new ViewGroupRef(context);
        }
        this.adData = adData;
        adHelper = adHolder;
        adType = AdUtils.getAdType(info);
    }

    public void show(Activity activity) {
        if (adView == null && contextHolder != null) {
            // The holder returns the Context stored by the constructor or by showDialog, so this
            // cast matches what was put in.
            Context context = (Context) contextHolder.getViewGroup();
            if (context != null) {
                AdViewBase adView;
                if (adType != 201) {
                    adView = new FeedAdView(context, (DefaultAdView)adData, (AdSlot2) adHelper);
                } else {
                    adView = new AdNativeBannerView(context, (DefaultAdView) adData, (AdSlot2) adHelper);
                }
                this.adView = adView;
                adView.setViewLoadListener(null);
                if (context instanceof Activity) {
                    if (adType == 201) {
                        // Type 201 is shown at the full screen width in pixels; other types pass 0
                        // as the wrapper width.
                        int width = context.getResources().getDisplayMetrics().widthPixels;
                        showDialog((Activity) context, adView, width, 0);
                    } else {
                        showDialog((Activity) context, adView, 0, 0);
                    }
                }
            }
        }
        // This refers to the field, not the local above, so a view from an earlier call is reused.
        showInDialog(activity, adView);
    }

    public void showDialog(Activity context, AdViewBase adView, int width, int i) {
        if (adView != null && !ActivityTracker.isActivityInvalid(context)) {
            contextHolder = new ViewGroupRef(context);
            adView.setViewInteractionListener(this);
            AdDialogWrapper dialog = null;
            DialogInterface.OnDismissListener listener;
            // Negative sizes are clamped to 0, so a width of -1 becomes 0.
            if (width <= 0) {
                width = 0;
            }
            if (i <= 0) {
                i = 0;
            }
            listener = dismissListener;
            try {
                AdDialogWrapper d = new AdDialogWrapper(context);
                d.adView = adView;
                d.dismissListener = listener;
                d.width = width;
                d.height = i;
                d.create();
                dialog = d;
            } catch (Exception e) {
            }
            // Assigned even when construction threw, so a failed build replaces any earlier
            // wrapper with null.
            this.dialog = dialog;
        }

    }

    private void showInDialog(Activity activity, AdViewBase adView) {
        try {
            // show only called showDialog for an Activity context, and that call may have failed,
            // so the wrapper is built here on the given activity if none exists.
            if (dialog == null) {
                showDialog(activity, adView, 0, 0);
            }

            AdDialogWrapper dialog = this.dialog;
            if (dialog != null) {
                Dialog dialog1 = dialog.dialog;
                if (dialog1 != null) {
                    // The wrapper itself receives dismiss events from the underlying Dialog.
                    dialog1.setOnDismissListener(dialog);
                    dialog.dialog.show();
                }
            }
        } catch (Throwable ignored) {
        }

    }

    @Override
    public void onExpose(AdViewBase adView, List adInfoList) {
        AdViewListener2 adListener = getAdDelegate();
        if (adListener != null) {
            adListener.onExpose(adView, adInfoList);
        }
    }


    @Override
    public void onClick() {
        release();
    }

    public final AdViewListener2 getAdDelegate() {
        if (dialogHolder != null) {
            return (AdViewListener2) dialogHolder.getViewGroup();
        }
        return null;
    }


    public void release() {
        try {
            AdViewListener2 listener = getAdDelegate();
            if (listener != null) {
                listener.onClick();
                // The delegate hears of the click before its reference is cleared and the holder
                // is dropped.
                dialogHolder.ref.clear();
            }
            dialogHolder = null;
            if (dialog != null)
                dialog.destroy();
            dialog = null;
            adHelper = null;
        } catch (Throwable e) {
        }
        // Sits outside the try, so the view is dropped even if teardown throws, and a later show
        // builds a new one.
        this.adView = null;
    }


}
