package cn.ad.code;

import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.lang.reflect.Method;

/**
 * 通过反射调用 setAdStyleType，调用失败时忽略。
 */
public class AdStyleHelper {

    public static boolean initSuccess;

    public static void applyAdStyleType(GMAdSlotNative.Builder builder, int adStyleType) {
        try {
            Method method = GMAdSlotNative.Builder.class.getDeclaredMethod("setAdStyleType", int.class);
            method.invoke(builder, adStyleType);
        } catch (Throwable e) {
            // 忽略
        }
    }
}
