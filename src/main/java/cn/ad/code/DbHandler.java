/*
 * A Handler on the given looper that runs database work for a MessageQueueWorker: message 3
 * flushes the worker callback's tracking store, and message 4 deletes every row of the "tk" table.
 * Other message codes are ignored, and exceptions are swallowed.
 */
package cn.ad.code;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DbHandler extends Handler {
    public final MessageQueueWorker service;

    public DbHandler(MessageQueueWorker sdkProcessorService, Looper looper) {
        super(looper);
        this.service = sdkProcessorService;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            int what = message.what;

            if (what == 3) {
                MessageQueueWorker service_i = this.service;
                TrackingStore.flush(service_i.callback);
            } else if (what == 4) {
                MessageQueueWorker service_j = this.service;
                TrackingDatabase db = service_j.callback.database;
                if (db != null) {
                    // A null where-clause deletes all rows; nothing happens when the database has
                    // not been created.
                    db.helper.getReadableDatabase().delete("tk", null, null);
                }
            }
        } catch (Exception unused) {
        }
    }
}
