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
        return AdUtils2.canUseLocation();
    }

    @Override
    public JadLocation getJadLocation() {
        JadLocation out;
        Throwable cause;
        try {
            Context context = AppContext.context;
            double[] loc = AdUtils2.getLocation();
            if (loc.length != 2) return null;
            double first = loc[0];
            double second = loc[1];
            if (!(first > 0) || !(second > 0)) return null;

            out = null;
            try {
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
        return AdUtils2.canUsePhoneState();
    }

    @Override
    public String getDevImei() {
        return AdUtils2.getImei(AppContext.context);
    }


    @Override
    public String getOaid() {
        return AdUtils2.getOaid(AppContext.context);
    }

}
