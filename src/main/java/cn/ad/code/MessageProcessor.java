package cn.ad.code;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

public class MessageProcessor {
    public static MessageProcessor instance;
    public final Context context;
    public TrackingDatabase database;
    public final MessageQueueWorker worker;

    public MessageProcessor(Context context) {
        this.context = context;
        this.database = TrackingDatabase.getInstance2(context);
        this.worker = new MessageQueueWorker(this);
    }

    /**
     * Stores the event first, then wakes the worker when the insert result is -2 or at least 50.
     * For example, 49 posts nothing and 50 posts message 3.
     */
    public void enqueue(JSONObject event) {
        int count = database.insertEvent(event);
        if (count == -2 || count >= 50) {
            // Takes a pooled message. After posting, the worker owns it.
            Message message = Message.obtain();
            message.what = 3;
            worker.postMessage(message);
        }
    }
}
