/*
 * Forwards a view click to a click method found by reflection on a native ad response, reaching
 * both through the callback's owner.
 */
package cn.ad.code;

import android.view.View;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.lang.reflect.Method;

public class ClickProxy implements View.OnClickListener {

    public final NativeRegisterCallback owner;

    public ClickProxy(NativeRegisterCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onClick(View v) {
        NativeResponse nativeResponse = owner.owner.nativeResponse;
        // When no method is set, no click is forwarded, and failures during invocation are
        // ignored.
        Method method = owner.owner.clickMethod;
        try {
            if (method != null) {
                method.invoke(nativeResponse, v);
            }
        } catch (Exception ignored) {
        }
    }
}
