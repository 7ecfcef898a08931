package cn.ad.code;

public class ButtonStatusTask implements StatusListener {
    public final AdViewBase ad2;
    public final NativeInteractionListener owner;

    public ButtonStatusTask(NativeInteractionListener owner, AdViewBase ad2) {
        this.owner = owner;
        this.ad2 = ad2;
    }

    @Override
    public void onStatusChanged() {
        if (this.owner.holder.ad.buttonInfo != null && this.ad2 != null) {
            this.ad2.setStatus(this.owner.holder.ad.buttonInfo.getDownloadStatus(), this.owner.holder.ad.buttonInfo.getButtonText());
        }
    }
}
