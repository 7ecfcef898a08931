package cn.ad.code;

import android.view.View;

/**
 * Each click calls toggleVoice on the holder; this listener keeps no state of its own.
 */
public class RightClickListener implements View.OnClickListener {
    public final AdRewardTracker holder;

    public RightClickListener(AdRewardTracker holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.toggleVoice();
    }
}
