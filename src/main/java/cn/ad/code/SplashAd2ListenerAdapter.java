package cn.ad.code;

import cn.jy.ad.sdk.ads.splash.SplashAd2Listener;

public class SplashAd2ListenerAdapter extends SplashListenerAdapter {

    public SplashAd2ListenerAdapter(SplashAd2Listener listener) {
        super(listener);
    }
}
