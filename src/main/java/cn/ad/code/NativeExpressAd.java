package cn.ad.code;

import android.view.View;

public interface NativeExpressAd extends AdEventListener3 {

    void setVideoTag(String tag);

    String getVideoTag();

    View getNativeExpressView();

    void render();

    int getEcpm();

    boolean isValid();

    void resume();

    void destroy();

    int getInteractionType();
}
