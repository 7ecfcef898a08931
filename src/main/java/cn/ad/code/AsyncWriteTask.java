package cn.ad.code;

import java.io.IOException;

public class AsyncWriteTask implements Runnable {
    public final MultiPointOutput writer;

    public AsyncWriteTask(MultiPointOutput writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        MultiPointOutput writer = this.writer;
        try {
            writer.runSyncDelayed();
        } catch (IOException e) {
            writer.writeException = e;
        }
    }
}
