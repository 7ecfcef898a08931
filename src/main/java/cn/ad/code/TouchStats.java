/*
 * Plain holder for one touch: down time, view size, and the down and up coordinates.
 */
package cn.ad.code;

public class TouchStats {
    public long downTime;
    public int width;
    public int height;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
}
