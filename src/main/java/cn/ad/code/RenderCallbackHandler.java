package cn.ad.code;

/**
 * Each callback receives the WebAdView it concerns, so one handler can serve several views.
 */
public interface RenderCallbackHandler {
    void onRenderSuccess(WebAdView view);

    void onRenderFail(WebAdView view);

    void onAdClick(WebAdView view);
}
