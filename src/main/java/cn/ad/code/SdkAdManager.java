package cn.ad.code;

public abstract class SdkAdManager {
    public ConfigHolder2 holder;

    public abstract ConfigHolder2 createConfig();

    /**
     * Creates the config on the first call and returns the same one while holder stays set.
     */
    public ConfigHolder2 get() {
        if (holder == null) {
            holder = createConfig();
        }
        return holder;
    }
}
