/*
 * Forwards a failure code and message to the adProvider of the owner's current full-screen
 * controller, and does nothing when the controller or its adProvider is null.
 */
package cn.ad.code;

public class ErrorCallbackAdapter implements ErrorCallback {
    public final AdHostHolder owner;

    public ErrorCallbackAdapter(AdHostHolder self) {
        owner = self;
    }

    @Override
    public void onFailed(int code, String msg) {
        FullScreenAdController session = owner.controller;
        if (session != null) {
            AdViewBase3 adProvider = session.adProvider;
            if (adProvider != null) {
                adProvider.onVideoError(code, msg);
            }
        }
    }
}
