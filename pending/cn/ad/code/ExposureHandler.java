package cn.ad.code;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class ExposureHandler implements ReflectiveInvoker {
    @Override
    public boolean invoke(int hostType, int processType, Object... invokeArray) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Object[] targetObjectsArray = AdSdkUtils.getPluginEntry(hostType, processType);
        if (targetObjectsArray == null) {
            return false;
        }
        ClassLoader targetClassLoader = (ClassLoader) targetObjectsArray[0];
        ConfigItem configItem = (ConfigItem) targetObjectsArray[1];
        Context context = (Context) invokeArray[0];
        AdItem adItem = (AdItem) invokeArray[1];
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
            hashMap.put(ExtraKeys.CONTEXT, context);
            hashMap.put(ExtraKeys.JSON, adItem.getJsonObject());
            hashMap.put(ExtraKeys.EXTRAS, adItem.extraMaps);
            hashMap.put(ExtraKeys.FLAGS, Integer.valueOf(caseType));
            Object[] map = {hashMap};
            adItem.reportCount |= caseType;
            return AdSdkUtils.invokePluginMethod(hostType, processType, configItem.target, map);
        }
        return false;
    }
}
