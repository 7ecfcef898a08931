package cn.ad.code;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;

public class CustomController extends TTCustomController {

    @Override
    public boolean isCanUseLocation() {
        return AdUnionTypeHelper.canUseLocation();
    }

    @Override
    public LocationProvider getTTLocation() {
        double[] location = AdUnionTypeHelper.getLocation();
        if (location.length == 2 && location[0] > 0 && location[1] > 0) {
            return new LocationInfo(this, location[0], location[1]);
        }
        return null;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return AdUnionTypeHelper.canUsePhoneState();
    }

    @Override
    public String getDevImei() {
        return AdUnionTypeHelper.getImei(SpConfig.appContext);
    }

    @Override
    public boolean isCanUseWifiState() {
        return AdUnionTypeHelper.canUseWifiState();
    }

    @Override
    public String getMacAddress() {
        return AdUnionTypeHelper.getMacAddress(SpConfig.appContext);
    }

    @Override
    public boolean isCanUseAndroidId() {
        return AdUnionTypeHelper.canUseAndroidId();
    }

    @Override
    public String getDevOaid() {
        return AdUnionTypeHelper.getOaidOrDefault(SpConfig.appContext);
    }
}
