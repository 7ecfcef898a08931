/*
 * When the status changes, copies the download status and button text of the holder's nativeAd
 * into the AdViewBase. Nothing happens while nativeAd is null.
 */
package cn.ad.code;

public class ButtonStatusCallback implements StatusListener {
    public final AdSlot2 holder;
    public final AdViewBase callback;

    public ButtonStatusCallback(AdSlot2 buttonHolder, AdViewBase adViewBase) {
        this.holder = buttonHolder;
        this.callback = adViewBase;
    }

    @Override
    public void onStatusChanged() {
        AdDataSource ad = this.holder.nativeAd;
        if (ad != null) {
            this.callback.setStatus(ad.getDownloadStatus(), ad.getButtonText());
        }
    }
}
