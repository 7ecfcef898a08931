package cn.ad.code;

import android.view.View;

public class ViewClickHandler implements View.OnClickListener {
    public final FullScreenAdController target;

    public ViewClickHandler(FullScreenAdController target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Every click goes to the controller's static onAdViewClick along with the clicked view.
        FullScreenAdController.onAdViewClick(target, view);
    }

}
