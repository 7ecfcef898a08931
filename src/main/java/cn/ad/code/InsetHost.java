package cn.ad.code;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * FrameLayout carrying card-style flags. The minWidth and minHeight fields are separate from the
 * view's own minimums.
 */
public class InsetHost extends FrameLayout {
    public boolean preventCornerOverlap = true;
    public boolean useCompatPadding;
    public int minWidth;
    public int minHeight;

    public InsetHost(Context context) {
        super(context);
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    /**
     * Sets only the view's minimum width; the minWidth field is left unchanged.
     */
    public static void setMinWidth(InsetHost host, int minWidth) {
        host.setMinimumWidth(minWidth);
    }

    /**
     * Sets only the view's minimum height; the minHeight field is left unchanged.
     */
    public static void setMinHeight(InsetHost host, int minHeight) {
        host.setMinimumHeight(minHeight);
    }
}
