package cn.jy.ad.sdk.ads.video;

import cn.jy.ad.sdk.ads.CommonListener;

import android.view.View;
import java.util.List;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface NativeExpressVideoAdListener extends CommonListener {

    void onNativeExpressVideoAdLoad(List<View> views);

    void onAdShow(View view);

    void onAdClicked(View view);

    void onAdExpired(View view);

    void onAdError(View view, int code, String msg);

    void onRenderSuccess(View view, float width, float height);

    void onVideoLoad(View view);

    void onVideoStart(View view);

    void onVideoResume(View view);

    void onVideoPause(View view);

    void onVideoComplete(View view);

    void onVideoError(View view, int code, String msg);

    void onVideoProgress(View view, long progress, long duration);
}
