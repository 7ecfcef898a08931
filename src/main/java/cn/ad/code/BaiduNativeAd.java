package cn.ad.code;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaiduNativeAd extends AbstractNativeAd implements NativeResponse.AdInteractionListener {
    public final BaiduFeedAd owner;
    public final NativeResponse response;

    public BaiduNativeAd(BaiduFeedAd owner, NativeResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public String getDesc() {
        return response.getDesc();
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public String getImageUrl() {
        return response.getImageUrl();
    }

    @Override
    public List getImageUrls() {
        List urls = new ArrayList();
        if (response.getImageUrl() != null) {
            urls.add(response.getImageUrl());
        }
        return urls;
    }

    @Override
    public int getDownloadStatus() {
        return BaiduFeedAd.toCreativeFlag(owner, response.getDownloadStatus());
    }

    @Override
    public int getUnionType() {
        return AdUnionTypeHelper.adTypeFromParams(owner.adItem);
    }

    @Override
    public int getAdType() {
        return 8;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews, FrameLayout.LayoutParams logoParams) {
        super.registerViewForInteraction(container, clickViews, creativeViews, logoParams);
        response.registerViewForInteraction(container, clickViews, creativeViews, this);
    }

    @Override
    public void reportBiddingFail(Map map) {
        BiddingReporter.reportFailureFromMap(response, map);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingReporter.reportSuccessFromMap(response, map);
    }

    @Override
    public void onADExposed() {
        if (owner.callback != null) {
            ((AdEventHandler) owner.callback).onAdShow(this);
        }
    }

    @Override
    public void onAdClick() {
        if (owner.callback != null) {
            ((AdEventHandler) owner.callback).onAdClick(this);
        }
    }

    @Override
    public void onADExposureFailed(int reason) {
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onAdUnionClick() {
    }

    @Override
    public void resume() {
    }

    @Override
    public int getCreativeType() {
        return 0;
    }

    @Override
    public int getInteractionType() {
        return owner.getInteractionType();
    }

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
}
