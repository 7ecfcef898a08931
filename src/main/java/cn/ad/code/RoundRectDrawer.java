/*
 * Fills a rounded rectangle with one paint. It draws four quarter-circle wedges at the corners, a
 * strip along the top and one along the bottom between them, and a middle band across the full
 * width. The delegate's cardBounds rect is overwritten on every call to serve as the wedge oval.
 */
package cn.ad.code;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectDrawer implements ShapeDrawer {

  public final CardViewDelegate delegate;

  public RoundRectDrawer(CardViewDelegate shadowViewDelegate) {
    this.delegate = shadowViewDelegate;
  }

  @Override
  public void draw(Canvas canvas, RectF rectF, float cornerRadius, Paint paint) {
    float inset = cornerRadius * 2.0f;
    float width = (rectF.width() - inset) - 1.0f;
    float height = (rectF.height() - inset) - 1.0f;
    // A radius below 1 skips the corners and strips, so only the middle band is drawn, covering
    // almost the whole rect.
    if (cornerRadius >= 1.0f) {
      // The radius grows by 0.5 and the strips overlap by 1 px; e.g. radius 8 on a 100 by 60 rect
      // gives wedges of radius 8.5 and steps of 83 and 43.
      float arcRadius = cornerRadius + 0.5f;
      this.delegate.cardBounds.set(-arcRadius, -arcRadius, arcRadius, arcRadius);
      int save = canvas.save();
      canvas.translate(rectF.left + arcRadius, rectF.top + arcRadius);
      canvas.drawArc(this.delegate.cardBounds, 180.0f, 90.0f, true, paint);
      // Each translate followed by a 90-degree rotate moves the origin to the next corner
      // clockwise, so the same 180-to-270-degree wedge lands top-right, bottom-right, then
      // bottom-left.
      canvas.translate(width, 0.0f);
      canvas.rotate(90.0f);
      canvas.drawArc(this.delegate.cardBounds, 180.0f, 90.0f, true, paint);
      canvas.translate(height, 0.0f);
      canvas.rotate(90.0f);
      canvas.drawArc(this.delegate.cardBounds, 180.0f, 90.0f, true, paint);
      canvas.translate(width, 0.0f);
      canvas.rotate(90.0f);
      canvas.drawArc(this.delegate.cardBounds, 180.0f, 90.0f, true, paint);
      canvas.restoreToCount(save);
      canvas.drawRect((rectF.left + arcRadius) - 1.0f, rectF.top, (rectF.right - arcRadius) + 1.0f, rectF.top + arcRadius,
          paint);
      canvas.drawRect((rectF.left + arcRadius) - 1.0f, rectF.bottom - arcRadius, (rectF.right - arcRadius) + 1.0f,
          rectF.bottom, paint);
    }
    canvas.drawRect(rectF.left, rectF.top + cornerRadius, rectF.right, rectF.bottom - cornerRadius, paint);
  }
}
