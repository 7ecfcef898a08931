package cn.ad.code;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    HttpServer server;
    int status;
    int hits;
    String reply;
    String method;
    String body;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Records the hit count, method and body for the assertions. Each test sets status
                // and reply before it sends a request.
                hits++;
                method = exchange.getRequestMethod();
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                int b;
                while ((b = in.read()) != -1) {
                    bytes.write(b);
                }
                body = bytes.toString("UTF-8");
                // reply must be set before any request reaches the server, or getBytes throws.
                byte[] out = reply.getBytes("UTF-8");
                exchange.sendResponseHeaders(status, out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
        // Requests go to the URL held in config.userId, so this routes every call to the local
        // server.
        SdkInitializer.config.userId = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so later tests do not target the stopped server.
        SdkInitializer.config.userId = null;
    }

    @Test
    public void requestPostsItsBodyAndParsesTheReply() {
        status = 200;
        // The result code sits under the key named by CryptoKeys.keyA.
        reply = "{\"" + CryptoKeys.keyA + "\":403}";
        // TrackingStore POSTs its payload unchanged.
        ApiResultBase result = new TrackingStore(RuntimeEnvironment.getApplication(), "[{}]").request();
        assertEquals("POST", method);
        assertEquals("[{}]", body);
        assertEquals(403, result.getCode());

        // RemoteConfigTask uses GET against the same base URL.
        ApiResultBase get = new RemoteConfigTask(RuntimeEnvironment.getApplication()).request();
        assertEquals("GET", method);
        assertEquals(403, get.getCode());
    }

    @Test
    public void nonOkStatusAndRefusedConnectionEndInErrors() {
        status = 503;
        reply = "busy";
        // A non-200 status becomes the result code.
        assertEquals(503, new RemoteConfigTask(RuntimeEnvironment.getApplication()).request().getCode());

        // With the server stopped the connection is refused, which gives code -1 and no data.
        server.stop(0);
        ApiResultBase refused = new RemoteConfigTask(RuntimeEnvironment.getApplication()).request();
        assertEquals(-1, refused.getCode());
        assertNull(refused.getData());
    }

    @Test
    public void replyAndInstalledAppListParsing() {
        assertEquals(404, ApiResult.parse("{\"" + CryptoKeys.keyA + "\":404}").getCode());
        // A reply that is not JSON gives 100007.
        assertEquals(100007, ApiResult.parse("not json").getCode());

        // Entries with i of -1 or an empty pn are dropped, so only "a.b" remains.
        PageRangeList list = PageRangeList.parse("[{\"i\":1,\"pn\":\"a.b\"},{\"i\":-1,\"pn\":\"c\"},{\"i\":2,\"pn\":\"\"}]");
        assertEquals(1, list.ranges.size());
        assertEquals("a.b", list.ranges.get(0).packageName);
        // An empty array gives a list with null ranges, while an entry without pn makes parse
        // return null.
        assertNull(PageRangeList.parse("[]").ranges);
        assertNull(PageRangeList.parse("[{\"i\":1}]"));
    }

    @Test
    public void pluginUpdateKeepsTheDownloadOnlyWhenItsMd5Matches() throws Exception {
        status = 200;
        reply = "plugin-bytes";
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/plugin.apk";
        File plugin = AdFileCache.getTempFile(RuntimeEnvironment.getApplication());
        StringPair update = new StringPair();
        update.second = url;

        // With a wrong md5 the download is tried twice (2 hits) and then deleted. downloadAttempts
        // is reset so each case starts from zero.
        update.first = "0000";
        AdFileCache.downloadAttempts = 0;
        new ResultHandler(RuntimeEnvironment.getApplication()).onResult(update);
        assertEquals(2, hits);
        assertFalse(plugin.exists());

        // With a matching md5 the file is kept, holding exactly the served bytes.
        update.first = AdViewUtils.md5(reply);
        AdFileCache.downloadAttempts = 0;
        new ResultHandler(RuntimeEnvironment.getApplication()).onResult(update);
        assertEquals(reply, new String(java.nio.file.Files.readAllBytes(plugin.toPath()), "UTF-8"));
    }
}
