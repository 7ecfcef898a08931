package cn.ad.code;

public abstract class SdkAdManager {
    public SdkConfigHolder holder;

    public abstract SdkConfigHolder createConfig();

    public SdkConfigHolder get() {
        if (holder == null) {
            holder = createConfig();
        }
        return holder;
    }
}
