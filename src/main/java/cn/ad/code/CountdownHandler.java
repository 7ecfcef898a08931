/*
 * Main-thread Handler that drives a skip countdown. Each message with what 0 shows the remaining
 * count from its CountdownTimer, reschedules itself and decrements. When the count reaches zero it
 * reveals skip, resets the text, fires the skip listener and cancels the timer. Any other message,
 * a missing callback or an exception cancels the timer instead.
 */
package cn.ad.code;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

/**
 * 倒计时处理器类
 * 处理倒计时的定时更新消息
 */
public class CountdownHandler extends Handler {
    public final CountdownTimer owner;  // 倒计时管理器实例

    public CountdownHandler(CountdownTimer owner) {
        super(Looper.getMainLooper()); // 在主线程中处理
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what != 0) { // 如果不是倒计时消息，取消计时器
                owner.cancel();
                return;
            }

            CountdownTimer timer = this.owner;
            ConfigHolder callback = timer.callback;
            
            // 回调为空，取消计时器
            if (callback == null) {
                timer.cancel();
                return;
            }
            
            // 剩余计数大于0，继续倒计时
            if (timer.maxRetries > 0) {
                SkipCountdownView config = callback.config;
                
                // 更新倒计时文本
                TextView countdownText = config.countdownText;
                if (countdownText != null) {
                    int remain = timer.maxRetries;
                    config.getClass();
                    countdownText.setText(String.format("%d秒后", remain));
                }
                
                // 隐藏跳过按钮
                SkipCountdownView.setSkipped(callback.config, false);
                
                // 发送下一次更新
                long delay = timer.delayMillis;
                if (delay <= 0) delay = 1000; // 默认1秒
                
                // The decrement after scheduling is still seen by the next tick, because this
                // handler and the delayed message both run on the main looper one after another.
                this.sendEmptyMessageDelayed(0, delay);
                timer.maxRetries--;
            } 
            // 倒计时结束，显示跳过按钮
            else {
                timer.maxRetries = 0; // 重置计数
                SkipCountdownView.setSkipped(callback.config, true);
                callback.config.resetText();
                
                // 通知跳过回调
                OnSkipListener onSkip = callback.config.skipListener;
                if (onSkip != null) {
                    onSkip.onSkip();
                }
                
                // 取消计时器
                this.owner.cancel();
            }
        } catch (Exception e) {
            // 异常时取消计时器
            this.owner.cancel();
        }
    }
}
