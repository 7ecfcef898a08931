package cn.ad.code;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class EventQueueTest {
    MessageProcessor processor;

    @Before
    public void reset() {
        // Clearing the singleton gives each test a fresh database.
        TrackingDatabase.instance = null;
        processor = new MessageProcessor(RuntimeEnvironment.getApplication());
    }

    @Test
    public void failedSendKeepsEventsAndBatchesAreHandedOnInOrder() throws Exception {
        for (int i = 0; i < 60; i++) {
            processor.enqueue(new JSONObject().put("i", i));
        }
        // The send is expected to fail here, so all 60 events must stay queued.
        TrackingStore.flush(processor);

        // batch[0] marks the end of the batch and batch[1] holds its JSON array. A batch holds at
        // most 50 events, oldest first, and deleting up to the mark reports the 10 left.
        String[] batch = processor.database.queryEvents("tk", 50);
        JSONArray first = new JSONArray(batch[1]);
        assertEquals(50, first.length());
        assertEquals(0, first.getJSONObject(0).getInt("i"));
        assertEquals(10, processor.database.deleteEventsUpTo(batch[0]));

        JSONArray rest = new JSONArray(processor.database.queryEvents("tk", 50)[1]);
        assertEquals(10, rest.length());
        assertEquals(50, rest.getJSONObject(0).getInt("i"));
    }

    @Test
    public void insertReportsAtMostOneBatchAndEmptyQueueGivesNoBatch() throws Exception {
        // An empty table gives null, not an empty batch.
        assertNull(processor.database.queryEvents("tk", 50));
        int count = 0;
        for (int i = 0; i < 55; i++) {
            // insertEvent reports the pending count capped at one batch, so 55 inserts return 50.
            count = processor.database.insertEvent(new JSONObject().put("i", i));
        }
        assertEquals(50, count);
    }
}
