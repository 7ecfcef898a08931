package cn.ad.code;

import cn.jy.ad.sdk.model.JyConfig;

public class ConfigHolder2 {

    public final JyConfig config;

    public ConfigHolder2(JyConfig config) {
        this.config = config;
    }
}
