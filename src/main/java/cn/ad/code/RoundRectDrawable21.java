package cn.ad.code;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a rounded rect directly and supplies an outline of the same shape and corner radius.
 */
public class RoundRectDrawable21 extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final RectF boundsF = new RectF();
    public final Rect boundsI = new Rect();
    public ColorStateList color;
    public float radius;
    public float shadowSize;
    public boolean compatPadding;
    public boolean preventCornerOverlap = true;

    public RoundRectDrawable21(ColorStateList color, float cornerRadius) {
        // Both draw and getOutline take their corner radius from shadowSize.
        this.shadowSize = cornerRadius;
        setColor(color);
        updateBounds(null);
    }

    public void setColor(ColorStateList color) {
        this.color = color == null ? ColorStateList.valueOf(0) : color;
        paint.setColor(this.color.getColorForState(getState(), this.color.getDefaultColor()));
    }

    /**
     * Null bounds means using the current bounds, which is how the constructor calls it before any
     * bounds are set.
     */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsI.set(bounds);
        // With compatPadding, the rect is inset by the helper's padding rounded up to whole
        // pixels, so the fill and the outline shrink together.
        if (compatPadding) {
            float vInset = RoundRectHelper.calculateVerticalPadding(radius, shadowSize, preventCornerOverlap);
            float hInset = RoundRectHelper.calculateHorizontalPadding(radius, shadowSize, preventCornerOverlap);
            boundsI.inset((int) Math.ceil(hInset), (int) Math.ceil(vInset));
        }
        // boundsF copies boundsI, so the painted shape and the outline match exactly.
        boundsF.set(boundsI);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        // Uses the same rect and radius as draw, so the outline follows the painted shape.
        outline.setRoundRect(boundsI, shadowSize);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, shadowSize, shadowSize, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
