package cn.ad.code;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {

    @Before
    public void setUp() {
        SpConfig.appContext = RuntimeEnvironment.getApplication();
    }

    static JSONObject item(int value) throws Exception {
        return new JSONObject().put(StringDecryptor.PLACEHOLDER, value);
    }

    @Test
    public void strategyCacheKeepsLevelsSortedByPriceAndDropsAnEmptyList() throws Exception {
        // Saves two levels: the first holds items 3 and 8, the second holds item 2.
        JSONArray levels = new JSONArray()
                .put(new JSONArray().put(item(3)).put(item(8)))
                .put(new JSONArray().put(item(2)));
        assertTrue(AdFactory.adHelper.saveCache("slot1", 77L, levels));

        // A fresh AdHelper reads back 77, so the saved strategy outlives the instance that saved
        // it.
        AdHelper reloaded = new AdHelper();
        assertEquals(77L, reloaded.getCacheTimestamp("slot1"));
        AdSlotConfig config = new AdSlotConfig();
        config.adSlotMode = 2;
        List groups = AdHelper.loadAdList("slot1", config, new ArrayList());
        assertEquals(2, groups.size());
        List first = (List) groups.get(0);
        // The first level comes back with 8 ahead of 3, the reverse of the saved order. typeCode
        // reads 2 even though the JSON set only the placeholder key.
        assertEquals(8, ((AdInfo) first.get(0)).directType);
        assertEquals(3, ((AdInfo) first.get(1)).directType);
        assertEquals(2, ((AdInfo) first.get(0)).typeCode);

        // Saving an empty array clears the slot: the list becomes null and the timestamp 0.
        AdFactory.adHelper.saveCache("slot1", 78L, new JSONArray());
        assertNull(AdHelper.loadAdList("slot1", config, new ArrayList()));
        assertEquals(0L, new AdHelper().getCacheTimestamp("slot1"));
    }

    @Test
    public void waterfallOfUnknownNetworksEndsInTheConvertedError() {
        final List<Object> failure = new ArrayList<Object>();
        AdInstanceLoader loader = new AdInstanceLoader(SpConfig.appContext, new AdEventListener4() {
            public void onAdLoaded(AdInstance result) {
                failure.add("loaded");
            }
            public void onAdClicked() {
            }
            public void onAdClosed() {
            }
            public void onAdShow() {
            }
            public void onError(int type, int code, String msg) {
                failure.add(code);
                failure.add(msg);
            }
        }, 0);
        AdInfo unknown = new AdInfo();
        // 99 is not a network this loader knows, so the only level fails.
        unknown.directType = 99;
        List level = new ArrayList();
        level.add(unknown);
        List levels = new ArrayList();
        levels.add(level);
        loader.loadAds("slot2", levels);

        // Exactly one onError and no onAdLoaded. The message is the code, a colon, and text.
        assertEquals(2, failure.size());
        assertEquals(-2002001, failure.get(0));
        assertEquals("-2002001:请稍后再试", failure.get(1));
    }
}
