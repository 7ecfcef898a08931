/*
 * Feed ad card built as a vertical stack. On top sit a bold one-line title and a two-line grey
 * description. Below them is a rounded media frame holding the ad container, a corner container
 * and an info line, then a bottom bar of icon, name, description and button text. createView
 * builds the tree and keeps field references, onBindState later sizes everything as fractions of
 * one reference size, and bindContent fills text and image and decides whether the bottom bar
 * shows. The casts in onBindState rely on the parent types chosen in createView, so the two must
 * change together.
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

/**
 * 信息流广告卡片视图
 */
public class FeedAdCardView extends BaseAdView {

    public LinearLayout contentLayout;       // 内容区域
    public TextView titleView3;              // 标题文本
    public TextView descriptionView;         // 描述文本
    public LinearLayout bottomBarLayout;     // 底部栏
    public ImageView iconView;               // 图标
    public TextView appNameView;             // 名称
    public TextView appDescView;             // 描述
    public FrameLayout mediaContainer;       // 媒体区域容器
    public LinearLayout rootLayout;          // 根布局容器
    public AdInfoView ratingView;            // 信息视图

    /**
     * Width and height ratios are fixed at 0.85 and 0.6; a passed ratio below 1 replaces
     * this.ratio with 1.0.
     */
    public FeedAdCardView(Context context, AdDataSource adContent, DefaultAdView defaultAdView, float ratio) {
        super(context, adContent, defaultAdView, ratio);
        this.widthRatio = 0.85F;
        this.heightRatio = 0.6F;
        if (ratio < 1.0F) {
            this.ratio = 1.0F;
        }
    }

