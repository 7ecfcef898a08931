package cn.ad.code;

import java.util.Map;

public abstract class BaseNativeAdItem implements NativeExpressAd {
    public String videoTag;

    public abstract int getAdType();

    @Override
    public void setVideoTag(String tag) {
        videoTag = tag;
    }

    @Override
    public String getVideoTag() {
        return videoTag;
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public boolean isReady() {
        return isValid();
    }

    @Override
    public void onShow(Map map) {
    }

    @Override
    public void onClick(Map map) {
    }
}
