package cn.ad.code;

public class SdkStatus {
    /**
     * True from the first start that passed the appId check, even if setup then threw.
     */
    public static boolean isAvailable() {
        return SdkLauncher.initialized.get();
    }
}
