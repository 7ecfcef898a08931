package cn.ad.code;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jy.ad.sdk.IJySDKListener;
import cn.jy.ad.sdk.model.JyConfig;
import cn.jy.ad.sdk.proto.Initializer;
import cn.jy.ad.sdk.proto.ValueSet;

/**
 * Plays the shell: builds what the host SDK would hand to the plug-in, calls Jyadfy and
 * prints what comes back. Run with: mvn -q test -Dtest=ShellExample
 */
@RunWith(RobolectricTestRunner.class)
public class ShellExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        JyConfig config = new JyConfig("1000001", "user-1", 0);
        Jyadfy.init(new Object[]{app, config, new PrintingListener("init")});

        Jyadfy.checkUpdate(app);
        Jyadfy.setUserId("user-2");
        Jyadfy.setUniqueCode("unique-1");
        System.out.println("setUserId/setUniqueCode: " + SpConfig.sdkVersion + " / " + AdUnionTypeHelper.legacyTag);

        final JyConfig protoConfig = new JyConfig("1000001", "user-1", 0);
        Initializer initializer = AdSdkInitializerHolder.create(new Bundle());
        initializer.init(app, new ValueSet() {
            @Override
            public Object objectValue(int key) {
                return key == 1 ? protoConfig : null;
            }
        });
        System.out.println("proto init: isInitSuccess=" + initializer.isInitSuccess() + " version=" + AdSdkInitializerHolder.version());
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
