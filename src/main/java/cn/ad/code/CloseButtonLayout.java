package cn.ad.code;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CloseButtonLayout extends FrameLayout {
    public AdData adData;
    public CloseButtonView closeView;

    public CloseButtonLayout(Context context) {
        super(context);
    }

    public void onLayout(AdData adData, int width, int height) {
        this.adData = adData;
        removeAllViews();
        closeView = new CloseButtonView(getContext(), null, 0);
        closeView.setCloseSize(Math.min(width, height));
        addView(closeView, new FrameLayout.LayoutParams(width, height));
    }

    public void setOnClickAreaViewListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
