package cn.ad.code;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import cn.jy.ad.sdk.IJySDKListener;
import cn.jy.ad.sdk.activity.ADActivity;
import cn.jy.ad.sdk.activity.RewardVideoAdActivity;
import cn.jy.ad.sdk.model.AdCode;
import cn.jy.ad.sdk.model.JyConfig;
import cn.jy.ad.sdk.proto.Initializer;
import cn.jy.ad.sdk.proto.ValueSet;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the shell: builds what the host SDK would hand to the plug-in, calls Jyadfy and
 * prints what comes back. Run with: mvn -q test -Dtest=ShellExample
 */
@RunWith(RobolectricTestRunner.class)
public class ShellExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is the five-element init form: app, app id, channel, listener and an Integer.
        Jyadfy.init(new Object[]{app, "1000001", "channel-1", new PrintingListener("init (appId, channel, listener, sids)"), Integer.valueOf(0)});
        // Clearing the flag lets the JyConfig form below run as a first init.
        SdkLauncher.initialized.set(false);
        JyConfig config = new JyConfig("1000001", "user-1", 0);
        Jyadfy.init(new Object[]{app, config, new PrintingListener("init (app, JyConfig, listener)")});

        Jyadfy.checkUpdate(app);
        Jyadfy.setUserId("user-2");
        Jyadfy.setUniqueCode("unique-1");
        System.out.println("setUserId/setUniqueCode: " + SpConfig.sdkVersion + " / " + AdUnionTypeHelper.legacyTag);

        final JyConfig protoConfig = new JyConfig("1000001", "user-1", 0);
        Initializer initializer = AdSdkInitializerHolder.create(new Bundle());
        // The value set answers key 1 with the config and null for every other key.
        initializer.init(app, new ValueSet() {
            @Override
            public Object objectValue(int key) {
                return key == 1 ? protoConfig : null;
            }
        });
        System.out.println("proto init: isInitSuccess=" + initializer.isInitSuccess() + " version=" + AdSdkInitializerHolder.version());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Listener kinds under cn.jy.ad.sdk.ads. get the four-element form with a container. Every
        // other kind gets the three-element form.
        for (final Class kind : GetAdTest.KINDS) {
            Object listener = Proxy.newProxyInstance(kind.getClassLoader(), new Class[]{kind}, new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) {
                    System.out.println("getAd " + kind.getSimpleName() + ": " + method.getName() + " " + Arrays.toString(args));
                    return null;
                }
            });
            AdCode code = new AdCode("slot-" + kind.getSimpleName(), 1, 1);
            Jyadfy.getAd(kind.getName().startsWith("cn.jy.ad.sdk.ads.")
                    ? new Object[]{activity, code, new FrameLayout(activity), listener}
                    : new Object[]{activity, code, listener});
        }
        // 40 × 50 ms, about 2 s of real time, for the loads to call back on the main looper.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        System.out.println("checkUpdate: new plugin downloaded: " + AdFileCache.getTempFile(app).exists());

        Intent landing = new Intent(app, ADActivity.class).putExtra("intentKey", "landingPage").putExtra("url", "https://landing.example/page.html");
        ADActivity page = Robolectric.buildActivity(ADActivity.class, landing).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("landing page in " + page.getClass().getSimpleName() + ": loads " + shadowOf(web).getLastLoadedUrl());

        // Nothing is stored under "no-ad-loaded", so this shows how the activity behaves without a
        // loaded ad.
        Intent reward = new Intent(app, RewardVideoAdActivity.class).putExtra("intentKey", "rewardVideo").putExtra(ConfigKeys3.ENCODED_VALUE_10, "no-ad-loaded");
        RewardVideoAdActivity video = Robolectric.buildActivity(RewardVideoAdActivity.class, reward).setup().get();
        System.out.println("reward video in " + video.getClass().getSimpleName() + ": delegate " + ((AdActivityDelegate) video.delegate).delegate.getClass().getSimpleName()
                + ", finishing without a loaded ad: " + video.isFinishing());
    }

    static class PrintingListener implements IJySDKListener {
        final String job;

        PrintingListener(String job) {
            this.job = job;
        }

        @Override
        public void onSuccess() {
            System.out.println(job + ": onSuccess");
        }

        @Override
        public void onFailed(String msg) {
            System.out.println(job + ": onFailed " + msg);
        }
    }
}
