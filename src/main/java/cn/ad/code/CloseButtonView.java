/*
 * Draws a round close button: a filled circle with a cross over it, both at a shared alpha. Its
 * size, stroke color and background color are set through fields and setters, and draw reads them
 * each time it runs.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CloseButtonView extends View {

    public int strokeColor;
    public int crossBackgroundColor;
    public int closeSize;
    public int alpha;

    public Paint strokePaint;
    public Paint bgPaint;
    public CloseButtonView(Context mContext, AttributeSet attrs) {
        // This constructor passes null instead of attrs to the three-argument constructor.
        this(mContext, null, 0);
    }

    public CloseButtonView(Context mContext, AttributeSet attrs, int StyleId) {
        super(mContext, attrs, StyleId);
        initDefaults();
        initPaints();
    }

    public final void initDefaults() {
        this.strokeColor = Color.WHITE;
        this.crossBackgroundColor = -7697266;
        this.closeSize = 60;
        this.alpha = 200;
    }

    public final void initPaints() {
        this.strokePaint = new Paint();
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.bgPaint = new Paint();
        this.bgPaint.setAntiAlias(true);
        this.bgPaint.setDither(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The canvas rotation below is undone by restore, so it does not affect anything drawn
        // after this view.
        canvas.save();

        // Worked example with the default size of 60: the center is 30 and mRadius is 15. The
        // circle radius is 30 - 15/4 = 27, the stroke width is 60>>4 = 3, and each line runs from
        // 15 to 45.
        int mCenter = this.closeSize >> 1;
        int mRadius = mCenter >> 1;
        this.strokePaint.setColor(this.strokeColor);
        this.bgPaint.setColor(this.crossBackgroundColor);
        // An alpha of zero or below is reset to 200, so the button is never drawn fully
        // transparent.
        if (this.alpha <= 0) {
            this.alpha = 200;
        }
        this.strokePaint.setAlpha(this.alpha);
        this.bgPaint.setAlpha(this.alpha);

        canvas.drawCircle(mCenter, mCenter, mCenter - mRadius / 4, this.bgPaint);

        this.strokePaint.setStrokeWidth(this.closeSize >> 4);

        // Turning the canvas 45 degrees about the center makes the horizontal and vertical lines
        // below form an X.
        canvas.rotate(45, mCenter, mCenter);
        canvas.drawLine(mRadius, mCenter, this.closeSize - mRadius, mCenter, this.strokePaint);
        canvas.drawLine(mCenter, mRadius, mCenter, this.closeSize - mRadius, this.strokePaint);
        canvas.restore();
    }

    /**
     * The new size is used on the next draw; this setter does not request a redraw.
     */
    public void setCloseSize(int nCloseSize) {
        this.closeSize = nCloseSize;
    }

    public void setCrossBackgroundColor(int crossBackgroundColor) {
        this.crossBackgroundColor = crossBackgroundColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }
}
