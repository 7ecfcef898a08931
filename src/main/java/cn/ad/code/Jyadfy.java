package cn.ad.code;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import cn.jy.ad.sdk.IJySDKListener;
import cn.jy.ad.sdk.activity.ADActivity;
import cn.jy.ad.sdk.activity.AdDelegate;
import cn.jy.ad.sdk.activity.RewardVideoAdActivity;
import cn.jy.ad.sdk.ads.notice.JyNotificationCompat;
import cn.jy.ad.sdk.content.JyFileProvider;
import cn.jy.ad.sdk.model.JyConfig;

public class Jyadfy {

    private static final String TAG = "Jyadfy";

    @Keep
    public static void init(Application app, String appId, IJySDKListener listener) {
        SdkLauncher.start(app, appId, null, AdUtils.wrapListener(listener));
    }

    @Keep
    public static void init(Application app, String appId, String channelId, IJySDKListener listener) {
        SdkLauncher.start(app, appId, channelId, AdUtils.wrapListener(listener));
    }

    public static int getPluginVer() {
        // Same number AdSdkInitializerHolder.version() returns.
        return 20047;
    }

    @Keep
    public static AdDelegate getAdDelegate() {
        AdProvider provider = AdSdkHolder.sdk.provider;
        ActivityLifecycle delegate = provider != null ? provider.getAdDelegate() : null;
        return delegate != null ? new AdActivityDelegate(delegate) : null;
    }

    @Keep
    public static void doExtra(Object[] obj) {
    }

    @Keep
    public static AdDelegate getAdDelegate(int type) {
        AdProvider provider = AdSdkHolder.sdk.provider;
        ActivityLifecycle delegate = provider != null ? provider.getAdDelegate(type) : null;
        return delegate != null ? new AdActivityDelegate(delegate) : null;
    }

    @Keep
    public static void checkUpdate(Context context) {
        try {
            AdFileCache.initAdSdk(context.getApplicationContext());
        } catch (Exception e) {
        }
    }

    @Keep
    public static void getAd(Object[] object) {
        // object[0] must be a Context. The whole array is then passed on to AdUtils.dispatch.
        Context context = (Context) object[0];

        try {
            // Plugin files are cleared only while the started flag is still false. The first getAd
            // sets it.
            if (!SdkLauncher.started.get()) {
                AdSdkUtils.clearPluginFiles(context.getApplicationContext());
                SdkLauncher.started.set(true);
            }
        } catch (Exception e) {
        }

        AdUtils.dispatch(object);
    }

    /**
     * Returns at once once initialized, and swallows every error.
     */
    @Keep
    public static void init(Object[] object) {
        try {
            if (SdkLauncher.initialized.get()) return;

            Application app = (Application) object[0];
            String appId;
            String channelId;
            int sids;
            ListenerWrapper listener;

            // object[1] picks the layout. A JyConfig comes with the listener at [2]. Otherwise [1]
            // to [4] hold appId, channelId, listener and an Integer sids.
            if (!(object[1] instanceof String)) {
                JyConfig config = (JyConfig) object[1];
                listener = AdUtils.wrapListener(object[2]);

                appId = config.getAppId();
                SpConfig.setAppId(appId);

                // The config's user id is passed on as the channel id.
                channelId = config.getUserId();

                sids = config.getSids();

                try {
                    SdkVersion.adManager = new IJyAdManager(config);
                } catch (Throwable ignored) {
                }
            } else {
                appId = (String) object[1];
                channelId = (String) object[2];
                listener = AdUtils.wrapListener(object[3]);
                sids = (Integer) object[4];

                SpConfig.setAppId(appId);
            }

            try {
                SdkLauncher.sids = sids;
                AdUtils.activityClassName = ADActivity.class.getName();
                AdUtils.rewardActivityClassName = RewardVideoAdActivity.class.getName();
                AdUtils.fileProviderName = JyFileProvider.class.getName();
                // The authority is the package name plus ".JyFileProvider", e.g.
                // "com.example.app.JyFileProvider".
                AdUtils.fileProviderAuthority = app.getPackageName() + ".JyFileProvider";
                AdUtils.notificationBuilderName = JyNotificationCompat.Builder.class.getName();
            } catch (Throwable ignored) {
            }

            SdkLauncher.start(app, appId, channelId, listener);
        } catch (Throwable ignored) {
        }
    }

    @Keep
    public static void setUserId(String v) {
        SpConfig.sdkVersion = v;
    }

    @Keep
    public static void setUniqueCode(String v) {

        // Only the first non-empty value is kept. Later calls do not replace it.
        if (!TextUtils.isEmpty(v)) {

            if (AdUnionTypeHelper.legacyTag == null)
                AdUnionTypeHelper.legacyTag = v;
        }
    }
}
