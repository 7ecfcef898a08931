package cn.ad.code;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Skip pill holding a countdown text and a label. Clicks act only once skipped is true.
 */
public class SkipCountdownView extends LinearLayout implements View.OnClickListener {
    public final String pendingText;
    public final String doneText;
    public TextView countdownText;
    public TextView labelText;
    public CountdownTimer timer;
    public OnSkipListener skipListener;
    public boolean skipped;

    public SkipCountdownView(Context context, int seconds, String pendingText, String doneText) {
        super(context);
        this.pendingText = pendingText;
        this.doneText = doneText;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = AdSdkUtils.dp2px(context, 8);
        // 8dp on the sides and 4dp top and bottom. The 16dp background radius rounds the ends at
        // these sizes.
        setPadding(pad, pad / 2, pad, pad / 2);
        setBackground(AdSdkUtils.createRoundDrawable(pad * 2, Color.parseColor("#88000000")));
        countdownText = new TextView(context);
        countdownText.setTextColor(Color.WHITE);
        addView(countdownText);
        labelText = new TextView(context);
        labelText.setTextColor(Color.WHITE);
        labelText.setText(pendingText);
        addView(labelText);
        // Counts the given seconds in 1000 ms steps and reports to this view through ConfigHolder.
        timer = new CountdownTimer(seconds, 1000L, new ConfigHolder(this));
        setOnClickListener(this);
    }

    public void setOnSkipListener(OnSkipListener listener) {
        this.skipListener = listener;
    }

    public static void setSkipped(SkipCountdownView view, boolean skipped) {
        view.skipped = skipped;
    }

    public void resetText() {
        countdownText.setText("");
        // Clears the countdown number and shows doneText or pendingText depending on skipped.
        labelText.setText(skipped ? doneText : pendingText);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void skip() {
        // The timer is cancelled before the text reset, so no later tick rewrites the text.
        cancelTimer();
        resetText();
    }

    @Override
    public void onClick(View v) {
        // Clicks before skipped is set, or with no listener, are ignored.
        if (skipped && skipListener != null) {
            skipListener.onSkip();
        }
    }
}
