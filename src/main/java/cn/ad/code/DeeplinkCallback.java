package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;

public class DeeplinkCallback {
    public final AdClickHandler holder;

    public DeeplinkCallback(AdClickHandler holder) {
        this.holder = holder;
    }

    public boolean open(Context context, String deeplink, String packageName) {
        if (!new PackageChecker().check(context, deeplink, packageName) && !AdUnionTypeHelper.isIntentResolvable(context, deeplink)) {
            return false;
        }
        Activity top = ActivityTracker.getTopActivity();
        if (!AdUnionTypeHelper.startViewIntent(context, packageName, deeplink)) {
            return false;
        }
        DeeplinkState state = GlobalHolder.instance;
        LifecycleObservers.dispatcher.removeEntry(state.callbackRef);
        state.activityName = top != null ? top.getClass().getName() : null;
        state.appContext = context.getApplicationContext();
        state.pendingCallback = this;
        state.startTimeMs = SystemClock.elapsedRealtime();
        state.returnTimeMs = 0L;
        state.popFlag = false;
        state.callbackRef = new DeeplinkLifecycleListener(state);
        state.callbackRef.activityName = state.activityName;
        LifecycleObservers.dispatcher.addEntry(state.callbackRef);
        return true;
    }

    public void onResult(int reason) {
        AdEventTracker session = holder.session;
        if (session != null && !session.resultReported) {
            session.resultReported = true;
            HashMap<String, Object> params = new HashMap<>();
            params.put("__DP_RESULT__", 1);
            params.put("__DP_REASON__", reason);
            AdUtils.reportEvent(session.findEvent("deeplink_result"), session.addCommonParams(params));
            session.sendEvents(new String[]{"deeplink_result"});
        }
    }

    public void onReturn() {
        AdEventTracker session = holder.session;
        if (session != null) {
            session.popReported = true;
        }
    }
}
