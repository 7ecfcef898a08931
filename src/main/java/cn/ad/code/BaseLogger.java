package cn.ad.code;

import android.content.Context;
import android.view.ViewGroup;

public interface BaseLogger {

    void reportExposure(Context context, AdInfo adInfo, ViewGroup adView, ViewGroup container, Object ad, int type);

    void reportClick(Context context, AdInfo adInfo, Object ad, int type);
}
