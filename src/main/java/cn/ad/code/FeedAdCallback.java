package cn.ad.code;

import java.util.List;

public interface FeedAdCallback extends AdCallback2 {

    void onFeedLoaded(FeedAdBase ad, List items);
}
