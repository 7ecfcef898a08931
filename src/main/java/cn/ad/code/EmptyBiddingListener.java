/*
 * Receives Baidu bidding results and discards them, because onBiddingResult has an empty body.
 */
package cn.ad.code;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public class EmptyBiddingListener implements BiddingListener {
    @Override
    public void onBiddingResult(boolean isWin, String customParams, HashMap hashMap) {
        // nothing to do
    }
}
