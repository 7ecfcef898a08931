package cn.ad.code;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import cn.jy.ad.sdk.model.JyConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
    Application app;
    File logDir;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // Clears the started flag so each test's init runs the startup again.
        SdkLauncher.initialized.set(false);
        logDir = new File(app.getFilesDir() + SdkConstants.CRASH_LOG_DIR);
    }

    @Test
    public void startUpInstallsHandlerThatWritesCrashFileAndChains() throws Exception {
        final List<Throwable> chained = new ArrayList<Throwable>();
        // A prior handler that throws proves chaining: its exception must come out of the new
        // handler after the crash file is written.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                chained.add(e);
                throw new IllegalStateException("previous handler");
            }
        });
        Jyadfy.init(new Object[]{app, new JyConfig("1000001", "user-1", 0), null});

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashReporter2);
        RuntimeException boom = new RuntimeException("boom");
        // fail() runs only if the previous handler's exception did not propagate.
        try {
            handler.uncaughtException(Thread.currentThread(), boom);
            fail();
        } catch (IllegalStateException expected) {
        }

        assertSame(boom, chained.get(0));
        File[] files = logDir.listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("crash-"));
        JSONObject json = new JSONObject(CrashReporter.getInstance().readFileContent(files[0]));
        assertTrue(json.length() > 0);
    }

    @Test
    public void cleanerDropsOtherFilesAndAllCrashFilesFromFiveOn() throws Exception {
        CacheCleaner cleaner = new CacheCleaner();
        cleaner.context = app;
        // Points the logger at the directory the cleaner sweeps.
        CrashLogger.getInstance().path = logDir.getPath();
        logDir.mkdirs();
        new File(logDir, "other.log").createNewFile();
        for (int i = 0; i < 2; i++) {
            FileWriter writer = new FileWriter(new File(logDir, "crash-" + i));
            writer.write("{}");
            writer.close();
        }
        // Files not named crash-* are deleted, and two crash files are kept.
        cleaner.clearOldFiles();
        Thread.sleep(500);
        assertFalse(new File(logDir, "other.log").exists());
        assertEquals(2, logDir.listFiles().length);

        // Three more make five crash files, and at five every one is removed, including the two
        // holding JSON.
        for (int i = 2; i < 5; i++) {
            new File(logDir, "crash-x" + i).createNewFile();
        }
        cleaner.clearOldFiles();
        assertEquals(0, logDir.listFiles().length);
    }
}
