/*
 * Supplies a fixed latitude and longitude through the ad SDK's location provider interface. Both
 * values are set once in the constructor, and the controller argument is not used.
 */
package cn.ad.code;

import com.bytedance.sdk.openadsdk.LocationProvider;

public class LocationInfo implements LocationProvider {
    public final double latitude;
    public final double longitude;

    public LocationInfo(CustomController context, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }
}
