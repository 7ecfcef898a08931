package cn.ad.code;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the rounded shape into the bounds with the given radius, using the caller's paint.
 */
public interface ShapeDrawer {

    void draw(Canvas canvas, RectF bounds, float cornerRadius, Paint paint);
}
