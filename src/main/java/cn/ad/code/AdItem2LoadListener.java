package cn.ad.code;

public class AdItem2LoadListener implements Runnable {
    public final AdItem2 item;

    public AdItem2LoadListener(AdItem2 item) {
        this.item = item;
    }

    @Override
    public void run() {
        // Any Throwable from loadAd, errors included, becomes a load failure reported with the
        // item's serial.
        try {
            item.loadAd();
        } catch (Throwable t) {
            item.onLoadFailed(item.serial, String.valueOf(t.getMessage()));
        }
    }
}
