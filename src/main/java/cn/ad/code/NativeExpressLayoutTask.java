/*
 * Once the ad view changes state, builds the overlay of a native banner view. It sets the video
 * sound, sizes the host, and adds an info label and the host's button. It adds a close button when
 * the host is not interactive, then sets up the scroll area and the list of views that take
 * clicks. Most sizes are fractions of the host width and are reduced on large screens in
 * landscape. The progress bar is hidden last, once the layout is complete.
 */
package cn.ad.code;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressLayoutTask implements AdActionListener {
    public final boolean voiceOn;
    public final AdNativeBannerView host;
    public final AdViewController data;
    public final ProgressBar progressBar;

    public NativeExpressLayoutTask(AdNativeBannerView layout, AdViewController ad, boolean enableSound, ProgressBar progress) {
        this.host = layout;
        this.data = ad;
        this.voiceOn = enableSound;
        this.progressBar = progress;
    }

    @Override
    public void onStateChanged(boolean loadFromCache) {
        CloseButtonLayout closeBtn = null;
        List closeBtns = null;

        // 设置声音
        if (data.videoView != null) {
            data.videoView.setVoiceOn(voiceOn);
        }

        // The host takes its stored width and height before any child sizes below are worked out
        // from viewWidth.
        host.setLayoutParams(new FrameLayout.LayoutParams(host.viewWidth, host.viewHeight));


        // 添加文本描述
        int textSize = (int) (host.viewWidth * 0.02f);
        if (DeviceUtils2.isLargeScreen(host.context)
                && DeviceUtils2.getOrientation(host.context) == Configuration.ORIENTATION_LANDSCAPE) {
            // Worked example: a width of 1080 gives 21 px text, which drops to 10 px on a large
            // screen in landscape.
            textSize = textSize / 2;
        }
        AdInfoView infoView = new AdInfoView(host.context, false);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        AdInfoData labelData = new AdInfoData(host.slotConfig);
        // The label shows at most 10 characters of the slot text, with no prefix.
        labelData.maxLength = 10;
        labelData.prefix = null;
        infoView.setLineTextType(1);
        infoView.setData(labelData);
        // The label background is black at about half opacity (ARGB 0x80000000).
        infoView.setBackgroundColor(Color.parseColor("#80000000"));
        FrameLayout.LayoutParams infoLayout = new FrameLayout.LayoutParams(-2, -2);
        infoLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        // The 45 dp value is used for both side margins and, doubled to 90 dp, for the top margin.
        int infoLeftRightMargin = AdSdkUtils.dp2px(host.context, 45);
        infoLayout.leftMargin = infoLeftRightMargin;
        infoLayout.topMargin = infoLeftRightMargin * 2;
        infoLayout.rightMargin = infoLeftRightMargin;
        host.addView(infoView, infoLayout);
        int padding = AdSdkUtils.dp2px(host.context, 10);
        infoView.setGravity(Gravity.CENTER);
        infoView.setPadding(padding, padding, padding, padding);

        // 添加按钮
        AdNativeBannerView.addButtonView(host);

        // 添加关闭按钮
        if (!host.interactive) {
            closeBtn = new CloseButtonLayout(host.context);
            // Worked example: a width of 1080 gives a close size of 86 px. On a large screen this
            // becomes 28 px in landscape or 43 px in portrait. The margin is a third of the close
            // size, so 28 px for 86.
            int closeSize = (int) (host.viewWidth * 0.08f);
            if (DeviceUtils2.isLargeScreen(host.context)) {
                if (DeviceUtils2.getOrientation(host.context) == Configuration.ORIENTATION_LANDSCAPE) {
                    closeSize = closeSize / 3;
                } else {
                    closeSize = closeSize / 2;
                }
            }
            int margin = closeSize / 3;
            closeBtn.onLayout(host.slotConfig, closeSize, closeSize);
            closeBtn.setOnClickAreaViewListener(new ClickAreaListener(host));
            FrameLayout.LayoutParams closeLayout = new FrameLayout.LayoutParams(closeSize, closeSize);
            closeLayout.gravity = Gravity.RIGHT;
            closeLayout.rightMargin = margin;
            closeLayout.topMargin = margin;
            host.addView((FrameLayout) closeBtn, closeLayout);
        }

        // 设置可点击区域
        Rect area = new Rect();

        // The click area is inset by 3.3% of the width on the left, right and bottom, and by
        // nothing on the top. For example, a width of 1080 gives an inset of 35 px.
        int scrollAreaMargin = (int) (host.viewWidth * 0.033f);
        area.bottom = scrollAreaMargin;
        area.right = scrollAreaMargin;
        area.left = scrollAreaMargin;
        area.top = 0;

        // The info bar's bottom button is the first view put in the click list, when the bar has
        // one.
        if (host.infoBar != null && host.infoBar.getBottomButton() != null) {
            closeBtns = new ArrayList();
            closeBtns.add(host.infoBar.getBottomButton());
        }
        int scrollHeight = (int) (host.viewWidth * 0.12);                  // 高度为宽度的 12%
        // A width of 1080 gives a scroll height of 129 px, which drops to 64 px on a large screen
        // in landscape.
        if (DeviceUtils2.isLargeScreen(host.context) && DeviceUtils2.getOrientation(host.context) == Configuration.ORIENTATION_LANDSCAPE) {
            scrollHeight = scrollHeight / 2;
        }
        AdUtils.applyLayout(host, host.slotConfig, scrollHeight, area);
        if (host.slotConfig != null && host.slotConfig.clickState != null && host.slotConfig.clickState.percent < 100) { // 比例小于100时将关闭按钮加入点击视图
            // When the host is interactive no close button exists, so this adds nothing.
            if (closeBtn != null) {
                if (closeBtns == null) {
                    closeBtns = new ArrayList();
                }
                closeBtn.setTag("x6phoEr3WwH8Ut4D4rxmbUuDUbbdzP");
                closeBtns.add(closeBtn);
            }
        }
        // The list may be null, when there is no bottom button and no close button was added.
        host.setClickViews(closeBtns);
        progressBar.setVisibility(View.GONE);
    }

}
