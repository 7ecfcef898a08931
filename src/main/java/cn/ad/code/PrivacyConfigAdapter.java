/*
 * Supplies privacy settings to the bytedance mediation SDK by asking AdUnionTypeHelper and
 * SpConfig each time a getter runs. Device values are read with the stored application context.
 * Location is reported only when both coordinates are positive.
 */
package cn.ad.code;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMLocation;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

public class PrivacyConfigAdapter extends GMPrivacyConfig {

    @Override
    public String getDevImei() {
        return AdUnionTypeHelper.getImei(SpConfig.appContext);
    }

    @Override
    public String getDevOaid() {
        return AdUnionTypeHelper.getOaidOrDefault(SpConfig.appContext);
    }

    @Override
    public String getMacAddress() {
        return AdUnionTypeHelper.getMacAddress(SpConfig.appContext);
    }

    @Override
    public boolean isCanUsePhoneState() {
        return AdUnionTypeHelper.canUsePhoneState();
    }

    @Override
    public boolean isCanUseWifiState() {
        return AdUnionTypeHelper.canUseWifiState();
    }

    @Override
    public boolean isCanUseLocation() {
        return AdUnionTypeHelper.canUseLocation();
    }

    @Override
    public boolean isCanUseAndroidId() {
        return AdUnionTypeHelper.canUseAndroidId();
    }

    @Override
    public boolean isCanUseOaid() {
        try {
            return AdUnionTypeHelper.canUseOaid();
        } catch (Throwable ignored) {
            // If the helper throws, the SDK base class's default is returned.
            return super.isCanUseOaid();
        }
    }

    @Override
    public boolean isLimitPersonalAds() {
        return SpConfig.isLimitPersonalAds();
    }

    @Override
    public GMLocation getTTLocation() {
        final Context context = SpConfig.appContext;
        double[] location = AdUnionTypeHelper.getLocation();
        // Location is passed on only as a two-value array of latitude then longitude, with both
        // values above zero. For example, {39.9, 116.4} is returned, while {-33.9, 151.2} gives
        // null.
        if (location.length == 2) {
            double latitude = location[0];
            double longitude = location[1];
            if (latitude > 0 && longitude > 0) {
                return new GMLocation(latitude, longitude);
            }
        }
        return null;
    }
}
