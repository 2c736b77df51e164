/*
 * Frame layout that draws its children inside a rounded rectangle and fills the area outside the
 * rounding with a solid corner color. The color and radius are read from styled attributes at
 * construction. onSizeChanged rebuilds the rounded path for the new bounds, and dispatchDraw uses
 * that path first to paint the corners and then to clip the children.
 */
package jp.caldato.sdk.android.ui.view.widget;

import app.caldato.StyleableAttrIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import jp.caldato.sdk.android.R;

public final class CornerClipFrameLayout extends FrameLayout {

    /**
     * Rebuilt only in onSizeChanged from cornerRect and mCornerRadius.
     */
    public final Path clipPath = new Path();
    public final Paint cornerPaint = new Paint();
    public final RectF cornerRect = new RectF();

    public int mCornerColor;
    public int mCornerRadius;

    public CornerClipFrameLayout(Context context, AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
        TypedArray tArray = context.obtainStyledAttributes(attrSet, StyleableAttrIds.cornerClipFrameLayout, defStyleAttr, 0);
        mCornerColor = tArray.getColor(0, Color.TRANSPARENT);
        // Falls back to the coin_plus_corner_clip_radius dimension when the attribute is absent.
        // The color falls back to transparent.
        mCornerRadius = tArray.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.coin_plus_corner_clip_radius));
        tArray.recycle();
        cornerPaint.setColor(mCornerColor);
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    public CornerClipFrameLayout(Context context, AttributeSet attrSet) {
        this(context, attrSet, 0);
    }

    public CornerClipFrameLayout(Context context) {
        this(context, null, 0);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int saveInt = canvas.save();
        // First pass: clip out the rounded shape and flood what is left with the corner color, so
        // only the four corners are painted.
        canvas.clipOutPath(clipPath);
        canvas.drawPaint(cornerPaint);
        canvas.restoreToCount(saveInt);
        // The clip-out has been undone before this point, so the children are limited to the
        // rounded area.
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveInt);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        cornerRect.set(0.0f, 0.0f, (float) width, (float) height);
        clipPath.reset();
        // The same radius is used on both axes, so each corner is a circular arc inside the view's
        // full bounds.
        clipPath.addRoundRect(cornerRect, (float) mCornerRadius, (float) mCornerRadius, Path.Direction.CW);
        clipPath.close();
    }

    public final int getMCornerColor() {
        return this.mCornerColor;
    }

    public final int getMCornerRadius() {
        return this.mCornerRadius;
    }

    /**
     * Only stores the value. cornerPaint keeps the color it was given in the constructor.
     */
    public final void setMCornerColor(int color) {
        this.mCornerColor = color;
    }

    /**
     * Only stores the value. The clip path picks it up at the next onSizeChanged.
     */
    public final void setMCornerRadius(int radius) {
        this.mCornerRadius = radius;
    }
}
