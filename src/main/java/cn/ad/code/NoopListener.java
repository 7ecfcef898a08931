package cn.ad.code;

public class NoopListener implements AdActionListener {
    @Override
    public void onStateChanged(boolean hasError) {
    }

    public NoopListener(BaseAdView2 baseAdView2) {
    }
}
