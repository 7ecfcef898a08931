package cn.ad.code;

/**
 * Keeps a final reference to a SkipCountdownView.
 */
public class ConfigHolder {
    public final SkipCountdownView config;

    public ConfigHolder(SkipCountdownView skipCountdownView) {
        this.config = skipCountdownView;
    }
}
