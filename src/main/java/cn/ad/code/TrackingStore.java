package cn.ad.code;

import android.content.Context;

public class TrackingStore extends AbstractAdView {
    public final String batch;

    public TrackingStore(Context context, String batch) {
        super(context);
        this.batch = batch;
    }

    /**
     * Uploads stored "tk" events in batches of up to 50 until none remain. It stops at the first
     * non-200 reply or when nothing is deleted, leaving the remaining events stored.
     */
    public static void flush(MessageProcessor processor) {
        while (true) {
            String[] batch = processor.database.queryEvents("tk", 50);
            if (batch == null) {
                return;
            }
            ApiResultBase result = new TrackingStore(processor.context, batch[1]).request();
            // batch[0] is the bound passed to deleteEventsUpTo. batch[1] is what the request
            // carries.
            if (result.getCode() != 200 || processor.database.deleteEventsUpTo(batch[0]) <= 0) {
                return;
            }
        }
    }

    @Override
    public String getCacheKey() {
        return EncryptedConstants.trackPath;
    }

    @Override
    public String getFallbackUrl() {
        return batch;
    }

    @Override
    public Object transform(Object value) {
        return value;
    }
}
