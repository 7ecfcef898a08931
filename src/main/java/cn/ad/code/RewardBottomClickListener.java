package cn.ad.code;

import android.view.View;

public class RewardBottomClickListener implements View.OnClickListener {
    public final PrefetchRewardView holder;

    public RewardBottomClickListener(PrefetchRewardView holder) {
        this.holder = holder;
    }

    /**
     * Always hides the view. The overlay's holder is released only when the cancel listener is an
     * OverlayCallback.
     */
    @Override
    public void onClick(View v) {
        holder.setVisibility(View.GONE);
        if (holder.cancelListener instanceof OverlayCallback) {
            ((OverlayCallback) holder.cancelListener).overlay.releaseHolder();
        }
    }
}
