package cn.ad.code;

import android.view.View;

/**
 * Every click releases the holder through the tracker's owner. The clicked view is ignored.
 */
public class LeftClickListener implements View.OnClickListener {
    public final AdRewardTracker holder;

    public LeftClickListener(AdRewardTracker holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.owner.releaseHolder();
    }
}
