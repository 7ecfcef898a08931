package cn.ad.code;

/**
 * 广告实例结果回调接口
 */
public interface AdResultCallback2 {

    /**
     * 广告加载成功
     *
     * @param weiId    广告tag
     * @param result 广告加载结果
     */
    void onSuccess(String weiId, AdRecord result);

    /**
     * 广告加载失败
     *
     * @param weiId  广告tag
     * @param error 错误码
     * @param msg   错误信息
     */
    void onError(String weiId, int error, String msg);
}
