package cn.ad.code;

import android.view.View;

public class ViewExposureListener implements ViewBindCallback {
    public final AdHostHolder host;

    public ViewExposureListener(AdHostHolder host) {
        this.host = host;
    }

    @Override
    public void onViewBound(View view, LoadState callback) {
        FullScreenAdController ad = this.host.controller;
        if (ad == null) {
            return;
        }

        if (callback != null) {
            ad.finishRequested = true;
            ad.rewarded = false;
            ad.lastShowTime = System.currentTimeMillis();
            ad.lastResumeTime = 0L;

            // 延迟1秒执行检查
            ad.mainHandler.postDelayed(new ExposureRunnable(ad), 1000L);
        }
    }
}
