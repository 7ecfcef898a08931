package cn.ad.code;

import android.content.Context;

public class AttachContextTask implements Runnable {
    public final BaseAdView2 owner;
    public final Context context;

    public AttachContextTask(BaseAdView2 owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        owner.attachContext(context);
    }
}
