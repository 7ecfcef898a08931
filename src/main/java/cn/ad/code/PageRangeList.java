/*
 * Parses a JSON array of objects with integer "i" and string "pn" into RangeEntry items, keeping
 * only entries with a non-negative index and a non-empty "pn". Example:
 * [{"i":0,"pn":"a"},{"i":-1,"pn":"b"}] yields one entry. An empty array, or one where nothing is
 * kept, gives a list whose ranges stays null; malformed JSON, a missing key or a non-object
 * element makes parse return null instead.
 */
package cn.ad.code;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageRangeList {
    public List<RangeEntry> ranges;

    /**
     * @param content a JSON array of objects holding "i" and "pn"
     */
    public static PageRangeList parse(final String content) {
        try {
            final JSONArray array = new JSONArray(content);
            final PageRangeList list = new PageRangeList();
            if (array.length() > 0) {
                final List<RangeEntry> result = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    final JSONObject jsonObject = array.getJSONObject(i);
                    if (jsonObject != null) {
                        final int index = jsonObject.getInt("i");
                        final String entry = jsonObject.getString("pn");
                        if (index >= 0 && !TextUtils.isEmpty(entry)) {
                            result.add(new RangeEntry(index, entry));
                        }
                    }
                }

                if (!result.isEmpty()) {
                    list.ranges = result;
                }
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
