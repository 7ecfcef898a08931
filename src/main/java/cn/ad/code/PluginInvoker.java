/*
 * Looks up a plugin entry for the platform and method id, then calls
 * AdViewUtils.invokePluginMethod with the entry's ConfigItem value and a parameter array of the
 * Context plus a device-info map.
 */
package cn.ad.code;

import android.content.Context;

/**
 * 插件方法调用实现，根据广告平台类型和方法编号动态调用插件
 */
public class PluginInvoker implements ResultListener {

    @Override
    public boolean invoke(int platform, int methodId, Object... args) {
        boolean result = false;
        try {
            Object[] plugin = AdViewUtils.getPluginEntry(platform, methodId);
            if (plugin != null) {
                ClassLoader loader = (ClassLoader) plugin[0];
                ConfigItem config = (ConfigItem) plugin[1];
                Context context = (Context) args[0];
                Object[] params = {context, AdViewUtils.buildDeviceInfoMap()};
                result = AdViewUtils.invokePluginMethod(platform, methodId, config.value, params);
            }
            return result;
        } catch (Throwable th) {
            return false;
        }
    }
}
