package cn.ad.code;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FrequencyRulesTest {
    Executor saved;
    LocalStorage storage;

    @Before
    public void setUp() {
        saved = ThreadPools.cachedExecutor;
        // Runs background writes inline, so counters are stored before the next check reads them.
        ThreadPools.cachedExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };
        SpConfig.appContext = RuntimeEnvironment.getApplication();
        storage = new LocalStorage("limits", 0);
    }

    @After
    public void tearDown() {
        // The executor is a shared static, so it is restored for other tests.
        ThreadPools.cachedExecutor = saved;
    }

    @Test
    public void requestsCountPerDayAndSpaceOutByInterval() {
        // True means blocked. With 2 shows recorded, a daily cap of 2 blocks with reason 1004, a
        // cap of 3 does not, and a cap of 0 never blocks.
        assertFalse(storage.checkRequestLimit("u1", 2));
        storage.recordShow("u1");
        storage.recordShow("u1");
        assertTrue(storage.checkRequestLimit("u1", 2));
        assertEquals("1004", storage.lastReason);
        assertFalse(storage.checkRequestLimit("u1", 3));
        assertFalse(storage.checkRequestLimit("u1", 0));

        // Shows just recorded fall inside a 60-second interval, giving reason 1003. An interval of
        // 0, or a slot with no shows, never blocks.
        assertTrue(storage.checkInterval("u1", 60));
        assertEquals("1003", storage.lastReason);
        assertFalse(storage.checkInterval("u1", 0));
        assertFalse(storage.checkInterval("u2", 60));
    }

    @Test
    public void showsAndClicksCountOnlyToday() {
        // The counter key is the prefix plus the slot id, stored against today's date.
        storage.incrementCounter(storage.today(), "api_i_dsh" + "u1");
        assertTrue(storage.checkShowLimit("u1", 1));
        assertEquals("1005", storage.lastReason);
        storage.incrementCounter(storage.today(), "api_i_dcl" + "u1");
        assertTrue(storage.checkClickLimit("u1", 1));
        assertEquals("1001", storage.lastReason);

        // The stored value is date_count, so a count dated another day does not block.
        storage.saveValue("api_i_dsh" + "u1", "20000101_5");
        assertFalse(storage.checkShowLimit("u1", 1));
    }

    @Test
    public void failuresBlockWithinWindowUntilCleared() {
        // One failure is under the limit of 2. The second one blocks, with reason 1002.
        storage.recordHourlyFail("u1");
        assertFalse(storage.checkHourlyLimit("u1", 2, 30));
        storage.recordHourlyFail("u1");
        assertTrue(storage.checkHourlyLimit("u1", 2, 30));
        assertEquals("1002", storage.lastReason);

        // After clearExpired with -1, the recorded failures no longer block.
        storage.clearExpired("u1", -1);
        assertFalse(storage.checkHourlyLimit("u1", 2, 30));
    }
}
