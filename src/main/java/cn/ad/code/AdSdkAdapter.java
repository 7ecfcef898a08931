package cn.ad.code;

import android.content.Context;

public abstract class AdSdkAdapter {

    public abstract void init(int type, Context context, String appId, String appKey);

    public abstract void setValue(boolean value);
}
