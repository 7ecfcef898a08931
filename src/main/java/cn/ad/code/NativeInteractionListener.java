package cn.ad.code;

import java.util.List;

public class NativeInteractionListener implements AdViewListener2 {
    public final WebNativeAdHolder holder;

    public NativeInteractionListener(WebNativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpose(AdViewBase popup, List views) {
        if (popup != null && holder.webAd.dataSource != null) {
            holder.webAd.dataSource.registerViewForInteraction(popup, views);
            // 添加播放状态监听器
            holder.webAd.dataSource.setListener(new PlaybackStateListener(this, popup));
            // 添加按钮状态任务
            holder.webAd.dataSource.setStatusChangeListener(new ButtonStatusTask(this, popup));
        }
    }

    @Override
    public void onClick() {
        // 回调给上层
        if (holder.webAd.runtime != null && holder.webAd.runtime.callback != null) {
            ((RenderCallbackHandler) holder.webAd.runtime.callback).onAdClick(holder.webAd.runtime.view);
        }
    }

}
