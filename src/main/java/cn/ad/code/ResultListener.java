package cn.ad.code;

import java.lang.reflect.InvocationTargetException;

/**
 * 回调接口，实现中可能抛出反射相关异常
 */
public interface ResultListener {
    /**
     * @throws IllegalAccessException 非法访问异常
     * @throws InstantiationException 实例化异常
     * @throws NoSuchMethodException 方法不存在异常
     * @throws InvocationTargetException 目标调用异常
     */
    boolean invoke(int resultCode, int requestId, Object... params)
        throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
