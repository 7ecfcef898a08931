/*
 * Drives a reward video's playback loop on a given looper. Message 1 updates progress and
 * reschedules itself every 300 ms. Message 2 clears all pending messages, which ends that loop,
 * then stops playback and reports completion.
 */
package cn.ad.code;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class VideoHandler extends Handler {
    public final RewardVideoDelegate owner;
    public VideoHandler(RewardVideoDelegate content, Looper looper) {
        super(looper);
        owner = content;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.updateProgress();
                owner.handler.sendEmptyMessageDelayed(1, 300L);
                break;
            case 2:
                owner.handler.removeCallbacksAndMessages(null);
                owner.stopPlay();
                // The listener is looked up by the owner's ad key and may be absent.
                RewardListener rewardListener = AdUtils.getRewardListener(owner.adKey);
                if (rewardListener != null) {
                    rewardListener.onVideoComplete();
                }
                if (owner.tracker != null) {
                    owner.tracker.reportVideoEnd();
                }
        }
    }

}
