package cn.ad.code;

import java.util.List;

public class AdRequest extends AdResultHandler implements FeedAdCallback {

    public AdRequest(boolean bidding) {
        super(bidding);
    }

    @Override
    public void onFeedLoaded(FeedAdBase ad, List items) {
        handleResults(items);
    }

    @Override
    public void onError(int type, int code, String msg) {
        reportFailure(type, code, msg);
    }
}
