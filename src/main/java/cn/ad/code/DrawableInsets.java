package cn.ad.code;

import android.graphics.drawable.Drawable;

public class DrawableInsets {
    public Drawable drawable;
    public InsetHost owner;

    /**
     * Applies the insets as padding on owner, which must be set before this call.
     */
    public void setInsets(int left, int top, int right, int bottom) {
        owner.setPadding(left, top, right, bottom);
    }
}
