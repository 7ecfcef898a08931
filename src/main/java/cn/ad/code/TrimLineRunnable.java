package cn.ad.code;

public class TrimLineRunnable implements Runnable {
    public final AdInfoView view;

    public TrimLineRunnable(AdInfoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Restores full opacity.
        view.setAlpha(1.0f);
    }
}
