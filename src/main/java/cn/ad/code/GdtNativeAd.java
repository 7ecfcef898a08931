package cn.ad.code;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapts one native ad data item. Exposure and click go to the owning loader's callback, since
 * this object has none of its own.
 */
public class GdtNativeAd extends AbstractNativeAd implements NativeADEventListener {
    public final GdtNativeAdLoader owner;
    public final NativeUnifiedADData data;

    public GdtNativeAd(GdtNativeAdLoader owner, NativeUnifiedADData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDesc() {
        return data.getDesc();
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        return data.getImgUrl();
    }

    /**
     * Holds at most one URL. The list is empty when the data has no image URL.
     */
    @Override
    public List getImageUrls() {
        List urls = new ArrayList();
        if (data.getImgUrl() != null) {
            urls.add(data.getImgUrl());
        }
        return urls;
    }

    @Override
    public String getButtonText() {
        // Falls back to the base class text when the data gives none.
        return data.getButtonText() != null ? data.getButtonText() : super.getButtonText();
    }

    @Override
    public int getCreativeType() {
        return data.getAdPatternType();
    }

    @Override
    public int getInteractionType() {
        return BiddingUtils.checkApkInstalled(data);
    }

    /**
     * Always 0, like getHeight, because this adapter reports no size.
     */
    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public String getIcpNumber() {
        return null;
    }

    @Override
    public String getHtmlSnippet() {
        return null;
    }

    @Override
    public int getUnionType() {
        return owner.getUnionType();
    }

    @Override
    public double getBidPrice() {
        return data.getECPM();
    }

    @Override
    public boolean isValid() {
        return data.isValid();
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews, FrameLayout.LayoutParams logoParams) {
        // The base class runs first, before any container is picked or bound.
        super.registerViewForInteraction(container, clickViews, creativeViews, logoParams);
        // A view from dataCallback wins when it already is a NativeAdContainer. Next comes the
        // passed container, and otherwise a new container is wrapped in.
        View custom = dataCallback != null ? dataCallback.getView() : null;
        NativeAdContainer adContainer;
        if (custom instanceof NativeAdContainer) {
            adContainer = (NativeAdContainer) custom;
        } else if (container instanceof NativeAdContainer) {
            adContainer = (NativeAdContainer) container;
        } else {
            // bindAdToView takes a NativeAdContainer, so the container's children move into a new
            // one, which then fills the container.
            adContainer = new NativeAdContainer(container.getContext());
            // Always reads index 0 after the previous removal, so children keep their order and
            // each keeps its own layout params.
            while (container.getChildCount() > 0) {
                View child = container.getChildAt(0);
                container.removeViewAt(0);
                adContainer.addView(child, child.getLayoutParams());
            }
            container.addView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The listener is set before binding, so events from the bound view reach this object.
        data.setNativeAdEventListener(this);
        data.bindAdToView(owner.context, adContainer, logoParams, clickViews, creativeViews);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingUtils.reportBiddingWin(data, map);
    }

    @Override
    public void reportBiddingFail(Map map) {
        BiddingUtils.reportBiddingLoss(data, map);
    }

    @Override
    public void resume() {
        data.resume();
    }

    @Override
    public void destroy() {
        super.destroy();
        data.destroy();
    }

    @Override
    public void onADExposed() {
        if (owner.callback != null) {
            ((AdEventHandler) owner.callback).onAdShow(this);
        }
    }

    @Override
    public void onADClicked() {
        if (owner.callback != null) {
            ((AdEventHandler) owner.callback).onAdClick(this);
        }
    }

    @Override
    public void onADError(AdError error) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
