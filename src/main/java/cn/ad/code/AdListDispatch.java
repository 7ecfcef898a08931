package cn.ad.code;

import java.util.List;

public class AdListDispatch implements Runnable {
    public final AdRequestTask task;
    public final List records;

    public AdListDispatch(AdRequestTask task, List records) {
        this.task = task;
        this.records = records;
    }

    @Override
    public void run() {
        // The listener is read when this runs, so one cleared beforehand receives nothing.
        if (task.listener != null) {
            task.listener.onSuccess(records);
        }
    }
}
