package cn.ad.code;

import cn.jy.ad.sdk.controller.CustomController;

/**
 * Wraps the host's CustomController.
 */
public class AdController {
    public final CustomController customController;

    public AdController(CustomController customController) {
        this.customController = customController;
    }

    public LocationHolder getLocationHolder() {
        // A new holder is built from the current location on every call.
        return new LocationHolder(customController.getLocation());
    }
}
