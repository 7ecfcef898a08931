/*
 * Wraps a config and exposes its custom controller as an AdController.
 */
package cn.ad.code;

import cn.jy.ad.sdk.controller.CustomController;
import cn.jy.ad.sdk.model.JyConfig;

public class ConfigHolder2 {

    public final JyConfig config;

    public ConfigHolder2(JyConfig config) {
        this.config = config;
    }

    public AdController getController() {
        // Returns null when either the config or its custom controller is null; otherwise it
        // builds a new wrapper on each call.
        CustomController controller = config != null ? config.getCustomController() : null;
        return controller != null ? new AdController(controller) : null;
    }
}
