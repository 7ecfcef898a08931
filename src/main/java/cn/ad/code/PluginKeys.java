package cn.ad.code;

/**
 * Map keys for values handed to plugins. The strings must match what the reading side expects.
 */
public interface PluginKeys {
    String KEY_CONTEXT = "context";
    String KEY_AD_JSON = "json";
    String KEY_LISTENER = "listener";
    String KEY_CLICK_VIEW = "click_view";
    String KEY_AD_VIEW = "ad_view";
    String KEY_EXTRAS = "extras";
    String KEY_ID = "id";
    String KEY_INTERACTION_MODE = "interaction_mode";
    String KEY_FLAGS = "flags";
}
