package cn.ad.code;

import android.text.TextUtils;

/**
 * 功能说明：
 * 对回调收到的字符串去除首尾空白后提交到线程池异步解析；
 * 字符串为空时向引用持有者传入状态码 3。
 */
public class UrlResolveCallback implements ResultCallback3 {
    // 引用持有者
    public final IdStore owner;

    /**
     * 构造函数，初始化该类的实例并传入一个引用持有者。
     *
     * @param store 引用持有者
     */
    public UrlResolveCallback(IdStore store) {
        owner = store;
    }

    /**
     * 收到回调结果时调用。
     *
     * @param uri 待解析的字符串
     */
    @Override
    public void onResult(Object uri) {
        // 获取 URI 并去除两端空格
        String trimmedUri = (String) uri;
        if (!TextUtils.isEmpty(trimmedUri)) {
            trimmedUri = trimmedUri.trim();
            // 提交解析 URI 的任务到线程池
            ResolveListener listener = new ResolveListener(this);
            ThreadPools.getCachedExecutor().execute(new MonitorRequestTask(trimmedUri, listener));
        } else {
            // 如果 URI 为空，则向引用持有者保存一个特定的状态码
            owner.saveId(3, null);
        }
    }
}
