package cn.ad.code;

public class VoiceToggleListener implements AdActionListener {
    public final AdViewController owner;
    public VoiceToggleListener(AdViewController controller) {
        owner = controller;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        // 设置静音状态
        if (owner.adSlot != null) {
            boolean voiceOn = !owner.adSlot.muted;
            if (owner.videoView != null) {
                owner.videoView.setVoiceOn(voiceOn);
            }
        }
        // 视频宽度小于高度时传入 true
        AdViewController.setFinished(owner, owner.videoView.videoWidthPx < owner.videoView.videoHeightPx);
        if (enabled) {
            AdViewController.renderAll(owner);
            AdViewController.notifyFullScreen(owner, true);
        } else {
            AdViewController.notifyFullScreen(owner, false);
        }
    }
}
