package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import standin.StandInView;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class RewardVideoAD extends LiteAbstractAD {
    public final Context context;
    public final RewardVideoADListener listener;
    public final boolean volumeOn;
    public ServerSideVerificationOptions options;
    public Activity shownIn;
    public DownloadConfirmListener downloadConfirmListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        super(posId);
        this.context = context;
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void loadAD() {
        listener.onADLoad();
        listener.onVideoCached();
    }

    /**
     * onReward, onVideoComplete and onADClose are never called, since no video plays here.
     */
    public void showAD(Activity activity) {
        shownIn = activity;
        View view = StandInView.create(activity, StandInView.GDT, "GDT reward video");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClick();
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(-2, -2));
        listener.onADShow();
    }
}
