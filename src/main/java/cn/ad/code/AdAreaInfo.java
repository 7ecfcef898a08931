/*
 * Holds one ad's touch points, view size, impression rectangle and timing, and the tracker reads
 * all of these when it fills click and impression macros. Every coordinate starts at -999 until
 * something sets it.
 */
package cn.ad.code;

import android.graphics.Rect;

public class AdAreaInfo {

    public int screenDownX = -999;
    public int screenDownY = -999;
    public int screenUpX = -999;
    public int screenUpY = -999;

    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;
    public int width = -999;
    public int height = -999;

    public int impAreaLeft = -999;
    public int impAreaTop = -999;
    public int impAreaRight = -999;
    public int impAreaBottom = -999;
    public long startTime;
    public long endTime;

    public void setImpressionArea(int left, int top, int right, int bottom)
    {
        this.impAreaLeft = left;
        this.impAreaTop = top;
        this.impAreaRight = right;
        this.impAreaBottom = bottom;
    }

    /**
     * A startTime of 0 means unset, and the current clock is returned instead. Each such call
     * reads the clock again, so two calls can differ.
     */
    public long getStartTime()
    {
        long t = startTime;
        if(t == 0)
        {
            t = System.currentTimeMillis();
        }
        return t;
    }

    /**
     * An empty rect returns early and leaves the previous impression area untouched, including the
     * -999 defaults.
     */
    public void setArea(Rect rect)
    {
        if(rect.isEmpty())
        {
            return;
        }

        this.impAreaLeft = rect.left;
        this.impAreaTop = rect.top;
        this.impAreaRight = rect.right;
        this.impAreaBottom = rect.bottom;
    }

    public long getEndTime() {
        long t = endTime;
        if(t == 0)
        {
            t = System.currentTimeMillis();
        }
        return t;
    }
}
