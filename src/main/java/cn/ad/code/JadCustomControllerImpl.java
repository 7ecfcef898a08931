/*
 * Answers the JD ad SDK's questions about location and phone-state permissions, location and
 * device identifiers by delegating to AdUnionTypeHelper.
 */
package cn.ad.code;

import android.content.Context;

import com.jd.ad.sdk.JadLocation;
import com.jd.ad.sdk.widget.JadCustomController;

import java.lang.reflect.Constructor;

/**
 * 京东广告 SDK 的设备信息与定位控制
 */
public class JadCustomControllerImpl extends JadCustomController {

    @Override
    public boolean isCanUseLocation() {
        return AdUnionTypeHelper.canUseLocation();
    }

    @Override
    public JadLocation getJadLocation() {
        JadLocation out;
        Throwable cause;
        try {
            Context context = SpConfig.appContext;
            double[] loc = AdUnionTypeHelper.getLocation();
            // The location must be exactly two values, both greater than zero; anything else,
            // including zero or negative coordinates, yields null.
            if (loc.length != 2) return null;
            double first = loc[0];
            double second = loc[1];
            if (!(first > 0) || !(second > 0)) return null;

            out = null;
            try {
                // The two-double constructor is tried by reflection first. If that fails, the
                // public three-argument constructor is used with 0.0 as the third value.
                Class clazz = JadLocation.class;
                Class[] pts = new Class[]{double.class, double.class};
                Constructor ctor = clazz.getDeclaredConstructor(pts);
                out = (JadLocation) ctor.newInstance(first, second);
            } catch (Throwable ignored) {
            }
            if (out == null)
                out = new JadLocation(first, second, 0.0D);
            return out;
        } catch (Throwable ifc) {
            cause = ifc;
        }
        return null;
    }


    @Override
    public boolean isCanUsePhoneState() {
        return AdUnionTypeHelper.canUsePhoneState();
    }

    @Override
    public String getDevImei() {
        return AdUnionTypeHelper.getImei(SpConfig.appContext);
    }


    @Override
    public String getOaid() {
        return AdUnionTypeHelper.getOaidOrDefault(SpConfig.appContext);
    }

}
