/*
 * Builds in code a white rounded card for an early-reward prompt: a header with a centred bold
 * title and a top-right close button, a hint line, a full-width action button and a grey bottom
 * text. The close button, action button, bottom text and the card itself each get their own click
 * listener class, constructed with this view. shakeEnabled must be set before buildLayout, because
 * updateHint reads it while building. cancelListener is only stored here.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrefetchRewardView extends LinearLayout {
    public TextView titleText;
    public CloseButtonView closeView;
    public TextView hintText;
    public boolean shakeEnabled;
    public TextView actionButton;
    public TextView bottomText;
    public AdCallback4 cancelListener;

    public PrefetchRewardView(Context context, boolean shake) {
        super(context);
        shakeEnabled = shake;
        buildLayout();
    }

    public final void buildLayout() {
        Context ctx = getContext();
        // All sizes derive from a 10 dp base: 20 dp for larger gaps, 30 dp for the close button
        // and 40 dp for the button height. At density 3 these are 30, 60, 90 and 120 pixels.
        int baseMargin = AdSdkUtils.dp2px(ctx, 10);
        int bigMargin = baseMargin * 2;

        LinearLayout.LayoutParams rootParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootParams.gravity = Gravity.CENTER;

        setLayoutParams(rootParams);
        setOrientation(LinearLayout.VERTICAL);

        FrameLayout headerLayout = new FrameLayout(ctx);
        FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        headerLayout.setLayoutParams(headerParams);

        titleText = new TextView(ctx);
        titleText.setText("提前拿奖励");
        titleText.setTextColor(Color.BLACK);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER;
        // Top padding rather than a margin pushes the title down inside the header while it stays
        // centred.
        titleText.setPadding(0, bigMargin, 0, 0);
        headerLayout.addView(titleText, titleParams);

        int closeSize = baseMargin * 3;
        closeView = new CloseButtonView(ctx, null, 0);
        closeView.setCloseSize(closeSize);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
        closeParams.gravity = Gravity.RIGHT | Gravity.TOP;
        closeParams.topMargin = baseMargin;
        // The close button is added after the title, so in the FrameLayout it draws above the
        // title where they overlap.
        headerLayout.addView(closeView, closeParams);
        closeView.setOnClickListener(new CloseClickListener(this));
        addView(headerLayout);
        hintText = new TextView(ctx);
        // updateHint does nothing while hintText is null, so it must come after the assignment
        // above.
        updateHint(false);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams hintParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintParams.gravity = Gravity.CENTER;
        hintParams.topMargin = bigMargin;
        hintParams.leftMargin = AdSdkUtils.dp2px(ctx, 15);
        hintParams.rightMargin = AdSdkUtils.dp2px(ctx, 15);
        addView(hintText, hintParams);
        actionButton = new TextView(ctx);
        LinearLayout.LayoutParams buttonParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A fixed height of twice bigMargin, 40 dp, replaces the WRAP_CONTENT given above.
        buttonParams.height = bigMargin * 2;
        buttonParams.topMargin = bigMargin;
        buttonParams.leftMargin = bigMargin;
        buttonParams.rightMargin = bigMargin;
        actionButton.setTextColor(Color.WHITE);
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The corner radius of 20 dp is half the 40 dp height, which gives the button fully
        // rounded ends.
        GradientDrawable buttonBg = AdSdkUtils.createRoundDrawable(bigMargin, Color.parseColor("#00d096"));
        actionButton.setBackground(buttonBg);
        actionButton.setOnClickListener(new AdClickListener(this));
        addView(actionButton, buttonParams);
        bottomText = new TextView(ctx);
        bottomText.setTextColor(Color.GRAY);
        bottomText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams bottomParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomParams.gravity = Gravity.CENTER;
        bottomParams.topMargin = baseMargin;
        bottomParams.bottomMargin = bigMargin;
        bottomText.setLayoutParams(bottomParams);
        addView(bottomText);
        bottomText.setOnClickListener(new RewardBottomClickListener(this));
        GradientDrawable bg = AdSdkUtils.createRoundDrawable(baseMargin, Color.WHITE);
        setBackground(bg);
        // Taps on the card outside its child views go to this listener.
        setOnClickListener(new AdClickListener2(this));
    }

    public void setOnCancelListener(AdCallback4 listener) {
        cancelListener = listener;
    }

    /**
     * enabled chooses between the two wordings; it can be called again later to switch them.
     */
    public final void updateHint(boolean enabled) {
        if (hintText != null) {
            // The shake phrase is only offered when shaking is enabled
            String hint = shakeEnabled ? "摇动手机或" : "";
            String msg = "只需要" + hint + "点击按钮，了解更多获取奖励";
            if (enabled) {
                msg = "只需要" + hint + "点击按钮了解更多即可获取奖励";
            }
            hintText.setText(msg);
        }
    }
}
