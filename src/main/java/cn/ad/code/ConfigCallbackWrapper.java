package cn.ad.code;

public class ConfigCallbackWrapper {
    public final VideoAdView view;
    public final boolean enabled;

    public ConfigCallbackWrapper(VideoAdView view, boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }
}
