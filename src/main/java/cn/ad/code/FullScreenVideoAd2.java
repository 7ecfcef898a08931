/*
 * Full-screen video ad that loads through AdLoader and plays by launching a separate Activity.
 * loadAd clears rewardStarted and passes this as the ResultCallback. onSuccess keeps the first
 * AdData, makes an AdEventTracker for win and loss notices, may pre-download the video URL, and
 * reports loaded and cached to the FullScreenVideoListener2. showAd checks validity and data,
 * stores the data, adItem and a FullScreenVideoListener in AdUtils under the session ID, and
 * starts the Activity named by AdUtils.rewardActivityClassName with that ID. After a show,
 * rewardStarted makes isValid false until the next loadAd.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class FullScreenVideoAd2 extends FullScreenAdBase implements ResultCallback {

    public AdLoader adLoader;

    public AdData data;

    /**
     * Set when showAd launches playback and cleared by loadAd. While true, isValid returns false.
     */
    public boolean rewardStarted;

    public boolean rewardGranted = false;

    /**
     * Fixed in the constructor as the current milliseconds followed by two random numbers. It is
     * the key under which AdUtils holds this session's objects.
     */
    public final String ID;

    public AdEventTracker sessionHelper;

    /**
     * When 2, onSuccess skips pre-downloading the video file.
     */
    public int loadType;

    public FullScreenVideoAd2(Context context, AdInfo info, FullScreenVideoListener2 listener) {
        super(context, info, listener);

        // Overwrites the passed AdInfo's priority with 8.
        info.priority = 1 << 3;

        long currentTimeMillis = System.currentTimeMillis();
        // Example: at 123456 ms with random parts 7 and 42, the ID is "123456742".
        String second = generateSessionId();
        this.ID = currentTimeMillis + second;
        this.adLoader = new AdLoader(context, info);
    }

    /**
     * Static setter that returns the value it stored.
     */
    public static boolean setRewardGranted(FullScreenVideoAd2 ad, boolean rewardGranted) {
        ad.rewardGranted = rewardGranted;
        return rewardGranted;
    }

    @Override
    public int getInteractionType() {
        return AdUtils.getInteractionType(data);
    }

    @Override
    public void reportBiddingSuccess(Map extra) {
        if (null != sessionHelper && null != data) {
            sessionHelper.reportWinNotice(extra);
        }
    }

    @Override
    public Object getAdObject() {
        return data;
    }


    @Override
    public boolean isValid() {
        return super.isValid() && !rewardStarted;
    }

    @Override
    public void loadAd() {
        rewardStarted = false;

        this.adLoader.loadAd(this);
    }

    @Override
    public void showAd(Activity activity) {
        // The error code separates the two cases: ERROR_AD_VALID_MSG_COUNT when this ad was
        // already shown, ERROR_AD_VALID_MSG when the base class check fails.
        if (!isValid()) {
            if (rewardStarted) {
                if (callback != null) {
                    ((FullScreenVideoListener2) callback).onError(adItem.typeCode,
                            AdErrorCode.ERROR_AD_VALID_MSG_COUNT.code,
                            AdErrorCode.ERROR_AD_VALID_MSG_COUNT.message);
                }
            } else {
                if (callback != null) {
                    ((FullScreenVideoListener2) callback).onError(adItem.typeCode,
                            AdErrorCode.ERROR_AD_VALID_MSG.code,
                            AdErrorCode.ERROR_AD_VALID_MSG.message);
                }
            }

            return;
        }

        // Any missing piece, such as no video URL or an empty Activity class name, reports
        // REWARD_VIDEO_DATA_ERROR and returns with rewardStarted still false, so showAd can be
        // called again.
        if (TextUtils.isEmpty(this.ID)
                || this.data == null
                || null == this.data.recordInfo
                || TextUtils.isEmpty(this.data.recordInfo.url)
                || adItem == null
                || TextUtils.isEmpty(AdUtils.rewardActivityClassName)) {

            if (callback != null) {
                ((FullScreenVideoListener2) callback).onError(1,
                        AdErrorCode.REWARD_VIDEO_DATA_ERROR.code,
                        AdErrorCode.REWARD_VIDEO_DATA_ERROR.message);
            }

            return;
        }

        // clearAll runs before the three puts, so AdUtils holds only this session's entries, all
        // under the same ID.
        rewardStarted = true;
        AdUtils.clearAll();
        AdUtils.put(this.ID, this.data);
        AdUtils.put(this.ID, adItem);
        AdUtils.put(this.ID, new FullScreenVideoListener(this));

        Intent intent1 = new Intent();
        intent1.putExtra("intentKey", "rewardVideo");
        intent1.setClassName(activity.getPackageName(), AdUtils.rewardActivityClassName);
        // The ID travels in the intent so the launched Activity can look up the stored data,
        // adItem and listener.
        intent1.putExtra(ConfigKeys3.ENCODED_VALUE_10, this.ID);
        activity.startActivity(intent1);
    }

    @Override
    public void onSuccess(List data) {
        // Only the first element is used. A null or empty list returns without calling any
        // callback.
        if (null != data && data.size() > 0) {
            this.data = (AdData) data.get(0);
            if (null != this.data) {
                sessionHelper = new AdEventTracker(this.data, new AdAreaInfo());

                if (callback != null) {
                    if (this.data.recordInfo != null && !TextUtils.isEmpty(this.data.recordInfo.url)) {

                        // A download failure is swallowed, and the ad is still reported as loaded.
                        if (loadType != 2) {
                            try {
                                if (this.data != null
                                        && null != this.data.recordInfo
                                        && !TextUtils.isEmpty(this.data.recordInfo.url)) {
                                    FileCacheManager.instance.download(1, this.data.recordInfo.url, null);
                                }
                            } catch (Exception ignore) {

                            }
                        }

                        if (adItem != null) {
                            // The loaded ecpm becomes the adjusted price only when adItem is
                            // present.
                            setAdjustedPrice(this.data.ecpm);
                        }

                        // onAdLoaded and then onFullScreenVideoCached are both called here, one
                        // after the other.
                        FullScreenVideoListener2 l = (FullScreenVideoListener2) this.callback;
                        l.onAdLoaded(this);
                        l.onFullScreenVideoCached();
                    } else {
                        ((FullScreenVideoListener2) callback).onError(1,
                                AdErrorCode.REWARD_VIDEO_DATA_ERROR.code,
                                AdErrorCode.REWARD_VIDEO_DATA_ERROR.message);
                    }
                }
            } else if (callback != null) {
                ((FullScreenVideoListener2) callback).onError(1, -1, "ad empty");
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // Load failures are forwarded with ad type 1 and the loader's own code and message.
        if (callback != null) {
            ((FullScreenVideoListener2) callback).onError(1, errorCode, message);
        }
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public void reportBiddingFail(Map extra) {
        if (null != sessionHelper && null != this.data) {
            sessionHelper.reportLossNotice(extra);
        }
    }

    /**
     * Each part is 0 to 99 with no padding, so the result has 2 to 4 digits; for example, 5 and 63
     * give "563".
     */
    public final String generateSessionId() {
        int one = (int) (Math.random() * 100);
        int two = (int) (Math.random() * 100);
        return String.valueOf(one) + two;
    }

}
