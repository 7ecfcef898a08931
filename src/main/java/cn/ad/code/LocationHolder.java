package cn.ad.code;

import cn.jy.ad.sdk.controller.JyLocation;

/**
 * Holds one location. The reference cannot be reassigned.
 */
public class LocationHolder {
    public final JyLocation location;

    public LocationHolder(JyLocation location) {
        this.location = location;
    }
}
