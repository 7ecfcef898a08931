package cn.ad.code;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A local server serves a fixed random payload, honours Range requests and counts the bytes it
 * sends.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {
    /**
     * 1536 KiB, which the engine splits into exactly two blocks.
     */
    final byte[] content = new byte[1536 * 1024];
    /**
     * Reset before a resumed run, so a count below content.length shows that only the missing part
     * was fetched.
     */
    final AtomicLong served = new AtomicLong();
    /**
     * Set on the test thread and read on the server thread.
     */
    volatile int pauseMillis;
    HttpServer server;
    String base;
    File dir;

    @Before
    public void setUp() throws Exception {
        // A fixed seed keeps the payload the same on every run.
        new Random(7).nextBytes(content);
        dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                if (exchange.getRequestURI().getPath().endsWith("missing")) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                String range = exchange.getRequestHeaders().getFirst("Range");
                long start = 0;
                long end = content.length - 1;
                if (range != null) {
                    // Skips "bytes=" (6 chars). An open end means the last byte, so "bytes=1000-"
                    // serves 1000 to 1572863.
                    String[] parts = range.substring(6).split("-");
                    start = Long.parseLong(parts[0]);
                    if (parts.length > 1 && parts[1].length() > 0) {
                        end = Long.parseLong(parts[1]);
                    }
                    exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + content.length);
                }
                // The range is inclusive: bytes 0-99 is 100 bytes.
                int length = (int) (end - start + 1);
                served.addAndGet(length);
                exchange.sendResponseHeaders(range != null ? 206 : 200, length);
                OutputStream out = exchange.getResponseBody();
                try {
                    // Sent in 16 KiB chunks. A 30 ms pause per chunk holds the transfer near 530
                    // KiB/s, slow enough to cancel partway.
                    for (int off = 0; off < length; off += 16384) {
                        out.write(content, (int) start + off, Math.min(16384, length - off));
                        out.flush();
                        if (pauseMillis > 0) {
                            Thread.sleep(pauseMillis);
                        }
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

    /**
     * Records callback order: "start", then "prepared" or "resume" from a breakpoint, then one
     * "block" per finished segment. status is set only by onEnd.
     */
    static class Recorder extends AdEventListener {
        final List<String> events = new ArrayList<String>();
        long total;
        DownloadStatus status;
        Exception cause;

        @Override
        public void onAdLoad(CacheKey key) {
            events.add("start");
        }

        @Override
        public void onCompleteMap(CacheKey key, int index, java.util.Map extra) {
        }

        @Override
        public void onAdStateChanged(CacheKey key, int index, int code, java.util.Map extra) {
        }

        @Override
        public void onPrepared(CacheKey key, CacheEntry entry, boolean fromBreakpoint, ResultData model) {
            events.add(fromBreakpoint ? "resume" : "prepared");
        }

        @Override
        public void onSegmentProgress(CacheKey key, int index, long bytes, ElapsedTimer timer) {
        }

        @Override
        public void onProgress(CacheKey key, long totalBytes, ElapsedTimer timer) {
            total = totalBytes;
        }

        @Override
        public void onSegmentEnd(CacheKey key, int index, TimeWindow block, ElapsedTimer timer) {
            events.add("block");
        }

        @Override
        public void onEnd(CacheKey key, DownloadStatus status, Exception cause, ElapsedTimer timer) {
            this.status = status;
            this.cause = cause;
        }
    }

    /**
     * Polls up to 500 times, 20 ms apart, about 10 s in all, running tasks posted to the main
     * looper, which run only when it is idled here. Unfinished recorders are returned as they are,
     * so the asserts report it.
     */
    Recorder await(Recorder recorder) throws InterruptedException {
        for (int i = 0; i < 500 && recorder.status == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return recorder;
    }

    byte[] read(File file) throws Exception {
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        int off = 0;
        while (off < bytes.length) {
            off += in.read(bytes, off, bytes.length - off);
        }
        in.close();
        return bytes;
    }

    @Test
    public void fileDownloadsInBlocksAndArrivesWhole() throws Exception {
        CacheKey task = new CacheKey(base + "app.apk", dir, "app.apk");
        Recorder recorder = new Recorder();
        task.enqueue(recorder);
        await(recorder);

        assertEquals(DownloadStatus.COMPLETED, recorder.status);
        assertEquals(Arrays.asList("start", "prepared", "block", "block"), recorder.events);
        assertEquals(content.length, recorder.total);
        assertArrayEquals(content, read(task.getFile()));
    }

    @Test
    public void stoppedDownloadResumesFromItsBreakpoint() throws Exception {
        pauseMillis = 30;
        CacheKey task = new CacheKey(base + "slow.apk", dir, "slow.apk");
        Recorder first = new Recorder();
        task.enqueue(first);
        // Lets at least 200 KiB arrive before cancelling, so a breakpoint exists.
        for (int i = 0; i < 1000 && first.total < 200 * 1024; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(first.total >= 200 * 1024);
        task.cancel();
        await(first);
        assertEquals(DownloadStatus.CANCELED, first.status);

        pauseMillis = 0;
        served.set(0);
        // A fresh task for the same URL, directory and name must pick up the saved breakpoint.
        CacheKey again = new CacheKey(base + "slow.apk", dir, "slow.apk");
        Recorder second = new Recorder();
        again.enqueue(second);
        await(second);

        assertEquals(DownloadStatus.COMPLETED, second.status);
        assertTrue(second.events.contains("resume"));
        assertTrue(served.get() < content.length);
        assertArrayEquals(content, read(again.getFile()));
    }

    @Test
    public void missingFileEndsInErrorWithServerCause() throws Exception {
        Recorder recorder = new Recorder();
        new CacheKey(base + "missing", dir, "missing.apk").enqueue(recorder);
        await(recorder);

        assertEquals(DownloadStatus.ERROR, recorder.status);
        assertEquals(404, ((ServerException) recorder.cause).responseCode);
    }

    @Test
    public void diskCacheStoresAndReturnsEntryAcrossReopen() throws Exception {
        File cacheDir = new File(dir, "disk");
        // Written, committed and closed, then read through a new instance to show the entry
        // persisted. An unknown key gives null.
        DiskCache cache = DiskCache.open(cacheDir, 1, 1, 1024 * 1024);
        StreamWriter writer = cache.edit("key1");
        OutputStream out = writer.openStream(0);
        out.write(content, 0, 1000);
        out.close();
        writer.commit();
        cache.close();

        DiskCache reopened = DiskCache.open(cacheDir, 1, 1, 1024 * 1024);
        MultiFileStream stream = reopened.get("key1");
        assertArrayEquals(Arrays.copyOf(content, 1000), read(stream.files[0]));
        assertEquals(null, reopened.get("other"));
    }
}
