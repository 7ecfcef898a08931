/*
 * Dialog button listener that calls the CancelListener's onConfirm for every click, whichever
 * button was pressed, and does nothing when no listener was given.
 */
package cn.ad.code;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final CancelListener confirmCallback;

    public ConfirmClickListener(CancelListener listener) {
        this.confirmCallback = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CancelListener listener = this.confirmCallback;
        if (listener != null) {
            listener.onConfirm();
        }

    }
}
