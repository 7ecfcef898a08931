package cn.ad.code;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an eCPM from an ad object by reflection, so nothing here depends on the ad's class at
 * compile time.
 */
public class PriceListParser {
    public final Object ad;

    public PriceListParser(Object ad) {
        this.ad = ad;
    }

    /**
     * Never returns null and holds at most one price. A failure at any step, or a blank value,
     * gives an empty list.
     */
    public List<Double> parse() {
        List<Double> prices = new ArrayList<Double>();
        try {
            Object target = ad;
            // When the ad exposes a mediation manager, the eCPM is read from the manager instead
            // of the ad.
            Method manager = findMethod(target, "getMediationManager");
            if (manager != null) {
                target = manager.invoke(target);
            }
            Object info = findMethod(target, "getShowEcpm").invoke(target);
            // getPreEcpm wins over getEcpm when both exist. A value of " 12.5 " gives [12.5].
            Method getter = findMethod(info, "getPreEcpm");
            if (getter == null) {
                getter = findMethod(info, "getEcpm");
            }
            String value = (String) getter.invoke(info);
            if (value != null && !TextUtils.isEmpty(value.trim())) {
                prices.add(Double.parseDouble(value.trim()));
            }
        } catch (Throwable ignored) {
        }
        return prices;
    }

    /**
     * Finds only public no-arg methods and returns null when none matches.
     */
    public static Method findMethod(Object target, String name) {
        try {
            return target.getClass().getMethod(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
