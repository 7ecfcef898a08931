package cn.ad.code;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jy.ad.sdk.ads.rewardvideo.RewardVideoAdListener;
import cn.jy.ad.sdk.model.AdCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Tests of the network-1 adapter, driven by AdData built in memory so no ad server has to answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AdxTest extends NetworkTestBase {

    /**
     * Minimal ad with the fields the adapters read, with all URLs on 127.0.0.1. The click URL
     * keeps its __DOWN_X__ macro unfilled, and the ecpm of 120 is the price later tests assert.
     */
    static AdData adData() throws Exception {
        AdData data = AdData.fromJson(new JSONObject());
        data.title = "Title";
        data.description = "Desc";
        data.imageUrls.add("http://127.0.0.1/i.png");
        data.clickUrl = "http://127.0.0.1/click?x=__DOWN_X__";
        data.ecpm = 120;
        data.recordInfo = new AdRecordInfo();
        data.recordInfo.url = "http://127.0.0.1/v.mp4";
        return data;
    }

    /**
     * Raw single-item list, the shape the loader's onSuccess takes.
     */
    static List list(Object item) {
        List list = new ArrayList();
        list.add(item);
        return list;
    }

    static AdInfo adxItem() {
        AdInfo info = item(1, "slot-1", 0, 5000);
        info.title = "adx-app";
        return info;
    }

    @Test
    public void adxAdapterIsRegisteredAtStartUp() {
        // The factory found under id 1 must be the very object held as the default provider.
        AdSdkAdapter adapter = AdSdkHolder.sdk.getSdk(1);
        assertTrue(adapter instanceof AdProviderFactory);
        assertSame(adapter, AdSdkHolder.sdk.provider);
    }

    @Test
    public void adxLoadWithoutServerEndsInTheLoadError() throws Exception {
        final List<String> errors = new ArrayList<String>();
        // One level holding one entry, cached under the "adx-reward" code so getAd finds a
        // waterfall without a request.
        JSONArray levels = new JSONArray().put(new JSONArray().put(new JSONObject().put(StringDecryptor.PLACEHOLDER, 1)));
        AdFactory.adHelper.saveCache("adx-reward", 5L, levels);
        // A proxy stands in for the whole listener interface, and only onError is recorded.
        // Returning null works only while every method it answers returns void or an object; a
        // primitive return type would throw on unboxing.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{RewardVideoAdListener.class}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("onError")) {
                    errors.add(args[0] + ":" + args[1] + ":" + args[2]);
                }
                return null;
            }
        });
        Jyadfy.getAd(new Object[]{activity, new AdCode("adx-reward", 1, 1), container, listener});
        // Wait up to 200 rounds for the first error, then 20 more so a duplicate error would fail
        // the size check.
        for (int i = 0; i < 200 && errors.isEmpty(); i++) {
            idle();
        }
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals(1, errors.size());
        // Through getAd the error arrives as type 1, code -30000001, while the adapter alone
        // reports -1 in the next test.
        assertTrue(errors.get(0), errors.get(0).startsWith("1:-30000001:"));
    }

    @Test
    public void adapterLoadWithoutServerReportsTheRequestFailure() throws Exception {
        final List<String> errors = new ArrayList<String>();
        FullScreenAdBase ad = AdSdkHolder.sdk.getSdk(1).createAd4(activity, adxItem(), new FullScreenVideoListener2() {
            public void onError(int type, int code, String msg) {
                errors.add(type + ":" + code + ":" + msg);
            }

            public void onAdLoaded(BiddableAd ad) {
            }

            public void onVideoSkipped() {
            }

            public void onAdShow() {
            }

            public void onVideoComplete() {
            }

            public void onAdClicked() {
            }

            public void onAdClosed() {
            }

            public void onFullScreenVideoCached() {
            }
        });
        ad.loadAd();
        for (int i = 0; i < 200 && errors.isEmpty(); i++) {
            idle();
        }
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals(1, errors.size());
        assertTrue(errors.get(0), errors.get(0).startsWith("1:-1:"));
    }

    @Test
    public void rewardVideoLoadsFromAdDataAndRewardsOnce() throws Exception {
        final List<String> heard = new ArrayList<String>();
        RewardListener listener = new NoopAdListener() {
            public void onLoaded(InteractionAd ad) {
                heard.add("loaded");
            }

            public void onReward() {
                heard.add("reward");
            }

            public void onAdShow() {
                heard.add("show");
            }
        };
        // show() starts this activity class; Robolectric records the intent instead of launching
        // it.
        AdUtils.rewardActivityClassName = "cn.jy.ad.sdk.activity.RewardVideoAdActivity";
        RewardVideoAdImpl ad = (RewardVideoAdImpl) AdSdkHolder.sdk.getSdk(1).createAd3(activity, adxItem(), listener);
        // Hands the data straight to the loader callback, skipping the request.
        ad.video.onSuccess(list(adData()));
        assertTrue(heard.contains("loaded"));
        assertEquals(120, ad.getCurrentEcpm(), 0.001);
        ad.show(activity);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("rewardVideo", intent.getStringExtra("intentKey"));
        // The extra carries the id under which the same AdData instance and a relaying listener
        // are stored.
        String id = intent.getStringExtra(ConfigKeys3.ENCODED_VALUE_10);
        assertSame(ad.video.data, AdUtils.get(id, AdData.class));
        RewardListener relay = AdUtils.getRewardListener(id);
        relay.onAdShow();
        // The relay passes on only the first onReward.
        relay.onReward();
        relay.onReward();
        assertEquals(1, Collections.frequency(heard, "reward"));
        assertTrue(heard.contains("show"));
    }

    @Test
    public void feedAdBuildsExpressItemsFromAdData() throws Exception {
        final List loadedItems = new ArrayList();
        FeedAdBase feed = AdSdkHolder.sdk.getSdk(1).createAd5(activity, adxItem(), null, new FeedAdCallback() {
            public void onFeedLoaded(FeedAdBase ad, List items) {
                loadedItems.addAll(items);
            }

            public void onAdShow(NativeExpressAd ad) {
            }

            public void onAdClick(NativeExpressAd ad) {
            }

            public void onViewShown(NativeExpressAd ad, View view) {
            }

            public void onRenderFailed(NativeExpressAd ad) {
            }

            public void onRenderSuccess(NativeExpressAd ad) {
            }

            public void onRenderFail(NativeExpressAd ad, int code, String message) {
            }

            public void onRenderSuccess(NativeExpressAd ad, float width, float height) {
            }

            public void onError(int type, int code, String msg) {
            }
        });
        // The feed itself must implement NativeAdLoadListener, or this cast fails.
        AdDataLoader loader = new AdDataLoader(activity, feed.adItem, (NativeAdLoadListener) feed);
        loader.onSuccess(list(adData()));
        assertEquals(1, loadedItems.size());
        AdxExpressAd item = (AdxExpressAd) loadedItems.get(0);
        assertEquals("Title", ((ExpressAdImpl) item.ad).getTitle());
        // The express item's price is the ecpm of 120.
        assertEquals(120, item.getPrice(), 0.001);
        assertNotNull(((ExpressAdImpl) item.ad).getAdData());
    }
}
