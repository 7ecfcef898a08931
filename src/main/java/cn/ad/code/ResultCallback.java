package cn.ad.code;

import java.util.List;

/**
 * 结果回调接口
 * <p>
 * 该接口定义了两种回调方法：
 * 1. onSuccess - 成功时调用，返回结果列表
 * 2. onFailure - 失败时调用，返回错误信息
 */
public interface ResultCallback {

    /**
     * 成功回调
     *
     * @param appInfos 结果列表
     */
    void onSuccess(List appInfos);

    /**
     * 失败回调
     *
     * @param errorCode      错误码，用于标识具体的错误类型
     * @param errorMessage   错误信息，提供详细的错误描述
     */
    void onFailure(int errorCode, String errorMessage);
}
