package cn.ad.code;

import android.app.Activity;

public class BaseAdLoader {
    public final Activity activity;
    public final String positionId;
    public final AdAreaInfo adConfig;
    public final ViewBindCallback callback;

    public BaseAdLoader(Activity activity, String positionId, AdAreaInfo adConfig, ViewBindCallback callback) {
        this.activity = activity;
        this.positionId = positionId;
        this.adConfig = adConfig;
        this.callback = callback;
    }
}
