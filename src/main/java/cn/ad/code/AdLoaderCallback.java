package cn.ad.code;

import android.content.Context;
import android.net.Uri;

public class AdLoaderCallback implements CallbackReceiver {
    public final AdxAdapter adapter;
    public final Context context;
    public final AdInfo adInfo;

    public AdLoaderCallback(AdxAdapter adapter, Context context, AdInfo adInfo) {
        this.adapter = adapter;
        this.context = context;
        this.adInfo = adInfo;
    }

    @Override
    public void onActionTriggered(String remark) {
        // Action events report code 5000 and URI callbacks report 4000. Plain messages report
        // nothing.
        AdUtils.reportEvent(context, 5000, adInfo, null, null, null);
    }

    @Override
    public void onCallbackMessage(String remark) {
    }

    @Override
    public void onCallbackWithUri(String remark, Uri uri) {
        AdUtils.reportEvent(context, 4000, adInfo, null, null, null);
    }
}
