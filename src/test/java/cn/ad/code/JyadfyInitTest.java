package cn.ad.code;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jy.ad.sdk.IJySDKListener;
import cn.jy.ad.sdk.model.JyConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JyadfyInitTest {
    final List<String> calls = new ArrayList<String>();
    final IJySDKListener listener = new IJySDKListener() {
        @Override
        public void onSuccess() {
            calls.add("success");
        }

        @Override
        public void onFailed(String msg) {
            calls.add("failed " + msg);
        }
    };
    Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // SDK state lives in statics that survive between tests, so each test starts
        // uninitialised.
        SdkLauncher.initialized.set(false);
        SpConfig.appId = null;
        SdkVersion.adManager = null;
        SpConfig.appContext = null;
        SpConfig.initStarted = false;
        AdUtils.store = null;
        SdkInitializer.config.enabled = false;
        DeviceInfo.uid = null;
    }

    @Test
    public void initWithAppIdTellsListenerOnceAndStoresState() {
        // The second init is ignored: the listener hears once, and the first config's values stay.
        Jyadfy.init(new Object[]{app, new JyConfig("1000001", "user-1", 7), listener});
        Jyadfy.init(new Object[]{app, new JyConfig("1000002", "user-2", 8), listener});

        assertEquals(1, calls.size());
        assertEquals("success", calls.get(0));
        assertTrue(SdkLauncher.initialized.get());
        assertEquals("1000001", SpConfig.getAppId());
        // The JyConfig's third value lands in SdkLauncher.sids, and its second value in
        // SpConfig.sdkVersion.
        assertEquals(7, SdkLauncher.sids);
        assertEquals("user-1", SpConfig.sdkVersion);
        assertEquals(app, SpConfig.appContext);
    }

    @Test
    public void emptyAppIdFailsAndLeavesSdkUninitialised() {
        // Five-argument form: app, app id, channel, listener, int. An empty app id reports failure
        // and leaves the SDK uninitialised.
        Jyadfy.init(new Object[]{app, "", "channel", listener, Integer.valueOf(0)});

        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("failed"));
        assertFalse(SdkLauncher.initialized.get());
    }

    @Test
    public void startUpFillsDeviceIdsAndDropsUnreachableBaseUrl() throws Exception {
        // Stores a base URL on a port nothing listens on. Start-up is expected to remove it.
        AdUtils.saveString(app, "kbu", "http://127.0.0.1:1/jy");
        Jyadfy.init(new Object[]{app, new JyConfig("1000001", "user-1", 7), listener});

        // Start-up runs in the background, so this polls for up to 5 s until kbu is gone and both
        // app_id and uid are saved.
        for (int i = 0; i < 100 && (AdUtils.getValue(app, "kbu") != null || AdUtils.getValue(app, "app_id") == null
                || AdUtils.getValue(app, "uid") == null); i++) {
            Thread.sleep(50);
        }
        assertEquals("1000001", AdUtils.getValue(app, "app_id"));
        assertNull(AdUtils.getValue(app, "kbu"));
        // The fallback id is cleared along with the dropped base URL.
        assertNull(SdkInitializer.config.fallbackId);
        assertNotNull(DeviceInfo.uid);
        // The generated uid is also persisted under "uid".
        assertEquals(DeviceInfo.uid, AdUtils.getValue(app, "uid"));
        assertTrue(DeviceInfo.networkType >= 0);
    }
}
