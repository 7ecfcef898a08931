package cn.ad.code;

import android.app.Activity;

import cn.jy.ad.sdk.jyapi.JyFullScreenVideo;

import java.util.Map;

public class FullScreenVideoWrapper implements JyFullScreenVideo {
    public final FullScreenAdLoader holder;
    public BiddableAd delegate;

    public FullScreenVideoWrapper(FullScreenAdLoader parent, BiddableAd d) {
        holder = parent;
        delegate = d;
    }

    @Override
    public int getInteractionType() {
        return delegate != null ? delegate.getInteractionType() : 0;
    }
    @Override
    public int getEcpm() {
        return delegate != null ? delegate.getEcpm() : 0;
    }
    @Override
    public boolean isValid() {
        return delegate != null && delegate.isValid();
    }
    @Override
    public void reportBiddingFail(Map params) {
        if (delegate != null) {
            delegate.reportBiddingFail(AdStorage.toParams(params));
        }
    }
    @Override
    public void reportBiddingSuccess(Map params) {
        if (delegate != null) {
            delegate.reportBiddingSuccess(AdStorage.toParams(params));
        }
    }
    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        holder.interactionListener = listener;
    }
    @Override
    public void showAd(Activity activity) {
        if (delegate != null) {
            delegate.reportBiddingSuccess(AdStorage.emptyParams());
            delegate.showAd(activity);
        }
    }
    @Override
    public void destroy() {
    }
}
