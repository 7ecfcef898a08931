/*
 * Adapts a no-argument callback to the download dialog's close notification by calling
 * onDownloadDialogClose. With a null callback, execute does nothing.
 */
package cn.ad.code;

import cn.jy.ad.sdk.ads.nativ.NativeAd;

public class DownloadDialogAdapter2 implements VoidCallback {

    public final NativeAd.DownloadDialogCallBack callBack;

    public DownloadDialogAdapter2(NativeAdWrapper nativeAdWrapper, NativeAd.DownloadDialogCallBack downloadDialogCallBack) {
        this.callBack = downloadDialogCallBack;
    }

    @Override
    public void execute() {
        if (this.callBack != null) {
            this.callBack.onDownloadDialogClose();
        }
    }
}
