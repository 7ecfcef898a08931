package cn.ad.code;

import cn.jy.ad.sdk.model.JyConfig;

public class IJyAdManager extends SdkAdManager {
    public final JyConfig config;

    public IJyAdManager(JyConfig config) {
        this.config = config;
    }

    /**
     * Each call makes a new ConfigHolder2 around the same config.
     */
    @Override
    public ConfigHolder2 createConfig() {
        return new ConfigHolder2(config);
    }
}
