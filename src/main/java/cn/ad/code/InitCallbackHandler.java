package cn.ad.code;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class InitCallbackHandler implements InvocationHandler {

    public final SdkStartCallback callback = new SdkStartCallback();

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Object methods such as equals and hashCode are answered by this handler, not forwarded
        // to the callback.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // Dispatch is by method name only. A fail always reports code 0 with a null message.
        if ("success".equals(method.getName())) {
            callback.success();
        } else if ("fail".equals(method.getName())) {
            callback.fail(0, null);
        }
        return null;
    }
}
