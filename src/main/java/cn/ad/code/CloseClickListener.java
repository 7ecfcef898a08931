/*
 * Click handler that hides the given PrefetchRewardView and, when it has a cancel listener,
 * forwards the close to that listener's overlay.
 */
package cn.ad.code;

import android.view.View;

/**
 * 关闭按钮点击事件监听器
 * 隐藏目标视图并通知取消回调
 */
public class CloseClickListener implements View.OnClickListener {
    public final PrefetchRewardView closeView;  // 关闭操作的目标视图

    public CloseClickListener(PrefetchRewardView closeView) {
        this.closeView = closeView;
    }

    @Override
    public void onClick(View v) {
        // 隐藏目标视图
        closeView.setVisibility(View.GONE);
        // 触发取消回调
        AdCallback4 callback = closeView.cancelListener;
        // The cast assumes the listener is an OverlayCallback; any other AdCallback4 here throws
        // ClassCastException.
        if (callback != null) {
            ((OverlayCallback) callback).overlay.onCloseClicked(); // 通知回调目标
        }
    }
}
