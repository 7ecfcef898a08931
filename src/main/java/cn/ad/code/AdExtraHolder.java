package cn.ad.code;

import android.view.View;
import android.view.ViewGroup;

/**
 * Access to an ad's type and view, and registration of its click view.
 */
public interface AdExtraHolder {

    int getAdType();

    void setAdType(int type);

    View getAdView();

    void registerViewForInteraction(ViewGroup container, View clickView);
}
