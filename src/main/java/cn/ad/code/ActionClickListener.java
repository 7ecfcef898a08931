/*
 * Forwards each click on the attached view to the wrapped listener's handleClick, passing the
 * clicked view through unchanged.
 */
package cn.ad.code;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final AdClickListenerBase listener;

    public ActionClickListener(AdClickListenerBase listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.handleClick(v);
    }
}
