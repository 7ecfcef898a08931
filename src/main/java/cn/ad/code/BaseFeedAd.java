package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class BaseFeedAd extends AdObject implements ListenerHost {
    public DownloadListener listener;

    public BaseFeedAd(Context context, AdInfo adInfo, AdMarker marker, AdEventHandler callback) {
        super(context, adInfo, marker, callback);
    }

    @Override
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public Activity findActivity(View view) {
        return AdViewUtils.getActivityFromView(view);
    }
}
