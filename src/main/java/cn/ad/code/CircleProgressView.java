/*
 * Custom view that draws a grey ring with a blue arc over it. The arc's sweep is the progress
 * value read as a percentage of a full turn, starting at the top and running clockwise. Stroke
 * width is shared by both paints and set through setStrokeWidth.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class CircleProgressView extends View {

    public Paint bgPaint;
    public Paint progressPaint;
    public int strokeWidth = 10;
    public int progress;

    public CircleProgressView(Context context) {
        super(context);
        bgPaint = new Paint();
        bgPaint.setStrokeWidth((float) strokeWidth);
        bgPaint.setColor(Color.GRAY);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth((float) strokeWidth);
        progressPaint.setColor(Color.BLUE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width is used for centre and size, so the view is drawn as a square occupying
        // its top part if it is taller than wide.
        int width = getWidth();
        int circleX = width / 2;
        // Circle and arc share a radius of width/2 minus the stroke. For width 200 and stroke 10
        // the circle is centred at (100,100) with radius 90, and the arc rectangle spans 10 to
        // 190, also radius 90.
        canvas.drawCircle((float) circleX, (float) circleX, (float) (circleX - strokeWidth), bgPaint);
        int offset = strokeWidth;
        RectF rect = new RectF((float) offset, (float) offset, (float) (width - offset), (float) (width - offset));
        // Integer division truncates the sweep: progress 33 gives 33*360/100 = 118 degrees, not
        // 118.8. The -90 start angle places the beginning at 12 o'clock.
        canvas.drawArc(rect, -90.0f, (float) ((progress * 360) / 100), false, progressPaint);
    }

    /**
     * postInvalidate lets this be called from any thread; the redraw happens on the UI thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * No redraw is requested; the new width appears at the next draw.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        Paint bgPaint = this.bgPaint;
        if (bgPaint != null) {
            bgPaint.setStrokeWidth((float) strokeWidth);
        }
        Paint progressPaint = this.progressPaint;
        if (progressPaint != null) {
            progressPaint.setStrokeWidth((float) strokeWidth);
        }
    }
}
