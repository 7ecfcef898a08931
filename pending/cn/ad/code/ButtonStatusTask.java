package cn.ad.code;

public class ButtonStatusTask implements StatusCallback {
    public final AdViewBase ad2;
    public final NativeInteractionListener owner;

    public ButtonStatusTask(NativeInteractionListener owner, AdViewBase ad2) {
        this.owner = owner;
        this.ad2 = ad2;
    }

    @Override
    public void onStatusChanged() {
        if (this.owner.owner.ad.buttonInfo != null && this.ad2 != null) {
            this.ad2.setButtonStatus(this.owner.owner.ad.buttonInfo.getDownloadStatus(), this.owner.owner.ad.buttonInfo.getButtonText());
        }
    }
}
