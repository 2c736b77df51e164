/*
 * Image view that draws its content only where a mask drawable is opaque. onSizeChanged sizes the
 * mask to the view, and onDraw layers the mask and the image so SRC_ATOP keeps image pixels only
 * over the mask.
 */
package net.velnebex.passport.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import net.velnebex.passport.android.R;

public class CircleImageView extends AppCompatImageView {
    public Drawable maskDrawable;
    public Rect maskBounds;
    public RectF maskRect;
    public Paint backgroundPaint;
    public Paint maskPaint;

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        if (!isInEditMode()) {
            maskPaint = new Paint();
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            backgroundPaint = new Paint();
            // In edit mode none of these are created, so onDraw falls back to a plain draw.
            maskDrawable = ContextCompat.getDrawable(context, getMaskId());
        }
    }

    /**
     * Subclasses can return a different drawable id; it is read once, in the constructor.
     */
    public int getMaskId() {
        return R.drawable.circle_mask;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (maskDrawable == null) {
            super.onDraw(canvas);
            return;
        }
        // maskRect stays null until onSizeChanged runs; a null bounds rectangle makes the layer
        // cover the whole canvas.
        int layer = canvas.saveLayer(maskRect, backgroundPaint);
        if (maskBounds != null) {
            maskDrawable.setBounds(maskBounds);
        }
        maskDrawable.draw(canvas);
        // The image is drawn into a second layer whose paint uses SRC_ATOP, so when it is merged
        // onto the mask, only pixels over the mask's opaque area remain.
        canvas.saveLayer(maskRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        // Restoring to the first save count pops both layers at once.
        canvas.restoreToCount(layer);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        maskBounds = new Rect(0, 0, w, h);
        maskRect = new RectF(maskBounds);
    }
}
