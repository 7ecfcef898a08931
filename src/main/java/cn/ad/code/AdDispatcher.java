/*
 * dispatch passes its arguments to the fallback loader when one is set; otherwise the call does
 * nothing.
 */
package cn.ad.code;

import android.content.Context;

public class AdDispatcher {
    public AdLoader2 primary;
    public AdLoader2 fallback;

    public void dispatch(Context context, int count, AdInfo model) {
        if (this.fallback != null) {
            this.fallback.load(context, count, model);
        }
    }
}
