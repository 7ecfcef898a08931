/*
 * Builds and lays out a card-style ad: a rounded media area with a click overlay and an info tag,
 * a headline and description block, and a bottom bar with an icon, a name and detail column and
 * button text. createView builds the view tree and stores each child in a field. onBindState sizes
 * every part as a fraction of the available width. bindContent fills in the data and decides
 * whether the bottom bar is shown. Both later steps read fields that only createView sets, so it
 * must run first; their null checks just skip views that were never created.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeCardAdView extends BaseAdView {
    public LinearLayout rootLayout;
    public FrameLayout mediaContainer;
    public LinearLayout textContainer;
    public LinearLayout bottomBar;
    public TextView headlineView;
    public TextView descriptionView;
    public ImageView iconView;
    public TextView nameView;
    public TextView detailView;
    public AdInfoView tagView;

    /**
     * A widthRatio below 1 sets ratio to 1; widthRatio and heightRatio are then overwritten with
     * 0.85 and 0.6 whatever the argument was.
     */
    public NativeCardAdView(Context context, AdDataSource data, DefaultAdView viewHolder, float widthRatio) {
        super(context, data, viewHolder, widthRatio);
        if (widthRatio < 1.0f) {
            this.ratio = 1.0f;
        }
        this.widthRatio = 0.85f;
        this.heightRatio = 0.6f;
    }

    @Override
    public void onBindState(int availableWidth) {
        FrameLayout container = this.containerLayout;
        if (container != null) {
            int targetWidth = (int) (((float) availableWidth) * this.ratio);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
            layoutParams.width = targetWidth;
            // Height is 9/16 of the width, truncated: width 1000 gives 562.5, stored as 562.
            layoutParams.height = (int) (((float) targetWidth) * 0.5625f);
            container.setLayoutParams(layoutParams);
        }
        LinearLayout linearLayout = this.textContainer;
        if (linearLayout != null) {
            android.widget.LinearLayout.LayoutParams linearLayoutParams = (android.widget.LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            linearLayoutParams.topMargin = (int) (((double) availableWidth) * 0.02d);
            linearLayout.setLayoutParams(linearLayoutParams);
        }
        TextView textView = this.titleView;
        if (textView != null) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so sizes are raw pixels truncated to int; 1000
            // * 0.03 gives 30px.
            textView.setTextSize(0, (float) ((int) (((float) availableWidth) * 0.03f)));
        }
        LinearLayout linearLayout2 = this.bottomBar;
        if (linearLayout2 != null) {
            int paddingVertical = (int) (((float) availableWidth) * 0.02f);
            linearLayout2.setPadding(0, paddingVertical, (int) (((float) availableWidth) * 0.03f), paddingVertical);
        }
        FrameLayout centerOverlay = this.secondaryContainer;
        if (centerOverlay != null) {
            // A square overlay of 5% of the width, inset by half its size from the top right;
            // width 1000 gives 50px with a 25px inset.
            int overlaySize = (int) (((float) availableWidth) * 0.05f);
            int overlayInset = overlaySize / 2;
            FrameLayout.LayoutParams centerLayoutParams = new FrameLayout.LayoutParams(overlaySize, overlaySize);
            centerLayoutParams.gravity = Gravity.RIGHT;
            centerLayoutParams.rightMargin = overlayInset;
            centerLayoutParams.topMargin = overlayInset;
            centerOverlay.setLayoutParams(centerLayoutParams);
            // Adds one click area view each time onBindState runs.
            centerOverlay.addView(createClickAreaView(overlaySize));
        }
        TextView textView2 = this.headlineView;
        if (textView2 != null) {
            textView2.setTextSize(0, (float) ((int) (((float) availableWidth) * 0.05f)));
        }
        TextView textView3 = this.descriptionView;
        if (textView3 != null) {
            textView3.setTextSize(0, (float) ((int) (((float) availableWidth) * 0.03f)));
        }
        TextView textView4 = this.nameView;
        if (textView4 != null) {
            textView4.setTextSize(0, (float) ((int) (((float) availableWidth) * 0.04f)));
        }
        TextView textView5 = this.detailView;
        if (textView5 != null) {
            textView5.setTextSize(0, (float) ((int) (((float) availableWidth) * 0.03f)));
        }
        ImageView imageView = this.iconView;
        if (imageView != null) {
            int iconSize = (int) (((float) availableWidth) * 0.1f);
            android.widget.LinearLayout.LayoutParams iconLayoutParams = (android.widget.LinearLayout.LayoutParams) imageView.getLayoutParams();
            iconLayoutParams.width = iconSize;
            iconLayoutParams.height = iconSize;
            // The right margin is 30% of the icon size; an icon of 100 gives 30.
            iconLayoutParams.rightMargin = (int) (((double) iconSize) * 0.3d);
            imageView.setLayoutParams(iconLayoutParams);
        }
        // The tag was added to mediaContainer with FrameLayout params, so this cast holds; it is
        // pinned bottom centre, and width 1000 gives 16px text and 12px padding.
        TextView textView6 = this.tagView;
        if (textView6 != null) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) textView6.getLayoutParams();
            layoutParams2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            this.tagView.setLayoutParams(layoutParams2);
            this.tagView.setTextSize(0, (float) ((int) (((float) availableWidth) * 0.016f)));
            int tagPadding = (int) (((float) availableWidth) * 0.012f);
            this.tagView.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
        }
    }

    @Override
    public View createView(Context context) {
        // The root is a vertical LinearLayout holding the media frame, the text block and the
        // bottom bar, in that order.
        this.rootLayout = new LinearLayout(context);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        this.rootLayout.setLayoutParams(createLinearLayoutParams());
        this.mediaContainer = new RoundedFrameLayout(context, true);
        this.mediaContainer.setLayoutParams(createFrameLayoutParams());
        this.containerLayout = createContainer(context, true);
        this.mediaContainer.addView(this.containerLayout);
        this.secondaryContainer = createLayout(context);
        this.mediaContainer.addView(this.secondaryContainer);
        // Info tag type 3 with data cut to maxLength 20; gravity 17 is Gravity.CENTER.
        this.tagView = new AdInfoView(context, 3);
        FrameLayout.LayoutParams infoLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        this.tagView.setDeveloperNameLine(false);
        this.tagView.setLineTextType(1);
        AdInfoData data = new AdInfoData(adData);
        data.maxLength = 20;
        this.tagView.setData(data);
        this.tagView.setGravity(17);
        this.mediaContainer.addView(this.tagView, infoLayoutParams);
        this.rootLayout.addView(this.mediaContainer);
        this.textContainer = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = createLinearLayoutParams();
        this.textContainer.setLayoutParams(layoutParams);
        this.textContainer.setOrientation(LinearLayout.VERTICAL);
        this.textContainer.setGravity(Gravity.CENTER_VERTICAL);
        this.headlineView = new TextView(context);
        this.headlineView.getPaint().setFakeBoldText(true);
        this.headlineView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.headlineView.setTextColor(Color.BLACK);
        this.headlineView.setMaxLines(1);
        this.headlineView.setEllipsize(TextUtils.TruncateAt.END);
        this.headlineView.getPaint().setFakeBoldText(true);
        this.textContainer.addView(this.headlineView);
        this.descriptionView = new TextView(context);
        this.descriptionView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.descriptionView.setTextColor(Color.GRAY);
        this.descriptionView.setMaxLines(2);
        this.descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        this.textContainer.addView(this.descriptionView);
        this.rootLayout.addView(this.textContainer);
        this.bottomBar = new LinearLayout(context);
        this.bottomBar.setLayoutParams(createLinearLayoutParams());
        this.bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        this.bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        // The bottom bar starts GONE and only bindContent can show it.
        this.bottomBar.setVisibility(View.GONE);
        this.iconView = new ImageView(context);
        this.iconView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.bottomBar.addView(this.iconView);
        LinearLayout textColumn = new LinearLayout(context);
        // Width 0 with weight 1 gives the text column all the space left between the icon and the
        // button text.
        android.widget.LinearLayout.LayoutParams textColumnParams = new android.widget.LinearLayout.LayoutParams(0, -1);
        textColumnParams.weight = 1.0f;
        textColumn.setLayoutParams(textColumnParams);
        textColumn.setGravity(Gravity.CENTER_VERTICAL);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        this.nameView = new TextView(context);
        this.nameView.setMaxLines(1);
        this.nameView.setEllipsize(TextUtils.TruncateAt.END);
        this.nameView.setTextColor(Color.BLACK);
        this.nameView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textColumn.addView(this.nameView);
        this.detailView = new TextView(context);
        this.detailView.setMaxLines(2);
        this.detailView.setEllipsize(TextUtils.TruncateAt.END);
        this.detailView.setTextColor(Color.GRAY);
        this.detailView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textColumn.addView(this.detailView);
        this.bottomBar.addView(textColumn);
        // titleView sits at the end of the bottom bar and carries the button text; its size is set
        // in onBindState.
        this.titleView = new TextView(context);
        this.titleView.setTextColor(-117146);
        this.titleView.getPaint().setFakeBoldText(true);
        this.titleView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        this.bottomBar.addView(this.titleView);
        this.rootLayout.addView(this.bottomBar);
        return this.rootLayout;
    }

    @Override
    public void bindContent() {
        bindTextViews(this.headlineView, this.descriptionView, this.nameView, this.detailView);
        loadImage(this.iconView);
        if (isVideoType()) {
            LinearLayout linearLayout = this.bottomBar;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        } else if (TextUtils.isEmpty(getDescription())) {
            LinearLayout linearLayout2 = this.bottomBar;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.GONE);
            }
        } else {
            LinearLayout linearLayout3 = this.bottomBar;
            if (linearLayout3 != null) {
                linearLayout3.setVisibility(View.VISIBLE);
            }
            TextView textView = this.titleView;
            if (textView != null) {
                bindButtonText(textView);
            }
        }
    }
}
