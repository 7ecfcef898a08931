/*
 * Tracks ad readiness through a flag on the host data's state. load reads a ready marker from the
 * model's parameter map and sets that flag. isReady reports the flag only while loaded is false.
 */
package cn.ad.code;

import java.util.HashMap;

public class AdLoadGate {
    public AdData adHost;
    public boolean loaded = false;

    public AdLoadGate(AdData adHost) {
        this.adHost = adHost;
    }

    public void load(AdInfo model) {
        boolean ready = false;
        if (!loaded && model != null) {
            try {
                HashMap paramMap = model.getOrCreateMap(3000);
                String key = KeyConstants.READY_FLAG;
                // A missing key leaves ready false; a null or non-Integer value throws, and the
                // catch below also leaves it false.
                ready = paramMap.containsKey(key) && ((Integer) paramMap.get(key)).intValue() == 1;
            } catch (Exception e) {
                ready = false;
            }
        }
        if (ready) {
            setReady(true);
        }
        // Runs on every call, even when the model is null or loaded is already true.
        AdUnionTypeHelper.clearFlag(model);
    }

    public boolean isReady() {
        boolean bl = true;
        if ((!this.loaded) && adHost != null && adHost.state != null && adHost.state.ready
                && true) {
            return bl;
        }
        return false;
    }

    public final boolean setReady(boolean bl) {
        if (adHost != null && adHost.state != null) {
            adHost.state.ready = bl;
            return true;
        }
        return false;
    }
}
