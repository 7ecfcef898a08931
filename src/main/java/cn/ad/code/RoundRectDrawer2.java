/*
 * Draws a rounded rectangle with equal x and y corner radii; the owner passed to the constructor
 * is not kept.
 */
package cn.ad.code;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectDrawer2 implements ShapeDrawer {
    public RoundRectDrawer2(CardViewDelegate owner) {
    }

    @Override
    public void draw(Canvas canvas, RectF rect, float radius, Paint paint) {
        canvas.drawRoundRect(rect, radius, radius, paint);

    }
}
