package cn.ad.code;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows an ad view in an untitled, transparent dialog sized by width and height.
 */
public class AdDialogWrapper implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public AdViewBase adView;
    public DialogInterface.OnDismissListener dismissListener;
    public int width;
    public int height;
    public Dialog dialog;

    public AdDialogWrapper(Activity activity) {
        this.activity = activity;
    }

    public void create() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A View can have only one parent, so it is detached first; otherwise setContentView would
        // throw.
        AdViewUtils.removeFromParent(adView);
        // A width or height of 0 or less means wrap content.
        dialog.setContentView(adView, new ViewGroup.LayoutParams(width > 0 ? width : -2, height > 0 ? height : -2));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only explicit dismissal closes the dialog, not outside touches.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (dismissListener != null) {
            dismissListener.onDismiss(d);
        }
    }

    public void destroy() {
        if (dialog != null) {
            // The listener is removed before dismissing, so tearing down notifies no one.
            dialog.setOnDismissListener(null);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        if (adView != null) {
            adView.destroy();
        }
        // Fields are cleared, so a second destroy does nothing.
        dialog = null;
        adView = null;
    }
}
