package cn.ad.code;

import cn.jy.ad.sdk.model.JyConfig;

public class SdkConfigHolder {
    public final JyConfig config;

    public SdkConfigHolder(JyConfig config) {
        this.config = config;
    }
}
