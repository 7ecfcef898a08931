package cn.ad.code;

import android.view.View;

public class ClickForwarder implements View.OnClickListener {
    public final FullScreenAdController target;

    public ClickForwarder(FullScreenAdController target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        FullScreenAdController.onAdViewClick(target, view);
    }
}
