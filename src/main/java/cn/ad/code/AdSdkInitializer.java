/*
 * Initializer that adapts the passed config and publishes its sids. It stores the detail activity,
 * file provider and notification builder class names in static fields, starts the launcher with
 * the app and user ids, and registers the config manager as renderer 1. Any failure along this
 * chain is swallowed and stops the remaining steps. The file cache is initialised afterwards
 * either way.
 */
package cn.ad.code;

import android.app.Application;
import android.content.Context;

import cn.jy.ad.sdk.activity.AdDetailActivity;
import cn.jy.ad.sdk.ads.notice.JyNotificationCompat;
import cn.jy.ad.sdk.content.JyFileProvider;
import cn.jy.ad.sdk.model.JyConfig;
import cn.jy.ad.sdk.proto.Initializer;
import cn.jy.ad.sdk.proto.Manager;
import cn.jy.ad.sdk.proto.ValueSet;

public class AdSdkInitializer implements Initializer {

  public boolean initialized = false;

  @Override
  public Manager getManager() {
    return new ManagerImpl();
  }

  @Override
  public void init(Context context, ValueSet values) {
    try {
      // Slot 1 of the value set must hold a JyConfig; anything else throws, skips the rest of
      // setup and leaves initialized false.
      JyConfig config = (JyConfig) values.objectValue(1);

      ConfigAdapter adapter = new ConfigAdapter(this, config);
      SdkVersion.adManager = adapter;
      ConfigHolder2 resolvedConfig = adapter.get();

      SdkLauncher.sids = resolvedConfig.config.getSids();

      try {
        AdUtils.activityClassName= AdDetailActivity.class.getName();
        AdUtils.rewardActivityClassName = AdDetailActivity.class.getName();
        String fileProviderName = JyFileProvider.class.getName();
        String authority = context.getPackageName() + ".JyFileProvider";
        AdUtils.fileProviderName = fileProviderName;
        AdUtils.fileProviderAuthority= authority;
        AdUtils.notificationBuilderName= JyNotificationCompat.Builder.class.getName();
      } catch (Throwable e){

      }
      SdkLauncher.start(
          (Application) context.getApplicationContext(),
          resolvedConfig.config.getAppId(),
          resolvedConfig.config.getUserId(),
          null
      );

      // Registration happens only before the first successful pass and only if slot 1 is still
      // empty, so repeated init calls do not run adComponent.init again.
      if (!initialized) {
        SdkManager adSdkSingleton = SdkManager.getInstance();
        ConfigManager adComponent = ConfigManager.instance;

        if (adSdkSingleton.renderers.get(1) == null) {
          // Set new component.
          adSdkSingleton.renderers.put(1, adComponent);
          adComponent.init(context);
        }
      }
      initialized = true;
    } catch (Throwable e) {
    }
    // 无论上面是否成功都初始化缓存
    try {
      AdFileCache.initAdSdk(context.getApplicationContext());
    } catch (Exception e) {

    }
  }

  @Override
  public boolean isInitSuccess() {
    return initialized;
  }
}
