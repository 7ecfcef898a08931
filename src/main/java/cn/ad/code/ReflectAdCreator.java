package cn.ad.code;

import android.content.Context;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class ReflectAdCreator implements ResultListener {
    @Override
    public boolean invoke(int action_type, int ad_channel, Object... args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Object[] pluginInfo = AdViewUtils.getPluginEntry(action_type, ad_channel);
        if (pluginInfo == null) {
            return false;
        } else {
            ClassLoader plClassLoader = (ClassLoader)pluginInfo[0];
            ConfigItem cfgItem = (ConfigItem)pluginInfo[1];
            Context ctxVal = (Context)args[0];
            AdInfo resource = (AdInfo)args[1];
            String idValue = SdkInitializer.config.getId(2);
            View view1 = (View)args[2];
            View view2 = (View)args[3];
            Object clickListener = args[4];
            int interactionMode = (Integer)args[5];
            HashMap paramMap = new HashMap();
            paramMap.put(PluginKeys.KEY_CONTEXT, ctxVal);
            paramMap.put(PluginKeys.KEY_AD_JSON, resource.getJsonObject());
            paramMap.put(PluginKeys.KEY_LISTENER, clickListener);
            paramMap.put(PluginKeys.KEY_CLICK_VIEW, view2);
            paramMap.put(PluginKeys.KEY_AD_VIEW, view1);
            paramMap.put(PluginKeys.KEY_EXTRAS, resource.extraMaps);
            paramMap.put(PluginKeys.KEY_ID, idValue);
            paramMap.put(PluginKeys.KEY_INTERACTION_MODE, interactionMode);
            return AdViewUtils.invokePluginMethod(action_type, ad_channel, cfgItem.value, new Object[]{paramMap});
        }
    }
}
