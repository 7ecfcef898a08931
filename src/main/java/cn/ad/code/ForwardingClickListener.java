/*
 * Forwards clicks to whatever touchListener the ExpressAdImpl holds at click time, so a later
 * change to that field changes the target.
 */
package cn.ad.code;

import android.view.View;

public class ForwardingClickListener implements View.OnClickListener {
    public final ExpressAdImpl target;

    public ForwardingClickListener(ExpressAdImpl target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener holderListener = this.target.touchListener;
        if (holderListener != null) {
            holderListener.onClick(v);
        }
    }
}
