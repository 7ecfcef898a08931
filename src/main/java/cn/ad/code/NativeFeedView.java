/*
 * Feed ad view that stacks a rounded media frame above an optional info row. createView builds the
 * view tree and keeps each part in a field. onBindState sizes every part as a fraction of the
 * given width. bindContent fills text and image and decides what is visible. bindContent reads
 * titleView2 and descView without null checks, so createView must run before it.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeFeedView extends BaseAdView {

    public LinearLayout rootLayout;
    public FrameLayout frameLayout;
    public LinearLayout infoLayout;
    public TextView titleView2;
    public TextView descView;
    public AdInfoView nameView;
    public LinearLayout adLayout;
    public ImageView iconView;
    public TextView brandView;
    public TextView ctaView;

    public NativeFeedView(Context context, AdDataSource adDataSource, DefaultAdView adView, float f) {
        super(context, adDataSource, adView, f);
        // A factor below 1 is raised to 1.0; otherwise ratio keeps what the base constructor set.
        if (f < 1.0f) ratio = 1.0F;
        widthRatio = 0.72f;
        heightRatio = 0.6f;
    }

    @Override
    public void onBindState(int width) {
        if (containerLayout != null) {
            // The container takes width times ratio, with height at 0.5625 of that; width 1000 and
            // ratio 1 give 1000 by 562 pixels.
            int scaledWidth = (int) ((float) width * ratio);
            ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
            layoutParams.width = scaledWidth;
            layoutParams.height = (int) ((float) scaledWidth * 0.5625f);
            containerLayout.setLayoutParams(layoutParams);
        }

        if (infoLayout != null) {
            // Padding is 2% of width vertically and 3% horizontally, so 20 and 30 pixels at width
            // 1000.
            int verticalPadding = (int) ((float) width * 0.02f);
            int horizontalPadding = (int) ((float) width * 0.03f);
            infoLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }

        if (titleView != null) {
            // Unit 0 is pixels, and every size is truncated to whole pixels, so width 1000 gives
            // 30 px here.
            titleView.setTextSize(0, (float) ((int) ((float) width * 0.03f)));
        }

        if (adLayout != null) {
            int verticalPadding = (int) ((float) width * 0.02f);
            int rightPadding = (int) ((float) width * 0.03f);
            adLayout.setPadding(0, verticalPadding, rightPadding, verticalPadding);
        }

        if (secondaryContainer != null) {
            // secondaryContainer becomes a square 5% of width, inset from the top-right by half
            // its side: 50 px with a 25 px margin at width 1000. A new click-area view of that
            // size is appended on each call.
            int size = (int) ((float) width * 0.05f);
            int margin = size / 2;//外间距
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.rightMargin = margin;
            layoutParams.topMargin = margin;
            secondaryContainer.setLayoutParams(layoutParams);

            secondaryContainer.addView(createClickAreaView(size));
        }

        // titleView2 gets the largest text at 5% of width; descView and ctaView get 3% and
        // brandView 4%.
        if (titleView2 != null) {
            titleView2.setTextSize(0, (float) ((int) ((float) width * 0.05f)));
        }

        if (descView != null) {
            descView.setTextSize(0, (float) ((int) ((float) width * 0.03f)));
        }

        if (brandView != null) {
            brandView.setTextSize(0, (float) ((int) ((float) width * 0.04f)));
        }

        if (ctaView != null) {
            ctaView.setTextSize(0, (float) ((int) ((float) width * 0.03f)));
        }

        if (iconView != null) {
            // The icon is a square 10% of width with a right margin of 30% of that, so 100 px and
            // 30 px at width 1000. The cast holds because adding the icon to adLayout converted
            // its params to LinearLayout.LayoutParams.
            int iconSize = (int) ((float) width * 0.10f);//计算Icon宽高
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            layoutParams.width = iconSize;
            layoutParams.height = iconSize;
            layoutParams.rightMargin = (int) ((double) iconSize * 0.3d);
            iconView.setLayoutParams(layoutParams);
        }

        if (nameView != null) {// AdInfoView
            // Gravity 49 is top combined with horizontal center. Text is 1.6% and padding 1.2% of
            // width, so 16 and 12 px at width 1000. The cast holds because the view was added to
            // frameLayout with FrameLayout params.
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) nameView.getLayoutParams();
            layoutParams2.gravity = 49;
            nameView.setLayoutParams(layoutParams2);
            nameView.setTextSize(0, (float) ((int) ((float) width * 0.016f)));//字体大小
            int padding = (int) ((float) width * 0.012f);
            nameView.setPadding(padding, padding, padding, padding);
        }
    }

    @Override
    public View createView(Context context) {
        this.rootLayout = new LinearLayout(context);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);//垂直方向
        this.rootLayout.setLayoutParams(createLinearLayoutParams());//设置参数
        // The rounded frame holds the media container, the overlay, the name line and
        // secondaryContainer; frame children added later draw on top of earlier ones.
        this.frameLayout = new RoundedFrameLayout(context, true);
        this.frameLayout.setLayoutParams(createFrameLayoutParams());
        this.containerLayout = createContainer(context, false);
        this.frameLayout.addView(this.containerLayout);

        this.infoLayout = new LinearLayout(context);
        this.infoLayout.setLayoutParams(createLinearLayoutParams());
        this.infoLayout.setOrientation(LinearLayout.VERTICAL);

        // The gradient runs from fully transparent to partly opaque black, top to bottom,
        // darkening the lower edge under the white overlay text.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColors(new int[]{0x00000000, 0x90000000});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        this.infoLayout.setBackground(gradientDrawable);

        this.titleView2 = new TextView(context);
        this.titleView2.getPaint().setFakeBoldText(true);
        // Bold, white and cut to one line with an ellipsis; -2 means wrap content.
        this.titleView2.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.titleView2.setTextColor(-1);
        this.titleView2.setMaxLines(1);
        this.titleView2.setEllipsize(TextUtils.TruncateAt.END);
        this.infoLayout.addView(this.titleView2);

        this.descView = new TextView(context);
        this.descView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.descView.setTextColor(-1);
        // Two lines are allowed before the ellipsis.
        this.descView.setMaxLines(2);
        this.descView.setEllipsize(TextUtils.TruncateAt.END);
        this.infoLayout.addView(this.descView);
        this.frameLayout.addView(this.infoLayout);


        this.nameView = new AdInfoView(context, 2);
        // Full-width name line, positioned later in onBindState through gravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        this.nameView.setDeveloperNameLine(false);
        this.nameView.setLineTextType(1);
        AdInfoData adDataModel = new AdInfoData(this.adData);
        adDataModel.maxLength = 20;
        this.nameView.setData(adDataModel);
        this.nameView.setGravity(Gravity.CENTER);
        this.frameLayout.addView(this.nameView, layoutParams);

        // Read after the addView to the frame, once the frame has converted the params to
        // FrameLayout.LayoutParams; before that the cast would fail.
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.infoLayout.getLayoutParams();
        layoutParams2.gravity = Gravity.BOTTOM;
        this.infoLayout.setLayoutParams(layoutParams2);
        this.secondaryContainer = createLayout(context);
        this.frameLayout.addView(this.secondaryContainer);
        this.rootLayout.addView(this.frameLayout);

        this.adLayout = new LinearLayout(context);
        this.adLayout.setLayoutParams(createLinearLayoutParams());
        this.adLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.adLayout.setGravity(Gravity.CENTER_VERTICAL);
        // 8 is GONE; the row stays hidden until bindContent decides to show it.
        this.adLayout.setVisibility(8);

        this.iconView = new ImageView(context);
        this.iconView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.adLayout.addView(this.iconView);

        LinearLayout linearLayout = new LinearLayout(context);
        // Zero width with weight 1 lets this text column take the space left between the icon and
        // the trailing label.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0F));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        this.brandView = new TextView(context);
        this.brandView.setMaxLines(1);
        this.brandView.setEllipsize(TextUtils.TruncateAt.END);
        // brandView text is opaque black; ctaView below it uses Color.GRAY.
        this.brandView.setTextColor(-16777216);
        this.brandView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        linearLayout.addView(this.brandView);

        this.ctaView = new TextView(context);
        this.ctaView.setMaxLines(2);
        this.ctaView.setEllipsize(TextUtils.TruncateAt.END);
        this.ctaView.setTextColor(-7829368);
        this.ctaView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));

        linearLayout.addView(this.ctaView);
        this.adLayout.addView(linearLayout);
        // This titleView is the bold label at the row's end that bindButtonText fills, distinct
        // from titleView2 in the overlay.
        this.titleView = new TextView(context);
        this.titleView.setTextColor(-117146);
        this.titleView.getPaint().setFakeBoldText(true);
        this.titleView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        this.adLayout.addView(this.titleView);

        this.rootLayout.addView(this.adLayout);
        return this.rootLayout;
    }

    @Override
    public void bindContent() {
        bindTextViews(this.titleView2,  this.descView, this.brandView, this.ctaView);
        // The overlay is hidden only when both titleView2 and descView are GONE after binding.
        if (this.titleView2.getVisibility() == View.GONE && this.descView.getVisibility() == View.GONE) {
            if (this.infoLayout != null)
                this.infoLayout.setVisibility(View.GONE);
        } else {
            if (this.infoLayout != null)
                this.infoLayout.setVisibility(View.VISIBLE);
        }

        loadImage(this.iconView);
        // The row is hidden for video ads and when the description is empty; otherwise it is shown
        // and its button label is filled.
        if (isVideoType()) {
            if (this.adLayout != null)
                this.adLayout.setVisibility(8);
        } else if (TextUtils.isEmpty(getDescription())) {
            if (this.adLayout != null)
                this.adLayout.setVisibility(8);
        } else {
            if (this.adLayout != null)
                this.adLayout.setVisibility(0);
            bindButtonText(this.titleView);
        }
    }
}
