/*
 * Draws the image clipped to the alpha of a mask drawable. The mask goes into an offscreen layer,
 * the image is drawn into a second layer composited with SRC_ATOP, and both layers are then merged
 * back onto the canvas.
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
import android.widget.ImageView;

import net.velnebex.passport.android.R;

/**
 * 四角く表示されている画像をroundcornerにする表示画像.
 */
public class RoundImageView extends ImageView {
    Paint xferPaint, layerPaint;
    Drawable topMask;
    Rect bounds;
    RectF boundsF;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        xferPaint = new Paint();
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        layerPaint = new Paint();
        topMask = getResources().getDrawable(R.drawable.round_top_mask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the bounds rectangles set by onSizeChanged.
        int layerNum = canvas.saveLayer(boundsF, layerPaint,
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG);
        topMask.setBounds(bounds);
        topMask.draw(canvas);
        // With SRC_ATOP, the image is kept only where the mask beneath it has alpha.
        canvas.saveLayer(boundsF, xferPaint, 0);
        super.onDraw(canvas);
        // Restoring to the first layer's count pops both saved layers at once.
        canvas.restoreToCount(layerNum);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        bounds = new Rect(0, 0, w, h);
        boundsF = new RectF(bounds);
    }
}
