/*
 * Renders a native ad by adding a RelativeLayout that fills the given container. It then hands
 * that layout, with this renderer, to an AdViewLoader posted through AdUtils.postWhenLaidOut. Each
 * render call adds a new layout, so a second call into the same container stacks another one.
 */
package cn.ad.code;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * 原生广告渲染器
 * 负责渲染原生广告视图
 */
public class NativeRenderer extends AdRenderer {

    public NativeRenderer(AdData adContent) {
        super(adContent);
    }

    /**
     * 渲染原生广告到指定容器
     * @param container 广告容器视图
     */
    @Override
    public void render(ViewGroup container) {
        // 创建广告内容容器
        RelativeLayout adContainer = new RelativeLayout(container.getContext());
        
        // 添加到主容器并填满父布局
        container.addView(adContainer, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, 
            FrameLayout.LayoutParams.MATCH_PARENT
        ));
        
        // 启动广告视图加载器
        AdUtils.postWhenLaidOut(container, new AdViewLoader(this, adContainer));
    }
}
