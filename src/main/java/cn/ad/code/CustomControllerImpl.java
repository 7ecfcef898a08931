package cn.ad.code;

import com.kwad.sdk.api.KsCustomController;

public class CustomControllerImpl extends KsCustomController {
    @Override
    public boolean canReadInstalledPackages() {
        return AdUnionTypeHelper.canReadInstalledPackages();
    }

    @Override
    public boolean canUseAndroidId() {
        return AdUnionTypeHelper.canUseAndroidId();
    }

    @Override
    public boolean canReadLocation() {
        return AdUnionTypeHelper.canUseLocation();
    }

    @Override
    public boolean canUseOaid() {
        return AdUnionTypeHelper.canUseOaid();
    }

    @Override
    public boolean canUsePhoneState() {
        return AdUnionTypeHelper.canUsePhoneState();
    }

    @Override
    public boolean canUseNetworkState() {
        return AdUnionTypeHelper.canUseWifiState();
    }
}
