package cn.ad.code;

/**
 * 触摸点信息类
 * 记录触摸时的位置和时间信息
 */
public class TouchPoint {
    public int downX;       // 触摸点X坐标
    public int downY;       // 触摸点Y坐标
    public long downTime;   // 触摸时间戳

    /**
     * 构造函数
     * @param x 触摸点X坐标
     * @param y 触摸点Y坐标
     * @param extra 未使用
     * @param time 触摸时间戳
     */
    public TouchPoint(float x, float y, int extra, long time) {
        // The casts truncate toward zero, so 12.7 becomes 12. extra is not stored.
        this.downX = (int)x;
        this.downY = (int)y;
        this.downTime = time;
    }
}
