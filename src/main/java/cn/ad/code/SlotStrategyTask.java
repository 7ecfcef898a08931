package cn.ad.code;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@AdComponent
public class SlotStrategyTask extends AbstractAdView {
    public final AdSlotConfig slot;

    public SlotStrategyTask(Context context, AdSlotConfig slot) {
        super(context, AdStorage.getStore());
        this.slot = slot;
    }

    @Override
    public String getCacheKey() {
        return EncryptedConstants.requestTag;
    }

    @Override
    public String getFallbackUrl() {
        try {
            JSONObject json = new JSONObject();
            json.put(KeyConstants.CODE_ID, slot.codeId);
            json.put(KeyConstants.SLOT_MODE, slot.adSlotMode);
            json.put(KeyConstants.STRATEGY_TIME, AdFactory.adHelper.getCacheTimestamp(slot.codeId));
            return SubstitutionCipher.encode(json.toString());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Object transform(Object data) {
        ApiResultBase result = (ApiResultBase) data;
        AdRecord record = new AdRecord();
        // The status starts as the HTTP code, or -1 when there is no result.
        record.status = result != null ? result.getCode() : -1;
        record.adName = "http error";
        // A 200 with valid JSON saves the new strategy but still records no match until a list is
        // found. Bad JSON records a JSON error.
        if (record.status == 200) {
            try {
                JSONObject json = new JSONObject((String) result.getData());
                AdFactory.adHelper.saveCache(slot.codeId, json.optLong(KeyConstants.STRATEGY_TIME),
                        json.optJSONArray(KeyConstants.STRATEGY_LIST));
                record.status = AdErrorCode.SDK_NO_AD_MATCH.code;
                record.adName = AdErrorCode.SDK_NO_AD_MATCH.message;
            } catch (Exception e) {
                record.status = AdErrorCode.HTTP_JSON_ERROR.code;
                record.adName = AdErrorCode.HTTP_JSON_ERROR.message;
            }
        }
        ArrayList cachedFlags = new ArrayList();
        // Runs after saveCache, so a fresh strategy is already used. A non-null list sets status
        // to 0 and replaces any earlier error.
        List levels = AdHelper.loadAdList(slot.codeId, slot, cachedFlags);
        if (levels != null) {
            record.status = 0;
            record.extras = levels;
            record.cached = cachedFlags.size() > 0;
        }
        return record;
    }
}
