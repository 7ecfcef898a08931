package cn.ad.code;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class ExposureHandler implements ResultListener {
    @Override
    public boolean invoke(int hostType, int processType, Object... invokeArray) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Object[] targetObjectsArray = AdViewUtils.getPluginEntry(hostType, processType);
        if (targetObjectsArray == null) {
            return false;
        }
        ClassLoader targetClassLoader = (ClassLoader) targetObjectsArray[0];
        ConfigItem configItem = (ConfigItem) targetObjectsArray[1];
        Context context = (Context) invokeArray[0];
        AdInfo adItem = (AdInfo) invokeArray[1];
        int caseType = ((Integer) invokeArray[2]).intValue();
        int index = configItem.index;
        // Plugins below this version may only report an item once
        if ((index <= 0 || index < 29122) && adItem != null) {
            if (adItem.recorded) {
                return false;
            }
            adItem.recorded = true;
        }
        if (adItem == null || (adItem.reportCount & caseType) == 0) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(PluginKeys.KEY_CONTEXT, context);
            hashMap.put(PluginKeys.KEY_AD_JSON, adItem.getJsonObject());
            hashMap.put(PluginKeys.KEY_EXTRAS, adItem.extraMaps);
            hashMap.put(PluginKeys.KEY_FLAGS, Integer.valueOf(caseType));
            Object[] map = {hashMap};
            adItem.reportCount |= caseType;
            return AdViewUtils.invokePluginMethod(hostType, processType, configItem.value, map);
        }
        return false;
    }
}
