package cn.ad.code;

import android.view.View;

public class CloseClickListener2 implements View.OnClickListener {

    public final CloseBarView closeBarView;

    public CloseClickListener2(CloseBarView closeBarView) {
        this.closeBarView = closeBarView;
    }

    @Override
    public void onClick(View view) {
        ActivityRef activityRef = this.closeBarView.activityRef;
        if (activityRef != null) {
            ((ActivityRefImpl) activityRef).activity.finish();
        }
    }
}
