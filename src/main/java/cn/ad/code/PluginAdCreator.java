package cn.ad.code;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public class PluginAdCreator implements ResultListener {

    /**
     * 运行广告插件
     */
    @Override
    public boolean invoke(int target,int sdkId, Object... params) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Object[] pluginInfo = AdViewUtils.getPluginEntry(target, sdkId);
        if (pluginInfo == null) {
            return false;
        } else {
            ClassLoader loader = (ClassLoader) pluginInfo[0];
            ConfigItem pluginConfig = (ConfigItem) pluginInfo[1];
            Context context = (Context) params[0];
            AdInfo adContext = (AdInfo) params[1];

            String methodName = pluginConfig.value;
            Object[] args = {context,SdkInitializer.config.getId(2),adContext.getJsonObject(),adContext.extraMaps};
            return AdViewUtils.invokePluginMethod(target, sdkId, methodName, args);
        }
    }
}
