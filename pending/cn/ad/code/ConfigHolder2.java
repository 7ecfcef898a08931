package cn.ad.code;

public class ConfigHolder2 {

    public final ConfigData config;

    public ConfigHolder2(ConfigData config) {
        this.config = config;
    }
}
