package cn.ad.code;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageOverlayAd extends LinearLayout {
    public ImageView iconView;
    public TextView titleView;
    public TextView descView;
    public TextView button;
    public Handler handler;
    public Runnable callback;
    public View.OnClickListener listener;
    public String content;

    public ImageOverlayAd(Context context, boolean shake, String title, String desc, String iconUrl, String buttonText) {
        super(context);
        // One 10 dp unit sets padding, margins and corner radii. The icon is 5 units, 50 dp,
        // square.
        int pad = AdSdkUtils.dp2px(context, 10);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(pad, pad, pad, pad);
        setBackground(AdSdkUtils.createRoundDrawable(pad, Color.WHITE));
        iconView = new ImageView(context);
        addView(iconView, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        // The icon loads only for a non-empty URL. Otherwise it stays blank.
        if (!TextUtils.isEmpty(iconUrl)) {
            AdStatInfo info = new AdStatInfo();
            info.url = iconUrl;
            info.loadInto(iconView);
        }
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Width 0 with weight 1 lets the text column take the space left between icon and button.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        textParams.leftMargin = pad;
        textParams.rightMargin = pad;
        addView(texts, textParams);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(title);
        texts.addView(titleView);
        descView = new TextView(context);
        descView.setTextColor(Color.GRAY);
        descView.setMaxLines(2);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        descView.setText(desc);
        texts.addView(descView);
        button = new TextView(context);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setBackground(AdSdkUtils.createRoundDrawable(pad * 2, Color.parseColor("#0090fa")));
        addView(button, new LinearLayout.LayoutParams(-2, -2));
        // Goes through setButtonText so content matches the shown text.
        setButtonText(buttonText);
        if (shake) {
            // Posted to the main looper, so RotateAnimTask runs on the UI thread. It runs only
            // when shake is set.
            handler = new Handler(Looper.getMainLooper());
            callback = new RotateAnimTask(this, iconView);
            handler.post(callback);
        }
    }

    public View getBottomButton() {
        return button;
    }

    public void setButtonText(String text) {
        // content keeps the last text set on the button.
        this.content = text;
        button.setText(text);
    }
}
