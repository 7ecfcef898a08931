package cn.ad.code;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Rounded-rectangle background whose shape is painted by the shared static drawer. With no drawer
 * set, draw paints nothing.
 */
public class RoundRectDrawable extends Drawable {
    /**
     * Static, so one drawer serves every instance and must be set before the first draw.
     */
    public static ShapeDrawer drawer;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final RectF cardBounds = new RectF();
    public ColorStateList backgroundColor;
    public float cornerRadius;
    public float shadowSize;
    public float maxElevation;
    public float insetShadow;
    public boolean dirty = true;
    public boolean preventCornerOverlap = true;

    public RoundRectDrawable(Context context, ColorStateList color, float radius, float shadowSize, float maxShadowSize) {
        insetShadow = context.getResources().getDisplayMetrics().density;
        // The radius is rounded to the nearest whole pixel: 7.5 becomes 8.0, and 7.4 becomes 7.0.
        cornerRadius = (int) (radius + 0.5f);
        setColor(color);
        setSizes(shadowSize, maxShadowSize);
    }

    public void setColor(ColorStateList color) {
        // A null color becomes fully transparent instead of failing.
        backgroundColor = color == null ? ColorStateList.valueOf(0) : color;
        paint.setColor(backgroundColor.getColorForState(getState(), backgroundColor.getDefaultColor()));
    }

    public void setSizes(float shadow, float maxShadow) {
        // Negative sizes are rejected. The shadow is capped at maxShadow, so (6, 4) gives
        // shadowSize 4.
        if (shadow < 0f || maxShadow < 0f) {
            throw new IllegalArgumentException("Invalid shadow size");
        }
        shadowSize = Math.min(shadow, maxShadow);
        maxElevation = maxShadow;
        dirty = true;
        invalidateSelf();
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Padding is rounded up to whole pixels, so it is never smaller than the computed inset.
        int vOffset = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(maxElevation, cornerRadius, preventCornerOverlap));
        int hOffset = (int) Math.ceil(RoundRectHelper.calculateHorizontalPadding(maxElevation, cornerRadius, preventCornerOverlap));
        padding.set(hOffset, vOffset, hOffset, vOffset);
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // A bounds change only marks the card rect stale; the rect is recomputed on the next draw.
        dirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            Rect bounds = getBounds();
            // The vertical inset is 1.5 times the elevation and the horizontal inset equals it.
            // Bounds 0,0,100,100 with maxElevation 4 give a card of 4,6,96,94.
            float verticalOffset = maxElevation * 1.5f;
            cardBounds.set(bounds.left + maxElevation, bounds.top + verticalOffset, bounds.right - maxElevation, bounds.bottom - verticalOffset);
            dirty = false;
        }
        if (drawer != null) {
            drawer.draw(canvas, cardBounds, cornerRadius, paint);
        }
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
