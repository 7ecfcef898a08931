/*
 * Loads a JD native ad (type 19) sized in dp from the configured width or height, and shows it in
 * a dialog. loadAd fills adWidth and adHeight, builds a JADSlot whose id comes from
 * adItem.description, and loads it with a JdNativeLoadListener. showAd does nothing until nativeAd
 * and dialogData are set. Any failure during loading is reported to the callback as
 * SDK_NO_AD_MATCH.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.nativead.JADNative;

public class JdNativeAd extends AdActivityBase {
    public JADNative nativeAd;
    public AdDialogWrapper dialogHolder;
    public FeedAdView2 dialogData;
    public float adWidth = 0;
    public float adHeight = 0;
    public DialogInterface.OnDismissListener dismissListener = new JdNativeDismissListener(this);

    public JdNativeAd(Context context, AdInfo adInfo, AdEventListener4 callback) {
        super(context, adInfo, callback);
    }

    @Override
    public int getAdType() {
        return 19;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = null;
    }

    @Override
    public void loadAd() {
        try {
            AdSdkUtils.reportEvent14(context, this.adItem.title, this.adItem.imageUrl);
            float density;
            int screenWidth;
            int screenHeight;
            int targetWidth = this.adItem.width;
            int targetHeight = this.adItem.height;
            int width;
            // A configured width wins. It is clamped to between half the screen and the full
            // screen in px, converted to dp, and the height set to width/0.5625. E.g. on a 1080 px
            // screen a width of 300 rises to 540 px; if that converts to 180 dp, the height is 320
            // dp.
            if (targetWidth > 0) {
                screenWidth = DeviceUtils2.getScreenWidth(context);
                width = targetWidth > screenWidth ? screenWidth : targetWidth;
                int min = (int) (screenWidth * 0.5f);
                if (width < min) width = min;
                int widthDp = AdSdkUtils.pxToDp(context, width);
                adWidth = widthDp;
                adHeight = (float) (widthDp / 0.5625);
            } else if (targetHeight > 0) {
                screenHeight = DeviceUtils2.getScreenHeight(context);
                int height = Math.min(targetHeight, screenHeight);
                float heightDp = height / context.getResources().getDisplayMetrics().density + 0.5f;
                adWidth = heightDp * 0.5625f;
            } else {
                // Neither is set: the width is 90% of the screen, the dp height is
                // width*0.5625/density+0.5, and adWidth is 0.5625 of that height. E.g. 1080 px at
                // density 3 gives 972 px, a height of 182.75 and an adWidth of about 102.8.
                screenWidth = DeviceUtils2.getScreenWidth(context);
                width = (int) (screenWidth * 0.9f);
                float height = width * 0.5625f / context.getResources().getDisplayMetrics().density + 0.5f;
                density = height * 0.5625f;
                adWidth = density;
                adHeight = height;
            }
            JADSlot slot = new JADSlot.Builder().setSlotID(adItem.description).setImageSize(adWidth, adHeight).setAdType(4).build();
            nativeAd = new JADNative(slot);
            nativeAd.loadAd(new JdNativeLoadListener(this));
        } catch (Throwable ex) {
            // The callback is cast to AdEventListener4 and told about the failure with ad type 19.
            AdEventListener4 callback = (AdEventListener4) this.callback;
            AdErrorCode typedError = AdErrorCode.SDK_NO_AD_MATCH;
            callback.onError(19, typedError.code, typedError.message);
        }
    }

    @Override
    public Object getAdObject() {
        return nativeAd;
    }

    @Override
    public void showAd(Activity activity) {
        try {
            Activity curActivity = activity;
            // Returns silently when the activity, the native ad or the dialog content is missing.
            if (curActivity == null || nativeAd == null || dialogData == null) return;
            AdDialogWrapper dialog = null;
            try {
                dialog = new AdDialogWrapper(curActivity);
                dialog.adView = dialogData;
                dialog.dismissListener = dismissListener;
                dialog.width = 0;
                dialog.height = 0;
                dialog.create();
            } catch (Exception ignored) {
            }
            dialogHolder = dialog;
            // dialogHolder may be null if creation threw. The dialog is shown only when the
            // wrapper built its inner dialog, and the wrapper itself is set as the dismiss
            // listener.
            if (dialog != null && dialog.dialog != null) {
                dialogHolder.dialog.setOnDismissListener(dialog);
                dialogHolder.dialog.show();
            }
        } catch (Exception ignored) {
        }
    }
}
