package cn.ad.code;

import android.content.DialogInterface;

public class JdNativeDismissListener implements DialogInterface.OnDismissListener {
    public final JdNativeAd owner;

    public JdNativeDismissListener(JdNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog reference is cleared on every dismiss.
        owner.dialogHolder = null;
        // The closed flag limits onAdClosed to one call, even if dismiss fires again.
        if (!owner.closed) {
            owner.closed = true;
            if (owner.callback != null) {
                ((AdEventListener4) owner.callback).onAdClosed();
            }
        }
    }
}