    /**
     * 根据参考尺寸动态调整布局
     * @param baseSize 参考尺寸
     */
    @Override
    public void onBindState(int baseSize) {
        // 调整媒体容器尺寸
        if (containerLayout != null) {
            // Example: baseSize 1000 with ratio 1.0 gives a 1000 px wide area, and 1000 × 0.5625 =
            // 562.5 truncates to 562 px high.
            int mediaWidth = (int)(baseSize * ratio);
            FrameLayout.LayoutParams mediaParams = (FrameLayout.LayoutParams)containerLayout.getLayoutParams();
            mediaParams.width = mediaWidth;
            mediaParams.height = (int)(mediaWidth * 0.5625F); // 16:9比例
            containerLayout.setLayoutParams(mediaParams);
        }
        // 调整内容区域底部间距（2%）
        if (contentLayout != null) {
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams)contentLayout.getLayoutParams();
            contentParams.bottomMargin = (int)(baseSize * 0.02D);
            contentLayout.setLayoutParams(contentParams);
        }
        // 调整按钮文本字体（3%）
        if (titleView != null) {
            int textSize = (int)(baseSize * 0.03F);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so sizes are raw pixels; at baseSize 1000 the
            // button text is 30 px.
            titleView.setTextSize(0, textSize);
        }
        // 调整底部栏padding（竖向2%，横向3%）
        if (bottomBarLayout != null) {
            int verticalPadding = (int)(baseSize * 0.02F);
            int horizontalPadding = (int)(baseSize * 0.03F);
            // Left padding stays 0; at baseSize 1000 this pads 20 px top and bottom and 30 px on
            // the right.
            bottomBarLayout.setPadding(0, verticalPadding, horizontalPadding, verticalPadding);
        }
        // 调整右上角容器尺寸（5%）
        if (secondaryContainer != null) {
            int closeButtonSize = (int)(baseSize * 0.05F);
            // Example: baseSize 1000 gives a 50 px square placed 25 px from the top and right
            // edges.
            int margin = closeButtonSize / 2;
            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeButtonSize, closeButtonSize);
            closeParams.gravity = Gravity.RIGHT;
            closeParams.rightMargin = margin;
            closeParams.topMargin = margin;
            secondaryContainer.setLayoutParams(closeParams);
            // A new click-area view is added on every call, so running onBindState again adds
            // another child to this container.
            secondaryContainer.addView(createClickAreaView(closeButtonSize));
        }
        // 调整标题字体（5%）
        if (titleView3 != null) {
            // At baseSize 1000 the title, description, name and bottom description come out at 50,
            // 30, 40 and 30 px.
            titleView3.setTextSize(0, (int)(baseSize * 0.05F));
        }
        // 调整描述字体（3%）
        if (descriptionView != null) {
            descriptionView.setTextSize(0, (int)(baseSize * 0.03F));
        }
        // 调整名称字体（4%）
        if (appNameView != null) {
            appNameView.setTextSize(0, (int)(baseSize * 0.04F));
        }
        // 调整底部描述字体（3%）
        if (appDescView != null) {
            appDescView.setTextSize(0, (int)(baseSize * 0.03F));
        }
        // 调整图标尺寸（10%）
        if (iconView != null) {
            int iconSize = (int)(baseSize * 0.1F);
            // iconView was created with plain ViewGroup.LayoutParams, but LinearLayout.addView
            // converts them to LinearLayout.LayoutParams, which lets this cast succeed.
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams)iconView.getLayoutParams();
            iconParams.width = iconSize;
            iconParams.height = iconSize;
            // The right margin is 30% of the icon, e.g. a 100 px icon at baseSize 1000 gets a 30
            // px gap.
            iconParams.rightMargin = (int)(iconSize * 0.3D);
            iconView.setLayoutParams(iconParams);
        }
        // 调整信息视图位置至底部居中
        if (ratingView != null) {
            // ratingView was added to the media frame with FrameLayout params, so this cast and
            // the bottom-centre gravity apply inside that frame.
            FrameLayout.LayoutParams ratingParams = (FrameLayout.LayoutParams)ratingView.getLayoutParams();
            ratingParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            ratingView.setLayoutParams(ratingParams);
            // At baseSize 1000 the info text is 16 px with 12 px padding on every side.
            int ratingTextSize = (int)(baseSize * 0.016F);
            ratingView.setTextSize(0, ratingTextSize);
            int ratingPadding = (int)(baseSize * 0.012F);
            ratingView.setPadding(ratingPadding, ratingPadding, ratingPadding, ratingPadding);
        }
    }

    @Override
    public View createView(Context context) {
        // 创建根布局（垂直方向）
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(createLinearLayoutParams());

        // 创建内容区域（垂直方向，竖直居中）
        contentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams contentParams = createLinearLayoutParams();
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
        // 创建标题
        titleView3 = new TextView(context);
        titleView3.getPaint().setFakeBoldText(true);
        ViewGroup.LayoutParams titleParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, 
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleView3.setLayoutParams(titleParams);
        titleView3.setTextColor(Color.BLACK);
        titleView3.setMaxLines(1);
        titleView3.setEllipsize(TextUtils.TruncateAt.END);
        titleView3.getPaint().setFakeBoldText(true);
        contentLayout.addView(titleView3);
        // 创建描述文本
        descriptionView = new TextView(context);
        ViewGroup.LayoutParams descParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, 
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        descriptionView.setLayoutParams(descParams);
        descriptionView.setTextColor(Color.GRAY);
        descriptionView.setMaxLines(2);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        contentLayout.addView(descriptionView);
        rootLayout.addView(contentLayout);

        // 创建媒体区域容器
        mediaContainer = new RoundedFrameLayout(context, true);
        mediaContainer.setLayoutParams(createFrameLayoutParams());
        
        // 添加媒体容器
        containerLayout = createContainer(context, true);
        // The media frame stacks children in add order: ad container at the bottom, corner
        // container above it, info line on top.
        mediaContainer.addView(containerLayout);
        
        // 添加辅助容器
        secondaryContainer = createLayout(context);
        mediaContainer.addView(secondaryContainer);
        
        // 添加信息视图
        ratingView = new AdInfoView(context, 3);
        FrameLayout.LayoutParams ratingParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, 
            FrameLayout.LayoutParams.WRAP_CONTENT
        );
        ratingView.setDeveloperNameLine(false);
        ratingView.setLineTextType(1);
        // The info line takes the full frame width, gets maxLength 20 and is bound to the ad data
        // before being added.
        AdInfoData starBarModel = new AdInfoData(adData);
        starBarModel.maxLength = 20;
        ratingView.setData(starBarModel);
        ratingView.setGravity(Gravity.CENTER);
        mediaContainer.addView(ratingView, ratingParams);
        
        rootLayout.addView(mediaContainer);

        // 创建底部栏（水平方向，默认隐藏）
        bottomBarLayout = new LinearLayout(context);
        bottomBarLayout.setLayoutParams(createLinearLayoutParams());
        bottomBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomBarLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The bar starts hidden; bindContent shows it only for non-video ads with a description.
        bottomBarLayout.setVisibility(View.GONE);
        // 添加图标
        iconView = new ImageView(context);
        ViewGroup.LayoutParams iconParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, 
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        iconView.setLayoutParams(iconParams);
        bottomBarLayout.addView(iconView);
        // 创建文本区域（名称+描述）
        LinearLayout textContainer = new LinearLayout(context);
        // Width 0 with weight 1 and MATCH_PARENT height lets the text column take whatever width
        // the icon and button leave.
        LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(
            0, 
            -1
        );
        textContainerParams.weight = 1;
        textContainer.setLayoutParams(textContainerParams);
        textContainer.setGravity(Gravity.CENTER_VERTICAL);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        // 添加名称
        appNameView = new TextView(context);
        appNameView.setMaxLines(1);
        appNameView.setEllipsize(TextUtils.TruncateAt.END);
        appNameView.setTextColor(Color.BLACK);
        // -2 is WRAP_CONTENT; the LinearLayout parent converts these FrameLayout params to its own
        // type when the view is added.
        FrameLayout.LayoutParams appNameParams = new FrameLayout.LayoutParams(
            -2, 
            -2
        );
        appNameView.setLayoutParams(appNameParams);
        textContainer.addView(appNameView);
        // 添加描述
        appDescView = new TextView(context);
        appDescView.setMaxLines(2);
        appDescView.setEllipsize(TextUtils.TruncateAt.END);
        appDescView.setTextColor(Color.GRAY);
        FrameLayout.LayoutParams appDescParams = new FrameLayout.LayoutParams(
            -2, 
            -2
        );
        appDescView.setLayoutParams(appDescParams);
        textContainer.addView(appDescView);
        bottomBarLayout.addView(textContainer);
        // 添加按钮文本
        titleView = new TextView(context);
        titleView.setTextColor(-117146);
        titleView.getPaint().setFakeBoldText(true);
        FrameLayout.LayoutParams downloadBtnParams = new FrameLayout.LayoutParams(
            -2, 
            -2
        );
        titleView.setLayoutParams(downloadBtnParams);
        bottomBarLayout.addView(titleView);
        rootLayout.addView(bottomBarLayout);

        return rootLayout;
    }

    @Override
    public void bindContent() {
        // 绑定文本内容
        bindTextViews(titleView3, descriptionView, appNameView, appDescView);
        // 加载图标
        loadImage(iconView);
        // 根据广告类型显示底部栏或隐藏
        if (isVideoType()) {
            if (bottomBarLayout != null) {
                bottomBarLayout.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(getDescription())) {
                // 无描述：隐藏底部栏
                if (bottomBarLayout != null) {
                    bottomBarLayout.setVisibility(View.GONE);
                }
            } else {
                // 有描述：显示底部栏
                if (bottomBarLayout != null) {
                    bottomBarLayout.setVisibility(View.VISIBLE);
                }
                if (titleView != null) {
                    bindButtonText(titleView);
                }
            }
        }
    }
}
