package cn.ad.code;

import android.app.Activity;

public interface BiddableAd extends AdEventListener3 {
    int getEcpm();

    int getInteractionType();

    boolean isValid();

    void showAd(Activity activity);
}
