package cn.jy.ad.sdk.ads.nativ;

import cn.jy.ad.sdk.ads.CommonListener;

import android.view.View;
import java.util.List;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public interface NativeExpressAdListener extends CommonListener {

    void onNativeExpressAdLoad(List<View> views);

    void onAdShow(View view);

    void onAdClicked(View view);

    void onRenderSuccess(View view, float width, float height);

    void onRenderFail(View view, int code, String msg);
}
