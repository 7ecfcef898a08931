package cn.ad.code;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * When GDTAdSdk starts successfully, turns bidding on through BiddingUtils; a failed start is
 * ignored.
 */
public class GdtStartListener implements GDTAdSdk.OnStartListener {

    @Override
    public void onStartFailed(Exception e) {
    }

    @Override
    public void onStartSuccess() {
        BiddingUtils.setBiddingEnabled(true);
    }
}
