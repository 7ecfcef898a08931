/*
 * Builds a loading overlay inside a caller-supplied FrameLayout: an optional image container, a
 * centred progress spinner and a bottom text panel, then posts an AdBitmapLoader to the parent's
 * message queue. setup runs from the constructor and reads context, parent and imageUrl, so those
 * fields must be assigned first. Later, replaceContent swaps the image container for a real ad
 * view at the same child index and hides the spinner. setInfo fills the bottom panel with a name,
 * a description and an action button. The views and buttons lists collect what was added this way
 * for use elsewhere.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AdLoadingOverlay {
    /**
     * One action TextView is appended here for each setInfo call whose three strings are all
     * non-empty.
     */
    public List buttons = new ArrayList();
    public FrameLayout container;
    public FrameLayout parent;
    public ImageView imageView;

    public LinearLayout textPanel;
    public Context context;
    public ProgressBar progressBar;
    /**
     * Holds the image container while it shows a picture; replaceContent swaps it for the ad view
     * that takes its place.
     */
    public List views = new ArrayList();

    public final int layoutType;
    public String imageUrl;

    /**
     * Assignments must precede setup, because setup reads imageUrl and parent while building the
     * views.
     */
    public AdLoadingOverlay(Context context, int layoutType, FrameLayout parent, String imageUrl) {
        this.layoutType = layoutType;
        this.context = context;
        this.parent = parent;
        this.imageUrl = imageUrl;
        setup(context);
    }

    public final void setup(Context context) {
        container = new FrameLayout(context);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        containerParams.gravity = Gravity.CENTER;
        // An empty or null URL leaves imageView null; the container is then still added to the
        // parent but is not tracked in views.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView);
            views.add(container);
        }
        // The container is added before the spinner and the text panel, so in the FrameLayout it
        // is drawn beneath both.
        parent.addView(container, containerParams);
        // The spinner is a square 15% of the screen width, truncated: a 1080-pixel-wide screen
        // gives 162 pixels per side.
        int size = (int) ((float) context.getResources().getDisplayMetrics().widthPixels * 0.15f);
        progressBar = new ProgressBar(context);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(size, size);
        progressParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressParams);
        parent.addView(progressBar);
        textPanel = new LinearLayout(context);
        textPanel.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        panelParams.gravity = Gravity.BOTTOM;
        // Margins are given in dp and converted to pixels; at density 3 the 100 dp right margin
        // becomes 300 px and the 40 dp bottom margin 120 px.
        panelParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                context.getResources().getDisplayMetrics());
        panelParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        parent.addView(textPanel, panelParams);
        // Posted rather than run inline, so the loader runs later on the parent's thread, after
        // setup has returned and every field is set.
        parent.post(new AdBitmapLoader(this, context));
    }

    /**
     * Finds the container among the parent's children and inserts adView at the same index,
     * keeping it beneath the spinner and text panel. If the container is no longer a child, for
     * example on a second call, nothing changes and the spinner stays visible.
     */
    public void replaceContent(View adView) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).equals(container)) {
                views.remove(container);
                parent.removeView(container);
                parent.addView(adView, i);
                views.add(adView);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    /**
     * Adds content only when all three strings are non-empty; otherwise the panel is left
     * untouched. Each qualifying call appends another name, description and button. Padding and
     * the tinted background are applied only here, so the panel stays bare until content arrives.
     */
    public void setInfo(String name, String description, String buttonText) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(description) && !TextUtils.isEmpty(buttonText)) {
            TextView nameText = new TextView(context);
            nameText.setText(name);
            nameText.setTextSize(15.0f);
            nameText.setEllipsize(TextUtils.TruncateAt.END);
            nameText.setTextColor(Color.WHITE);
            textPanel.addView(nameText);
            TextView descText = new TextView(context);
            LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            descParams.topMargin = AdSdkUtils.dp2px(context, 5.0F);
            descParams.bottomMargin = AdSdkUtils.dp2px(context, 50.0F);
            descText.setLayoutParams(descParams);
            // A fixed two-line height keeps the button's position the same whether the description
            // is short or long.
            descText.setLines(2);
            descText.setTextSize(16.0f);
            descText.setText(description);
            descText.setTextColor(Color.WHITE);
            descText.setLineSpacing(0.0f, 1.2f);
            textPanel.addView(descText);
            TextView button = new TextView(context);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AdSdkUtils.dp2px(context, 40.0F));
            button.setLayoutParams(buttonParams);
            button.setGravity(Gravity.CENTER);
            button.setText(buttonText);
            button.setEllipsize(TextUtils.TruncateAt.END);
            button.setTextSize(16.0f);
            button.setTextColor(Color.WHITE);

            int cornerRadius = AdSdkUtils.dp2px(context, 5.0F);
            Drawable bg = AdSdkUtils.createRoundDrawable(cornerRadius, Color.parseColor("#0084f7"));
            button.setBackground(bg);
            buttons.add(button);
            textPanel.addView(button);
            int padding = AdSdkUtils.dp2px(context, 15.0F);
            textPanel.setPadding(padding, padding, padding, padding);
            textPanel.setBackgroundColor(Color.parseColor("#48000000"));
        }
    }

}
