package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Feed ad view whose status and download rows stay empty; media is rendered through an
 * AdViewController.
 */
public class FeedAdView extends BaseAdView2 {
    public FeedAdView(Context context, AdViewConfig config, AdHolder holder) {
        super(context, config, holder);
    }

    @Override
    public void addStatusRow(int height, LinearLayout row) {
    }

    @Override
    public void addMediaView(FrameLayout mediaView, AdActionListener listener) {
        // All controller fields are set before render(false) is called.
        controller = new AdViewController(context);
        controller.adSlot = slotConfig;
        controller.adListener = listener;
        controller.container = mediaView;
        controller.render(false);
    }

    @Override
    public void addDownloadRow(LinearLayout row) {
    }

    @Override
    public String getIconUrl() {
        return AdUtils.getIconUrl(slotConfig);
    }

    @Override
    public String getTitle() {
        // Falls back to adItem only when slotConfig is null, in which case getDesc returns null.
        return slotConfig != null ? slotConfig.title : adItem.getTitle();
    }

    @Override
    public String getDesc() {
        return slotConfig == null ? null : slotConfig.description;
    }

    @Override
    public String formatStatus(int status, String buttonText) {
        // status is ignored; empty button text falls back to the detail text.
        return TextUtils.isEmpty(buttonText) ? StatusText.getDetailText() : buttonText;
    }

    @Override
    public void attachContext(Context context) {
        // The context argument is unused; only container is made clickable.
        ArrayList views = new ArrayList();
        views.add(container);
        setClickViews(views);
    }

    /**
     * Recycling is the same as destroy.
     */
    public void recycle() {
        destroy();
    }
}
