package cn.ad.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class BaiduNativeHolder extends NativeAdData2 implements NativeAdData, BaiduNativeManager.FeedAdListener {
    public NativeResponse nativeResponse;
    public Method clickMethod;
    public ViewGroup container;

    public BaiduNativeHolder(Context context, AdInfo adInfo, RewardAdCallbackAdapter callback) {
        super(context, adInfo, callback);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent8(context, adItem.title, adItem.imageUrl);
        try {
            clickMethod = NativeResponse.class.getDeclaredMethod("handleClick", View.class);
        } catch (Exception ignored) {
        }
        BaiduNativeManager manager = new BaiduNativeManager(context, adItem.description);
        manager.setAppSid(adItem.title);
        manager.loadFeedAd(new RequestParameters.Builder().build(), this);
    }

    @Override
    public void onNativeLoad(List responses) {
        if (responses == null || responses.isEmpty()) {
            onNativeFail(-1, "no ad");
            return;
        }
        nativeResponse = (NativeResponse) responses.get(0);
        AdUtils.render(context, this, new NativeRegisterCallback(this));
    }

    @Override
    public void onNativeFail(int code, String message) {
        if (callback != null) {
            callback.onError(8, code, message);
        }
    }

    public void onViewsRegistered() {
        if (callback != null) {
            ((RewardAdCallbackAdapter) callback).onAdLoaded(this);
        }
    }

    @Override
    public View getAdView() {
        return container;
    }

    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public void reportBiddingFail(Map map) {
        BiddingReporter.reportFailureFromMap(nativeResponse, map);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingReporter.reportSuccessFromMap(nativeResponse, map);
    }

    @Override
    public int getAdType() {
        return 8;
    }

    @Override
    public String getTitle() {
        return nativeResponse.getTitle();
    }

    @Override
    public String getDesc() {
        return nativeResponse.getDesc();
    }

    @Override
    public String getImageUrl() {
        return nativeResponse.getImageUrl();
    }

    @Override
    public String getIconUrl() {
        return nativeResponse != null ? nativeResponse.getIconUrl() : null;
    }

    @Override
    public int getImageWidth() {
        return 0;
    }

    @Override
    public int getImageHeight() {
        return 0;
    }

    @Override
    public Object getNativeAd() {
        return nativeResponse;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public View getVideoView() {
        return null;
    }

    @Override
    public Bitmap getAdLogoUrl() {
        return null;
    }

    @Override
    public int getAdSourceId() {
        return 8;
    }

    @Override
    public int getAdSourceType() {
        return getSourceType();
    }

    @Override
    public String getAdSource() {
        return source;
    }
}
