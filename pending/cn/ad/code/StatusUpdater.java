package cn.ad.code;

public class StatusUpdater implements Runnable {

    public final LoadResult target;

    public StatusUpdater(LoadResult target) {
        this.target = target;
    }

    @Override
    public void run() {
        LoadResult br = this.target;
        br.state = 1;
        AdViewListener listener = br.listener;
        if (listener != null) {
            listener.onViewShown(br);
        }
    }
}
