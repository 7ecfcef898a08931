package cn.ad.code;

/**
 * 结果回调接口
 */
public interface ResultCallback3 {
    /**
     * 结果返回回调
     * @param result 结果对象
     */
    void onResult(Object result);
}
