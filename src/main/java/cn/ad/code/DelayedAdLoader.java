/*
 * Relays ad events to a listener and can delay the loaded notification by a per-slot value read
 * from the parsed slot registry.
 */
package cn.ad.code;

import android.util.Pair;

import java.util.List;

public class DelayedAdLoader implements AdEventHandler {

    public String adKey;
    public long loadTime;
    public NativeAdListener2 listener;

    public DelayedAdLoader(String adKey, NativeAdListener2 listener) {
        this.adKey = adKey;
        this.loadTime = System.currentTimeMillis();
        this.listener = listener;
    }

    @Override
    public void onAdShow(FeedDelegate eventData) {
        if (listener != null)
            listener.onAdShow(eventData);
    }

    @Override
    public void onAdClick(FeedDelegate eventData) {
        if (listener != null)
            listener.onAdClick(eventData);
    }

    @Override
    public void onAdLoaded(AdObject adObject, List list) {
        // A key absent from the registry notifies at once. A slot with a positive priority posts
        // the notifier on the registry handler after that many milliseconds, so priority 500
        // delays it by about half a second. A null entry or a non-positive value also notifies at
        // once.
        ParsedSlotRegistry instance = ParsedSlotRegistry.instance;
        String key = adKey;
        NativeAdLoadNotifier runnable = new NativeAdLoadNotifier(this, adObject, list);
        if (!instance.parsedSlots.containsKey(key)) {
            runnable.run();
            return;
        }
        // 该广告位配置了正数延迟时，延迟通知加载结果
        ParsedSlot info = (ParsedSlot) instance.parsedSlots.get(key);
        if (info != null) {
            int priority = info.priority;
            if (priority > 0) {
                instance.handler.postDelayed(runnable, priority);
                return;
            }
        }
        runnable.run();
    }

    @Override
    public void onError(int errorType, int errorCode, String errorMessage) {
        AdCallbackBase adCallbackBase = listener;
        if (adCallbackBase != null) {
            // Translates the code and message through ErrorCodes; the error type passes through
            // unchanged.
            Pair errorInfo = ErrorCodes.getErrorMessage(errorType, errorCode, errorMessage);
            adCallbackBase.onError(errorType, (Integer) errorInfo.first, (String) errorInfo.second);
        }
    }
}
