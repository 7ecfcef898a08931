package cn.ad.code;

public class ButtonStatusCallback implements StatusListener {
    public final ButtonHolder holder;
    public final AdViewBase callback;

    public ButtonStatusCallback(ButtonHolder buttonHolder, AdViewBase adViewBase) {
        this.holder = buttonHolder;
        this.callback = adViewBase;
    }

    @Override
    public void onStatusChanged() {
        DownloadableAd ad = this.holder.ad;
        if (ad != null) {
            this.callback.updateButtonState(ad.getDownloadStatus(), this.holder.ad.getButtonText());
        }
    }
}
