/*
 * On click, finishes the activity held by the close bar's reference, and does nothing if the
 * reference yields null. The held object must be an Activity, or the cast throws.
 */
package cn.ad.code;

import android.view.View;

public class CloseClickListener2 implements View.OnClickListener {

    public final CloseBarView closeBarView;

    public CloseClickListener2(CloseBarView closeBarView) {
        this.closeBarView = closeBarView;
    }

    @Override
    public void onClick(View view) {
        android.app.Activity activity = (android.app.Activity) this.closeBarView.activityRef.getViewGroup();
        if (activity != null) {
            activity.finish();
        }
    }
}
