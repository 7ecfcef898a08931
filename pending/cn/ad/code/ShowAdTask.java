package cn.ad.code;

public class ShowAdTask implements Runnable {
    public final ResponseTask entry;

    public ShowAdTask(TaskQueue taskQueue, ResponseTask entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        this.entry.handler.handle(this.entry);
    }
}
