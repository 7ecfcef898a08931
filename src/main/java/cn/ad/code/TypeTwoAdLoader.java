package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

public class TypeTwoAdLoader extends NativeLoaderBase {

    public TypeTwoAdLoader(Context activity, int count, NativeAdListener2 listener) {
        super(activity, count, listener);
    }


    @Override
    public void onSuccess(String newKey, AdRecord record) {
        // 同步优先级到已解析的广告位
        ParsedSlotRegistry registry = ParsedSlotRegistry.instance;
        int priority = record.priority;
        if (registry.parsedSlots != null && !TextUtils.isEmpty(newKey)) {
            if (registry.parsedSlots.containsKey(newKey)) {
                ParsedSlot slot = (ParsedSlot)registry.parsedSlots.get(newKey);
                if (slot != null) {
                    slot.priority = priority;
                }
            }
        }

        super.onSuccess(newKey, record);
    }


    @Override
    public int getType() {
        return 2;
    }
}
