package cn.ad.code;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class MessageQueueWorker {

    public final MessageProcessor callback;
    public final Object lock;
    public Handler handler;

    public MessageQueueWorker(MessageProcessor callback) {
        this.callback = callback;
        this.lock = new Object();
        HandlerThread handlerThread = new HandlerThread("MessageQueueWorkerThread");
        handlerThread.start();
        this.handler = new DbHandler(this, handlerThread.getLooper());
    }

    public void postMessage(Message msg) {
        synchronized (this.lock) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }
    }
}
