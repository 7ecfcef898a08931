/*
 * A plain View that draws a gray line for the whole extent and a blue line for the filled share,
 * based on a progress value from 0 to 100. setProgress stores the value and requests a redraw from
 * any thread.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    public Paint backgroundPaint;
    public Paint progressPaint;
    public int progress;

    public ProgressView(Context context, AttributeSet attributeSet) {
        this(context, null, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Integer math truncates the result. For example, progress 40 on a 500-pixel width gives
        // 200, and 33 on a width of 250 gives 82.
        int i = (this.progress * width) / 100;
        float f = (float) width;
        float f2 = (float) height;
        // Both lines start at the top-left corner and end at the bottom edge, at x equal to the
        // full width and the filled width respectively.
        canvas.drawLine(0.0f, 0.0f, f, f2, this.backgroundPaint);
        canvas.drawLine(0.0f, 0.0f, (float) i, f2, this.progressPaint);
    }

    public void setProgress(int i) {
        this.progress = i;
        // postInvalidate can be called off the UI thread, unlike invalidate.
        postInvalidate();
    }

    /**
     * Both paints use a 5-pixel stroke with anti-aliasing, and progress starts at 0.
     */
    public ProgressView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setStrokeWidth(5.0f);
        this.backgroundPaint.setColor(Color.GRAY);
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.progressPaint = new Paint();
        this.progressPaint.setStrokeWidth(5.0f);
        this.progressPaint.setColor(Color.BLUE);
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStyle(Paint.Style.FILL);
        this.progress = 0;
    }
}
