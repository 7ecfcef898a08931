package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class CSJSplashAd {

    public final String codeId;

    private final View splashView;

    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context, String codeId) {
        this.codeId = codeId;
        splashView = new StandInAdView(context, new StandInAdView.Events() {
            public void shown(View view) {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
            }

            public void clicked(View view) {
                if (listener != null) {
                    listener.onSplashAdClick(CSJSplashAd.this);
                }
            }

            // Only the close button closes here; the SDK also closes on countdown.
            public void closed(View view) {
                if (listener != null) {
                    listener.onSplashAdClose(CSJSplashAd.this, 1);
                }
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return 2;
    }
}
