/*
 * Abstract base for ad views: subclasses create the view, bind content and react to state. This
 * class supplies shared helpers that fill title, source and description text, load the icon, build
 * containers and tear the view down. Several helpers do nothing when the inherited adItem is null,
 * which release sets, so those calls are ignored after release. showAdDialog builds an
 * AdViewController around the ad data and renders it into a given container, routing callbacks
 * back to this view and to the SpinnerAdView tracker it keeps.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 广告视图基类
 */
public abstract class BaseAdView extends BaseAdView3 {

    public static final int NONE = 0;

    public float ratio;
    public FrameLayout containerLayout;
    public TextView titleView;
    public FrameLayout secondaryContainer;
    /**
     * Set by showAdDialog. onAttachedToWindow starts its spinner, and isTrackerReady checks that
     * it has a container.
     */
    public SpinnerAdView impressionTracker;
    public float widthRatio;
    public float heightRatio;
    /**
     * Taken once from the data source in the constructor; the text helpers treat null as absent
     * text rather than failing.
     */
    public AdData adData;

    public BaseAdView(Context context, AdDataSource adDataSource, DefaultAdView adSlot,
            float ratio) {
        super(context, adSlot, adDataSource);
        new ArrayList<>();
        this.ratio = ratio;
        this.adData = adDataSource.getAdData();
    }

    public abstract void onBindState(int state);

    public abstract View createView(Context context);

    public abstract void bindContent();

    public void onBeforeCreate(Context context) {
    }

    /**
     * True when the tracker exists and its container is set.
     */
    public static boolean isTrackerReady(BaseAdView adView) {
        return adView.impressionTracker != null && adView.impressionTracker.container != null;
    }

    /**
     * Does nothing without an ad item, an icon URL or a target view. Otherwise an AdStatInfo
     * holding the URL loads the image into the view.
     */
    public void loadImage(ImageView imageView) {
        if (this.adItem != null) {
            String imageUrl = AdUtils.getIconUrl(adData);
            if (TextUtils.isEmpty(imageUrl) || imageView == null) {
                return;
            }
            getContext();
            AdStatInfo imageLoader = new AdStatInfo();
            imageLoader.url = imageUrl;
            imageLoader.loadInto(imageView);
        }
    }

    public String getDescription() {
        // There are three outcomes: an empty string when there is no ad item, null when there is
        // an item but no data, and otherwise the data's description.
        return this.adItem == null ? "" : this.adData == null ? null : this.adData.description;
    }

    public FrameLayout.LayoutParams createFrameLayoutParams() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width with the height taken
        // from the content.
        return new FrameLayout.LayoutParams(-1, -2);
    }

    public LinearLayout.LayoutParams createLinearLayoutParams() {
        return new LinearLayout.LayoutParams(-1, -2);
    }

    public boolean isVideoType() {
        // Only a creative type of 1 from AdUtils counts as video here.
        return this.adItem != null && AdUtils.getCreativeType(adData) == 1;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Null until showAdDialog sets it, in which case attaching starts nothing.
        if (this.impressionTracker != null) {
            this.impressionTracker.startSpinner();
        }
    }

    @Override
    public void setViewInteractionListener(AdViewListener2 listener) {
        super.setViewInteractionListener(listener);
        // The super call stores the listener before the PostRunnable is handed to
        // AdUtils.postWhenLaidOut.
        AdUtils.postWhenLaidOut(this, new PostRunnable(this));
    }

    public FrameLayout createLayout(Context ctx) {
        FrameLayout layout = new FrameLayout(ctx);
        layout.setLayoutParams(createFrameLayoutParams());
        // Visible when there is no ad data or the data is closable. Non-closable data hides it
        // with GONE, so it takes no space.
        layout.setVisibility(
                this.adData == null || this.adData.closable ? View.VISIBLE : View.GONE);
        return layout;
    }

    /**
     * Does nothing without an ad item. Each view is optional and null ones are skipped. The title,
     * source and description views are shown only with non-empty text and are hidden with GONE
     * otherwise, while the fourth view is always hidden.
     */
    public void bindTextViews(TextView firstTextView, TextView secondTextView, TextView thirdTextView,
            TextView fourthTextView) {
        if (this.adItem != null) {
            String title = this.adData == null ? null : this.adData.title;
            if (firstTextView != null) {
                if (TextUtils.isEmpty(title)) {
                    firstTextView.setVisibility(View.GONE);
                } else {
                    firstTextView.setVisibility(View.VISIBLE);
                    firstTextView.setText(title);
                }
            }
            String source = AdUtils.getSourceText(adData);
            if (secondTextView != null) {
                if (TextUtils.isEmpty(source)) {
                    secondTextView.setVisibility(GONE);
                } else {
                    secondTextView.setText(source);
                    secondTextView.setVisibility(VISIBLE);
                }
            }
            String desc = adData == null ? null : adData.description;
            if (thirdTextView != null) {
                if (TextUtils.isEmpty(desc)) {
                    thirdTextView.setVisibility(GONE);
                } else {
                    thirdTextView.setVisibility(VISIBLE);
                    thirdTextView.setText(desc);
                }
            }
            if (fourthTextView != null) {
                fourthTextView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        try {
            this.ratio = 0.0f;
            this.adItem = null;
        } catch (Exception e) {
        }
        try {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requires a container, an ad item and ad data; otherwise it does nothing. Each call replaces
     * impressionTracker with a new SpinnerAdView and builds a fresh autoplay controller whose
     * callbacks lead back to this view. contentType reaches only the FullScreenListener.
     */
    public final void showAdDialog(FrameLayout container, int contentType) {
        if (container != null && this.adItem != null && this.adData != null) {
            this.impressionTracker = new SpinnerAdView(this.config.type,
                    adData);
            AdViewController controller = new AdViewController(this.context);
            controller.autoPlay = true;
            controller.adSlot = adData;
            controller.adListener = new CallbackAdapter(this);
            controller.fullScreenListener = new FullScreenListener(this, contentType);
            // The tracker is added as a listener only when AdUtils reports type 1 or type 3
            // enabled for this data.
            if (AdUtils.isTypeEnabled(1, adData) || AdUtils.isTypeEnabled(3, adData)) {
                controller.addListener(impressionTracker);
            }
            controller.container = container;
            controller.render(false);
        }
    }

    public static boolean isTitleVisible(BaseAdView adView) {
        return adView.titleView != null && adView.titleView.getVisibility() == VISIBLE
                && !TextUtils.isEmpty(adView.titleView.getText().toString());
    }

    public void bindButtonText(TextView textView) {
        // Expects adItem to be an AdSlot2; any other item type throws ClassCastException here.
        if (textView != null && adItem != null) {
            textView.setText(((AdSlot2) this.adItem).nativeAd.getButtonText());
        }
    }

    public View createClickAreaView(int contentType) {
        // The click area is drawn at 80% opacity and receives contentType for both of the last two
        // onLayout arguments.
        CloseButtonLayout clickArea = new CloseButtonLayout(getContext());
        clickArea.setAlpha(0.8f);
        clickArea.setOnClickAreaViewListener(new ClickAreaListener(this));
        clickArea.onLayout(this.adData, contentType, contentType);
        return clickArea;
    }

    /**
     * Stores the new layout in containerLayout as well as returning it, replacing any earlier one.
     */
    public FrameLayout createContainer(Context context, boolean useRoundedCorner) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        if (useRoundedCorner) {
            containerLayout = new RoundedFrameLayout(context, true);
        } else {
            containerLayout = new FrameLayout(context);
        }
        containerLayout.setLayoutParams(params);
        return containerLayout;
    }
}
