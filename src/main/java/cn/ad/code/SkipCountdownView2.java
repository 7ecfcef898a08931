/*
 * Builds a rounded, semi-transparent skip button holding one centered white text view that shows
 * the remaining seconds. initViews creates that text view, so setTextNumber has no effect until it
 * has run.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 广告跳过按钮视图
 */
public class SkipCountdownView2 extends SkipViewBase {
    public TextView skipText;

    public SkipCountdownView2(Context context) {
        super(context);
    }

    @Override
    public void layoutWithRatio(AdData adData, int baseSize, int skipTime) {
        // The base gets 45% of baseSize, so 100 becomes 45, and skipTime then sets the first
        // label.
        super.layoutWithRatio(adData, baseSize, (int) (((float) baseSize) * 0.45f));
        setTextNumber(skipTime);
    }

    public void setTextNumber(int second) {
        if (skipText != null) {
            // Zero or negative seconds show the label without a number.
            if (second > 0) {
                String format = String.format("跳过%s", " " + second);
                skipText.setText(format);
                return;
            }
            String format2 = String.format("跳过%s", "");
            skipText.setText(format2);
        }
    }

    @Override
    public void initViews(int width, int height) {
        Context context = getContext();
        // A radius of half the height makes the ends fully round; #88000000 is black at about 53%
        // opacity.
        setBackground(AdSdkUtils.createRoundDrawable(height / 2, Color.parseColor("#88000000")));
        skipText = new TextView(context);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
        layoutParams2.gravity = Gravity.CENTER;
        skipText.setLayoutParams(layoutParams2);
        skipText.setTextColor(Color.WHITE);
        // Unit 0 is pixels, so the text is 45% of the view height.
        skipText.setTextSize(0, (int) (height * 0.45));
        skipText.setGravity(Gravity.CENTER);
        addView(skipText);
    }
}
