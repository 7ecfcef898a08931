package cn.ad.code;

import android.content.Context;

public class InitRequestTask implements Runnable {
    public final RequestConfig state;
    public final Context context;

    public InitRequestTask(RequestConfig state, Context context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public void run() {
        // Any failure in device info setup is swallowed, so run never throws.
        try {
            DeviceInfo.init(context);
        } catch (Throwable ignored) {
        }
    }
}
