package cn.ad.code;

import android.content.Context;
import android.widget.FrameLayout;

public class ClickableFrameLayout extends FrameLayout{
    public ClickableFrameLayout(Context context) {
        super(context);
    }

    /**
     * Lets callers trigger this layout's click handling directly through performClick.
     */
    public boolean clickView(){
        return super.performClick();
    }
}
