package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public class BaiduNativeManager {
    public final Context context;
    public final String adPlaceId;
    public String appSid;
    public RequestParameters parameters;

    public interface FeedAdListener {
        void onNativeLoad(List responses);

        void onNativeFail(int code, String message);
    }

    public interface ExpressAdListener {
        void onNativeLoad(List responses);

        void onNativeFail(int code, String message);
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /**
     * Always posts one response, never onNativeFail, unlike Baidu's SDK, whose loads can fail.
     */
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        this.parameters = parameters;
        final List responses = new ArrayList();
        responses.add(new XAdNativeResponse(adPlaceId, appSid));
        BiddingAd.post(new Runnable() {
            public void run() {
                listener.onNativeLoad(responses);
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        this.parameters = parameters;
        final List responses = new ArrayList();
        responses.add(new ExpressResponse(context, adPlaceId, appSid));
        BiddingAd.post(new Runnable() {
            public void run() {
                listener.onNativeLoad(responses);
            }
        });
    }
}
