/*
 * FrameLayout that offers every touch event to an optional TouchListener before normal dispatch;
 * when the listener returns true the event stops there and children never receive it.
 */
package cn.ad.code;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 触摸事件拦截布局类
 * 用于在分发触摸事件时添加拦截逻辑
 */
public class TouchInterceptLayout extends FrameLayout {
    public TouchListener dispatchListener;  // 触摸事件分发监听器

    public TouchInterceptLayout(Context context) {
        super(context);
    }

    /**
     * 分发触摸事件
     * @param event 触摸事件
     * @return 是否消费了事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        TouchListener listener = dispatchListener;
        // 如果有监听器且监听器处理了该事件，直接返回
        if (listener != null && listener.onTouch(event, this)) {
            return true;
        }
        // 否则调用父类的分发逻辑
        return super.dispatchTouchEvent(event);
    }

    /**
     * 设置触摸事件分发监听器
     * @param listener 触摸事件监听器
     */
    public void setDispatchListener(TouchListener listener) {
        // Passing null restores plain FrameLayout dispatch.
        dispatchListener = listener;
    }
}
