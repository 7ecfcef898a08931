/*
 * Adapts the base ad lifecycle to one result hook. A success passes its value to onResult, and a
 * failure goes to the callback's onError. Both outcomes then clear the inherited pending list.
 */
package cn.ad.code;

import android.content.Context;

import java.util.List;

public abstract class AbstractAdCallback extends AbstractAdBase {

    public AbstractAdCallback(Context context, AdCallbackBase callback) {
        super(context, callback);
    }

    @Override
    public void onFailed(int category, int platform, int error, String detail) {
        if (this.callback != null) {
            this.callback.onError(platform, error, detail);
        }

        List pendingItems = this.pendingItems;
        if (pendingItems != null) {
            pendingItems.clear();
        }
    }

    @Override
    public void onSuccess(int category, Object value) {
        onResult(value);
        if (this.pendingItems != null) {
            this.pendingItems.clear();
        }
    }

    /**
     * Subclasses get the success value here, before the pending items are cleared.
     */
    public abstract void onResult(Object value);

}
