package cn.ad.code;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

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

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jy.ad.sdk.activity.ADActivity;
import cn.jy.ad.sdk.model.JyConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LandingDownloadTest {
    /**
     * 600 KB = 614400 bytes, which takes 38 writes of 16 KB. That gives the download several
     * progress updates.
     */
    final byte[] apk = new byte[600 * 1024];
    HttpServer server;
    String base;
    Application app;
    final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    final List<Integer> maxProgress = Collections.synchronizedList(new ArrayList<Integer>());

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SdkLauncher.initialized.set(false);
        SpConfig.appContext = null;
        // The SDK must be initialised for the landing page and download paths. No listener is
        // passed.
        Jyadfy.init(new Object[]{app, new JyConfig("1000001", "user-1", 0), null});
        // A fresh DownloadCenter, so tasks and pendingKeys start empty.
        GlobalRegistry.registry = new DownloadCenter();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // A Range of bytes=0-0 is a size probe: the reply is one byte, with Content-Range
                // giving the full 614400. Any request with a Range header gets 206.
                String range = exchange.getRequestHeaders().getFirst("Range");
                int length = apk.length;
                if ("bytes=0-0".equals(range)) {
                    length = 1;
                    exchange.getResponseHeaders().add("Content-Range", "bytes 0-0/" + apk.length);
                }
                exchange.sendResponseHeaders(range != null ? 206 : 200, length);
                OutputStream out = exchange.getResponseBody();
                try {
                    // Streams 16 KB chunks with a 5 ms pause, so progress can be seen
                    // mid-download.
                    for (int off = 0; off < length; off += 16384) {
                        out.write(apk, off, Math.min(16384, length - off));
                        out.flush();
                        Thread.sleep(5);
                    }
                } catch (Exception ignored) {
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    ADActivity openLandingPage(String url) {
        LandingPageDelegate.open(app, url);
        // LandingPageDelegate must start ADActivity. Its intent is reused to build the activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ADActivity.class, started).setup().get();
    }

    Intent awaitInstallIntent() throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for up to 500 × 20 ms = 10 s until the installer's ACTION_VIEW intent starts. Each
        // round idles the main looper and records every notification's max progress.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                maxProgress.add(shadowOf(n).getMax());
            }
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                return intent;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void landingPageDelegateLoadsTheUrlItWasHanded() {
        ADActivity activity = openLandingPage("https://landing.example/page.html");
        // The WebView is the first child of the content view.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://landing.example/page.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void jyMessageDownloadsTheApkWithProgressAndOpensTheInstaller() throws Exception {
        ADActivity activity = openLandingPage(base + "page.html");
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String url = base + "game.apk";
        // A console message starting with "Jy:" carries JSON, with the download URL under the key
        // held in encodedString14.
        String message = "Jy:{\"" + EncodedStringConstants.encodedString14 + "\":\"" + url + "\"}";
        shadowOf(webView).getWebChromeClient().onConsoleMessage(new ConsoleMessage(message, "page.html", 1, ConsoleMessage.MessageLevel.LOG));

        // The message must register exactly one download task right away.
        assertEquals(1, GlobalRegistry.registry.tasks.size());
        Intent install = awaitInstallIntent();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's JyFileProvider authority.
        assertEquals(app.getPackageName() + ".JyFileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith(".apk"));
        // Some notification's max equals the APK length, so progress is counted in bytes.
        assertTrue(maxProgress.contains(apk.length));
    }

    @Test
    public void packageAddedAfterTheInstallIsReportedAsInstalled() throws Exception {
        AdData data = new AdData();
        data.packageName = "com.example.game";
        // The callback is registered under the AdData's package name.
        GlobalRegistry.registry.register(data, new DownloadCallback() {
            public void onStart() {
                events.add("start");
            }

            public void onFinish(CacheKey task) {
                events.add("finish");
            }

            public void onUpdate(CacheKey task, long loadedSize, int percent) {
            }

            public void onStatus(int statusCode) {
                events.add("status " + statusCode);
            }

            public void onCancel(CacheKey task) {
                events.add("cancel");
            }
        });
        SerializableRecord record = new SerializableRecord();
        // extra carries the download URL, and key carries the package name the callback was
        // registered under.
        record.extra = base + "game.apk";
        record.key = "com.example.game";
        record.type = "Game";
        GlobalRegistry.registry.dispatch(record);
        assertNotNull(awaitInstallIntent());
        // After the install intent, the package's md5 waits in pendingKeys until the package
        // appears.
        assertTrue(GlobalRegistry.registry.pendingKeys.contains(AdViewUtils.md5("com.example.game")));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        // Installing the package and broadcasting PACKAGE_ADDED must clear pendingKeys and send
        // status 1 after start and finish.
        shadowOf(app.getPackageManager()).installPackage(info);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(GlobalRegistry.registry.pendingKeys.isEmpty());
        assertEquals("[start, finish, status 1]", events.toString());
    }
}
