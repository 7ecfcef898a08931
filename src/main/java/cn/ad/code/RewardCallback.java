/*
 * Grants a reward through a RewardReceiver held by a soft reference, passing the placement tag. If
 * the receiver has already been collected, nothing is called.
 */
package cn.ad.code;

import android.text.TextUtils;

import java.lang.ref.SoftReference;

public class RewardCallback implements ResultCallback3 {

    public final SoftReference callbackRef;

    public final String placement;

    public RewardCallback(SoftReference callbackRef, String placement) {
        this.callbackRef = callbackRef;
        this.placement = placement;
    }

    @Override
    public void onResult(Object result) {
        // A result that is not a String throws ClassCastException here.
        String tp = (String) result;

        // 结果为空、"null" 或 "true" 时发放奖励
        if (TextUtils.isEmpty(tp) || "null".equalsIgnoreCase(tp) || "true".equalsIgnoreCase(tp)) {
            // Example: "false" or "0" skips this block, so no reward is given.
            if (callbackRef != null && callbackRef.get() != null) {
                RewardReceiver callback = (RewardReceiver) callbackRef.get();
                String tag = placement;

                // Exceptions thrown by the receiver are swallowed so they do not reach the caller
                // of onResult.
                try {
                    if (callback != null) {
                        callback.onReward(tag);
                    }
                } catch (Throwable ignored) {
                    // 忽略回调异常
                }
            }
        }
    }
}
