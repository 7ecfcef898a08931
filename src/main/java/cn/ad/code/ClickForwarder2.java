/*
 * Forwards each click on a view to the full-screen ad controller's static click handler, passing
 * the stored controller and the clicked view.
 */
package cn.ad.code;

import android.view.View;

public class ClickForwarder2 implements View.OnClickListener {
    public final FullScreenAdController owner;
    public ClickForwarder2(FullScreenAdController ref) {
        this.owner = ref;
    }

    @Override
    public void onClick(View v) {
        FullScreenAdController.onAdViewClick(owner, v);
    }
}
