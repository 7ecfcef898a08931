package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.nativead.JADNative;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed view driven by a material adapter. The media area holds a full-size video when the material
 * has a video URL, and otherwise a center-cropped image of the first image URL.
 */
public class FeedAdView2 extends BaseAdView2 {
    public final JadMaterialAdapter material;

    public FeedAdView2(Context context, AdInfo adInfo, JadMaterialAdapter material, float width, float height) {
        super(context, new DefaultAdView(adInfo), material);
        this.material = material;
        // Keeps the requested aspect ratio. For example, width 600, height 300 and viewWidth 1080
        // give viewHeight 540. A zero or negative size leaves viewHeight as the base class set it.
        if (width > 0 && height > 0) {
            viewHeight = (int) (viewWidth * height / width);
        }
    }

    @Override
    public void addMediaView(FrameLayout mediaView, AdActionListener listener) {
        JADMaterialData data = material.materialData;
        String videoUrl = data != null ? data.getVideoUrl() : null;
        if (!TextUtils.isEmpty(videoUrl)) {
            AdViewListener2 owner = getViewInteractionListener();
            // The native ad object is reachable only through the typed interaction listener; any
            // other listener gives the video view null.
            JADNative nativeAd = owner instanceof JdViewInteractionListener ? ((JdViewInteractionListener) owner).request.owner.nativeAd : null;
            mediaView.addView(new AdVideoView(getContext(), nativeAd, videoUrl), new FrameLayout.LayoutParams(-1, -1));
        } else {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.addView(image, new FrameLayout.LayoutParams(-1, -1));
            List<String> urls = data != null ? data.getImageUrls() : null;
            // A missing or empty URL list leaves the image view blank instead of failing.
            if (urls != null && !urls.isEmpty()) {
                AdStatInfo loader = new AdStatInfo();
                loader.url = urls.get(0);
                loader.loadInto(image);
            }
        }
        // Reports the media as shown even when no image URL existed or the image is still loading.
        if (listener != null) {
            listener.onStateChanged(true);
        }
    }

    @Override
    public void attachContext(Context context) {
        AdViewListener2 listener = getViewInteractionListener();
        if (listener != null) {
            // The exposure list always holds this view, plus the button container when one exists.
            List views = new ArrayList();
            views.add(this);
            if (buttonContainer != null) {
                views.add(buttonContainer);
            }
            listener.onExpose(this, views);
        }
    }

    @Override
    public String getTitle() {
        return material.getTitle();
    }

    @Override
    public String getDesc() {
        return material.materialData != null ? material.materialData.getDescription() : null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String formatStatus(int status, String buttonText) {
        // An empty button text falls back to the detail text; the status code is not used.
        return TextUtils.isEmpty(buttonText) ? StatusText.getDetailText() : buttonText;
    }

    @Override
    public void addStatusRow(int height, LinearLayout row) {
    }

    @Override
    public void addDownloadRow(LinearLayout row) {
    }
}
