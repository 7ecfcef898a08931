package cn.ad.code;

public class NoopListener implements AdActionListener {
    @Override
    public void onChanged(boolean hasError) {
    }

    public NoopListener(BaseAdView2 baseAdView2) {
    }
}
