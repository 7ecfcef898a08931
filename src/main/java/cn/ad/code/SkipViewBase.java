package cn.ad.code;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class SkipViewBase extends FrameLayout {

    public SkipViewBase(Context context) {
        super(context);
    }

    public void layoutWithRatio(AdData adData, int width, int height) {
        // Old children are removed before initViews, so repeated calls do not stack views.
        removeAllViews();
        initViews(width, height);
    }

    public abstract void initViews(int width, int height);
}
