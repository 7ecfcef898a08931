package cn.ad.code;

import android.app.Activity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoEventDispatcherTest {
    @Test
    public void quartileAndEndOfTheFullScreenVideoReachTheirTrackerUrls() throws Exception {
        final List<String> hits = new CopyOnWriteArrayList<String>();
        final CountDownLatch latch = new CountDownLatch(2);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws java.io.IOException {
                hits.add(ex.getRequestURI().getPath());
                ex.sendResponseHeaders(204, -1);
                ex.close();
                latch.countDown();
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AdData data = new AdData();
        data.trackers = new HashMap();
        String[] events = {"video_first_quartile", "video_end"};
        for (String event : events) {
            TrackerEvent e = new TrackerEvent();
            e.urls.add(base + "/" + event);
            data.trackers.put(event, e);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullScreenAdController screen = new FullScreenAdController(activity, new AdInfo(), data, null, new VideoAdView(activity), null, true);
        VideoEventDispatcher dispatcher = new VideoEventDispatcher(screen.adProvider, screen.adCallback);
        dispatcher.onProgress(300, 1000);
        dispatcher.onVideoComplete();
        ShadowLooper.idleMainLooper();
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        server.stop(0);
        assertEquals(2, hits.size());
        assertTrue(hits.toString(), hits.contains("/video_first_quartile") && hits.contains("/video_end"));
    }
}
