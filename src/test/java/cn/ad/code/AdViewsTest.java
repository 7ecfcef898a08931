package cn.ad.code;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests for the ad views. A local HTTP server answers every path with the same 64x36
 * PNG, so all icon and image loads succeed.
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {
    HttpServer server;
    String base;
    Activity activity;
    FrameLayout root;
    final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        // Set first so that code under test reading SpConfig.appContext sees the test application.
        SpConfig.appContext = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // The length header must match the body size sent below.
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                exchange.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        root = new FrameLayout(activity);
        activity.setContentView(root, new ViewGroup.LayoutParams(-1, -1));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    AdData adData(String name) {
        AdData d = new AdData();
        d.title = "Title " + name;
        d.description = "Desc " + name;
        d.appName = "App " + name;
        d.iconUrl = base + "/icon-" + name + ".png";
        d.imageUrls = Arrays.asList(base + "/img-" + name + ".png");
        // The first test expects data with this style to produce a FeedAdCardView.
        d.style = 103;
        return d;
    }

    /**
     * Image loads finish in real time rather than on the paused looper. So the looper is drained
     * 40 times with 50 ms sleeps, about 2 seconds, then once more.
     */
    void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    AdDataSource source(AdData d) {
        return new ExpressAdImpl(new AdDataLoader(activity, new AdInfo(), null), d);
    }

    @Test
    public void feedTemplateShowsTitleImageAndButton() throws Exception {
        AdData d = adData("feed");
        AdInfo info = new AdInfo();
        AdDataSource source = source(d);
        BaseAdView3 view = new AdStrategyFactory(activity, source, new DefaultAdView(info)).createStrategy();
        assertTrue(view instanceof FeedAdCardView);
        root.addView(view, new FrameLayout.LayoutParams(-1, -2));
        // The listener is set after adding the view; the exposure is only expected once the view
        // has settled.
        view.setViewInteractionListener(new AdViewListener2() {
            public void onClick() { events.add("click"); }
            public void onExpose(AdViewBase v, List list) { events.add("expose"); }
        });
        settle();
        FeedAdCardView card = (FeedAdCardView) view;
        assertEquals("Title feed", card.titleView3.getText().toString());
        assertEquals(source.getButtonText(), card.titleView.getText().toString());
        assertEquals(View.VISIBLE, card.bottomBarLayout.getVisibility());
        ImageView image = null;
        for (int i = 0; i < card.containerLayout.getChildCount(); i++) {
            if (card.containerLayout.getChildAt(i) instanceof ImageView) {
                image = (ImageView) card.containerLayout.getChildAt(i);
            }
        }
        assertNotNull(image);
        assertNotNull(image.getDrawable());
        assertNotNull(card.iconView.getDrawable());
        Outline outline = new Outline();
        card.mediaContainer.getBackground().setBounds(0, 0, card.mediaContainer.getWidth(), card.mediaContainer.getHeight());
        card.mediaContainer.getBackground().getOutline(outline);
        // Expected corner radius is 1.6% of the media width; a 500 px wide container gives 8 px.
        assertEquals(card.mediaContainer.getWidth() * 0.016f, outline.getRadius(), 0.01f);
        assertTrue(events.contains("expose"));
    }

    @Test
    public void splashShowsSkipCountdownAndFinishes() throws Exception {
        AdData d = adData("splash");
        SplashAdView splash = new SplashAdView(activity, d, 3);
        root.addView(splash, new FrameLayout.LayoutParams(-1, -1));
        final List<String> ticks = new ArrayList<String>();
        splash.setViewInteractionListener(new SplashInteractionListener() {
            public void onClick() { events.add("click"); }
            public void onExpose(AdViewBase v, List list) { events.add("expose"); }
            public void onCountdownTick(int s, long ms) { ticks.add("tick" + s); }
            public void onCountdownFinish() { events.add("finish"); }
        });
        settle();
        assertTrue(events.contains("expose"));
        assertNotNull(splash.adView);
        // The skip label starts at the countdown passed to SplashAdView and reads 2 after one
        // simulated second.
        assertEquals("跳过 3", splash.adView.skipText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("跳过 2", splash.adView.skipText.getText().toString());
        // Five more seconds run out the countdown. Ticks arrive only for 3, 2 and 1; then finish
        // fires and the splash removes itself from its parent.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("tick3", "tick2", "tick1"), ticks);
        assertTrue(events.contains("finish"));
        assertNull(splash.getParent());
    }

    @Test
    public void adxInterstitialShowsInDialogAndReportsShowAndClose() throws Exception {
        InterstitialAdImpl interstitial = new InterstitialAdImpl(activity, new AdInfo(), new AdEventListener4() {
            public void onAdLoaded(AdInstance result) { events.add("loaded"); }
            public void onAdClicked() { events.add("click"); }
            public void onAdClosed() { events.add("close"); }
            public void onAdShow() { events.add("show"); }
            public void onError(int type, int code, String msg) { events.add("error " + code); }
        });
        // The ad is assigned directly, so showAd needs no load.
        interstitial.ad = new ExpressAdImpl(new AdDataLoader(activity, new AdInfo(), interstitial), adData("dialog"));
        interstitial.showAd(activity);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof FeedAdView);
        // Showing reports only show; neither load nor click is reported.
        assertEquals(Arrays.asList("show"), events);
        dialog.dismiss();
        settle();
        assertEquals(Arrays.asList("show", "close"), events);
    }

    @Test
    public void aTemplateViewIsDestroyedWithItsActivity() throws Exception {
        // Clears the init guard so ActivityTracker.init registers again for this test's
        // application.
        ActivityTracker.initialized.set(false);
        ActivityTracker.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout content = new FrameLayout(controller.get());
        controller.get().setContentView(content);
        BaseAdView3 view = new AdStrategyFactory(controller.get(), source(adData("gone")), new DefaultAdView(new AdInfo())).createStrategy();
        content.addView(view);
        settle();
        // Destroying the activity must detach the template view from its parent.
        controller.pause().stop().destroy();
        assertNull(view.getParent());
    }
}
