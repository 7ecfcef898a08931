/*
 * Releases the ad dialog controller whenever its dialog is dismissed, whatever caused the
 * dismissal.
 */
package cn.ad.code;

import android.content.DialogInterface;

public class DismissCallback implements DialogInterface.OnDismissListener {

    public final AdDialogController callback;

    public DismissCallback(AdDialogController controller) {
        this.callback = controller;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.release();
    }
}
