package cn.ad.code;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

public class CloseBarView extends FrameLayout {
    public final ViewGroupRef activityRef;

    public CloseBarView(Activity activity) {
        super(activity);
        this.activityRef = new ViewGroupRef(activity);
        int size = AdSdkUtils.dp2px(activity, 24);
        CloseButtonView close = new CloseButtonView(activity, null, 0);
        close.setCloseSize(size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        addView(close, params);
        close.setOnClickListener(new CloseClickListener2(this));
    }
}
