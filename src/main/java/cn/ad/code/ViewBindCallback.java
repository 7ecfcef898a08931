/*
 * Single-method callback that receives a view together with a LoadState.
 */
package cn.ad.code;

import android.view.View;

/**
 * 视图绑定完成回调接口
 */
public interface ViewBindCallback {
    void onViewBound(View view, LoadState state);
}
