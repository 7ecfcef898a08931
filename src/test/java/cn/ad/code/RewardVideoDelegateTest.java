package cn.ad.code;

import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.TextureView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jy.ad.sdk.activity.RewardVideoAdActivity;
import cn.jy.ad.sdk.model.JyConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoDelegateTest {
    final List<String> heard = new ArrayList<String>();
    AdData data;

    /**
     * Records RewardListener method names in call order. equals answers false, and every other
     * call returns null.
     */
    RewardListener recorder() {
        return (RewardListener) Proxy.newProxyInstance(RewardListener.class.getClassLoader(), new Class[]{RewardListener.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getDeclaringClass() != Object.class) {
                            heard.add(method.getName());
                        }
                        return method.getName().equals("equals") ? Boolean.FALSE : null;
                    }
                });
    }

    /**
     * The data, info and listener are all stored under the same id before the activity is built.
     * The intent carries that id and "rewardVideo" as intentKey.
     */
    ActivityController<RewardVideoAdActivity> open(String id, String url) {
        Application app = RuntimeEnvironment.getApplication();
        Jyadfy.init(new Object[]{app, new JyConfig("1000001", "user-1", 7), null});
        data = new AdData();
        data.recordInfo = new AdRecordInfo();
        data.recordInfo.url = url;
        AdUtils.put(id, data);
        AdUtils.put(id, new AdInfo());
        AdUtils.put(id, recorder());
        Intent intent = new Intent(app, RewardVideoAdActivity.class);
        intent.putExtra("intentKey", "rewardVideo");
        intent.putExtra(ConfigKeys3.ENCODED_VALUE_10, id);
        return Robolectric.buildActivity(RewardVideoAdActivity.class, intent).setup();
    }

    static RewardVideoDelegate delegateOf(RewardVideoAdActivity activity) {
        return (RewardVideoDelegate) ((AdActivityDelegate) activity.delegate).delegate;
    }

    @Test
    public void theRewardVideoPlaysToItsEndReportsTheEndAndTheRewardOnceThenCloses() throws Exception {
        // Port 9 is never fetched. ShadowMediaPlayer plays the media info registered for this URL,
        // which is 3000 ms long with no preparation delay.
        String url = "http://127.0.0.1:9/reward.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityController<RewardVideoAdActivity> controller = open("ad-1", url);
        RewardVideoDelegate delegate = delegateOf(controller.get());
        TextureView texture = (TextureView) delegate.contentView.getChildAt(0);
        // Robolectric makes no surface by itself, so calling the listener directly is what starts
        // playback.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 720, 1280);
        ShadowLooper.idleMainLooper();
        MediaPlayer player = delegate.mediaPlayer;
        assertTrue(player != null && player.isPlaying());
        AdOverlayView overlay = (AdOverlayView) delegate.screen.adProvider;
        assertTrue(overlay.holder.adView.getParent() != null && overlay.skipButton != null && overlay.adListener != null);
        // The first back press shows the cancel view instead of finishing. closeView then
        // dismisses it and playback carries on.
        controller.get().onBackPressed();
        assertTrue(overlay.cancelView.getVisibility() == android.view.View.VISIBLE && !controller.get().isFinishing());
        overlay.cancelView.closeView.performClick();
        // Pausing the activity must stop the player, and resuming must restart it before the clock
        // is advanced.
        controller.pause();
        assertTrue(!player.isPlaying());
        controller.resume();
        // Five seconds of looper time covers the 3000 ms video.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(heard.toString(), 1, Collections.frequency(heard, "onVideoComplete"));
        assertEquals(heard.toString(), 1, Collections.frequency(heard, "onReward"));
        assertTrue(heard.contains("onAdShow"));
        // Twenty more seconds check that the end is not reported a second time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(heard.toString(), 1, Collections.frequency(heard, "onVideoComplete"));
        controller.get().onBackPressed();
        assertTrue(heard.contains("onAdClosed"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void anAdWithoutAVideoEndsTheActivityWithAnError() {
        // With a null video URL the activity reports onError and finishes during setup.
        ActivityController<RewardVideoAdActivity> controller = open("ad-2", null);
        assertTrue(heard.toString(), heard.contains("onError"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theVideoReportsItsFirstQuartileAndItsEndToTheTrackerUrls() throws Exception {
        final List<String> hits = new CopyOnWriteArrayList<String>();
        // Port 0 takes a free port. Each request's path is recorded and answered with 204 and no
        // body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws java.io.IOException {
                hits.add(ex.getRequestURI().getPath());
                ex.sendResponseHeaders(204, -1);
                ex.close();
            }
        });
        server.start();
        String url = "http://127.0.0.1:9/quartiles.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityController<RewardVideoAdActivity> controller = open("ad-3", url);
        // Trackers are set after open but before the surface appears, so playback still sees them.
        data.trackers = new HashMap();
        for (String event : new String[]{"video_first_quartile", "video_end"}) {
            TrackerEvent e = new TrackerEvent();
            e.urls.add("http://127.0.0.1:" + server.getAddress().getPort() + "/" + event);
            data.trackers.put(event, e);
        }
        TextureView texture = (TextureView) delegateOf(controller.get()).contentView.getChildAt(0);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 720, 1280);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Tracker requests arrive from other threads. The loop waits up to 50 × 100 ms = 5 s of
        // real time for both.
        for (int i = 0; i < 50 && hits.size() < 2; i++) {
            Thread.sleep(100);
        }
        server.stop(0);
        assertTrue(hits.toString(), hits.contains("/video_first_quartile") && hits.contains("/video_end"));
    }
}
