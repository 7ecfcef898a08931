package cn.ad.code;

import android.content.Context;

/**
 * Splash loader that differs from its base only in reporting type 2.
 */
public class ActivitySplashLoader extends ExpressLoaderBase {

    public ActivitySplashLoader(Context context, ExpressAdInteraction callback) {
        super(context, callback);
    }

    @Override
    public int getType() {
        return 2;
    }
}
