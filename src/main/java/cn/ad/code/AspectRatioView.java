/*
 * FrameLayout that forces its size into the ratioWidth:ratioHeight proportion, deriving one side
 * from whichever measure spec is exact.
 */
package cn.ad.code;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 宽高比布局
 */
public class AspectRatioView extends android.widget.FrameLayout {

    public float ratioWidth;
    public float ratioHeight;

    public AspectRatioView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSize, int heightSize) {
        int width = MeasureSpec.getSize(widthSize);
        int height = MeasureSpec.getSize(heightSize);
        int widthMode = MeasureSpec.getMode(widthSize);
        int heightMode = MeasureSpec.getMode(heightSize);

        if (widthMode == MeasureSpec.EXACTLY) {
            height = Math.round(ratioHeight / ratioWidth * width);
            heightMode = MeasureSpec.EXACTLY;
        } else if (heightMode == MeasureSpec.EXACTLY) {
            width = Math.round(ratioWidth / ratioHeight * height);
            widthMode = MeasureSpec.EXACTLY;
        }

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, widthMode),
                MeasureSpec.makeMeasureSpec(height, heightMode));
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        super.setLayoutParams(layoutParams);
    }
}
