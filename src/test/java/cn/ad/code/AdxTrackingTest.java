package cn.ad.code;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.SensorEventBuilder;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/**
 * Each test runs a local HTTP server and checks the tracker requests it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class AdxTrackingTest {
    HttpServer server;
    /**
     * Written on the server's thread and read on the test thread, hence a copy-on-write list.
     */
    final List<String> hits = new CopyOnWriteArrayList<String>();
    CountDownLatch latch;
    String base;
    Activity activity;
    FrameLayout container;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, and backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws java.io.IOException {
                hits.add(ex.getRequestURI().toString());
                // A length of -1 sends the 204 with no body.
                ex.sendResponseHeaders(204, -1);
                ex.close();
                // Counted down only after the response is closed. Each test sets the latch just
                // before the action it waits for.
                if (latch != null) latch.countDown();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        SpConfig.appContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    AdData adData(String event, String url) {
        AdData data = new AdData();
        data.trackers = new HashMap();
        TrackerEvent e = new TrackerEvent();
        e.urls.add(url);
        data.trackers.put(event, e);
        // The landing URL also carries __DOWN_X__, so click tests can check that it is filled from
        // the touch.
        data.clickUrl = "https://landing.example/p?x=__DOWN_X__";
        // Source of the __STRAID__ value "s1".
        data.strategy.id = "s1";
        return data;
    }

    @Test
    public void clickReachesTrackerWithMacrosFilled() throws Exception {
        AdData data = adData("click", base + "/click?dx=__DOWN_X__&dy=__DOWN_Y__&ux=__UP_X__&w=__WIDTH__&h=__HEIGHT__&ts=__TS__&ca=__CLICKAREA__&st=__STRAID__");
        ExpressAdImpl ad = new ExpressAdImpl(new AdDataLoader(activity, new AdInfo(), null), data);
        View button = new View(activity);
        // 200 by 100, which become __WIDTH__ and __HEIGHT__.
        container.addView(button, new FrameLayout.LayoutParams(200, 100));
        button.setOnTouchListener(ad.touchListener);
        button.setOnClickListener(ad.touchListener);
        // Lets layout run so the view has its size before the touches.
        ShadowLooper.idleMainLooper();

        latch = new CountDownLatch(1);
        long t = SystemClock.uptimeMillis();
        // Down at (12, 34) and up at (15, 36) give dx=12, dy=34 and ux=15. The click fires on the
        // up.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 12, 34, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 15, 36, 0));
        ShadowLooper.idleMainLooper();

        assertTrue(latch.await(5, TimeUnit.SECONDS));
        String hit = hits.get(0);
        assertTrue(hit, hit.startsWith("/click?dx=12&dy=34&ux=15&w=200&h=100&ts="));
        assertTrue(hit, hit.endsWith("&ca=1&st=s1"));
        // No macro may be left unfilled.
        assertFalse(hit, hit.contains("__"));
        assertEquals("https://landing.example/p?x=12", data.clickUrl);
    }

    @Test
    public void showReportedOnceWhenViewVisible() throws Exception {
        // With an empty AdAreaInfo, __AD_LT_X__ comes out as -999.
        final AdData data = adData("impression", base + "/imp?ts=__TS__&l=__AD_LT_X__");
        final AdEventTracker tracker = new AdEventTracker(data, new AdAreaInfo());
        final int[] shown = new int[1];
        AdWebView sentinel = new AdWebView(activity);
        sentinel.setViewLifeCycleListener(new AdViewListener() {
            public void onViewShown(View view) {
                shown[0]++;
                tracker.reportImpression();
            }

            public void onViewHidden(View view) {
            }
        });
        latch = new CountDownLatch(1);
        container.addView(sentinel);
        ShadowLooper.idleMainLooper();
        assertEquals(1, shown[0]);
        // Detaching sets state -1 and reattaching fires onViewShown again, yet the second
        // reportImpression must not send a second request.
        container.removeView(sentinel);
        assertEquals(-1, sentinel.state);
        container.addView(sentinel);
        ShadowLooper.idleMainLooper();
        assertEquals(2, shown[0]);
        assertEquals(1, sentinel.state);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        // A third call, then 300 ms for any stray request to arrive before the hits are counted.
        tracker.reportImpression();
        Thread.sleep(300);
        assertEquals(1, hits.size());
        assertTrue(hits.get(0), hits.get(0).matches("/imp\\?ts=\\d+&l=-999"));
    }

    @Test
    public void shakePerformsClickOnce() throws Exception {
        AdData data = adData("click", base + "/click?sld=__SLD__&shake=__SHAKE__&xacc=__X_MAX_ACC__");
        data.shake = true;
        ExpressAdImpl ad = new ExpressAdImpl(new AdDataLoader(activity, new AdInfo(), null), data);
        container.setOnClickListener(ad.touchListener);
        ExposureAdView shake = new ExposureAdView();
        shake.adContainer = container;
        shake.adData = data;
        ShadowLooper.idleMainLooper();
        shake.startTracking(activity, new ClickTouchListener(ad));
        assertTrue(ExposureMonitor.getInstance().views.contains(shake));

        latch = new CountDownLatch(1);
        // An x acceleration of 20 is reported as xacc=2000, a factor of 100. The event is
        // delivered twice but must click once.
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(org.robolectric.shadows.ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{20f, 1f, 9.8f}).build();
        new SensorForwarder(ExposureMonitor.getInstance()).onSensorChanged(event);
        new SensorForwarder(ExposureMonitor.getInstance()).onSensorChanged(event);
        ShadowLooper.idleMainLooper();
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        Thread.sleep(300);
        assertEquals(1, hits.size());
        assertEquals("/click?sld=2&shake=1&xacc=2000", hits.get(0));
        // The monitor is a singleton, and stopTracking must take the view out of it.
        shake.stopTracking(false);
        assertFalse(ExposureMonitor.getInstance().views.contains(shake));
    }
}
