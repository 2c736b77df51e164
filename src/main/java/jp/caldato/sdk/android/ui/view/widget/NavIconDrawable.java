/*
 * A drawable that paints one string resource as a line of text, 24 dp tall in the given typeface
 * and a fixed color resource, centered in the canvas clip. The constructor builds the paint and
 * resolves the text once; draw measures that text into one shared Rect on every call, and the
 * alpha and color-filter setters write straight to the same paint.
 */
package jp.caldato.sdk.android.ui.view.widget;

import jp.caldato.sdk.android.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class NavIconDrawable extends Drawable {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final Context context;
    public final String iconText;
    /**
     * Scratch rectangle reused by draw: it first receives the clip bounds and is then overwritten
     * by the text's measured bounds, so its contents only mean something inside one draw call.
     */
    public final Rect bounds;
    public final TextPaint paint;
    public final Typeface typeface;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public NavIconDrawable(Context context, Typeface typeface, int iconId) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.typeface = typeface;
        // Flag 1 is the anti-alias flag; the paint's density is copied from the display metrics.
        TextPaint textPaint = new TextPaint(1);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        textPaint.density = resources.getDisplayMetrics().density;
        textPaint.setDither(true);
        textPaint.setTypeface(typeface);
        Resources resources2 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
        // applyDimension turns 24 dp into pixels, for example 72 px at a display density of 3.0.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources2.getDisplayMetrics()));
        textPaint.setColor(ContextCompat.getColor(context, R.color.coin_plus_nav_icon_text));
        textPaint.setFakeBoldText(false);
        textPaint.setTextSkewX(0.0f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        this.paint = textPaint;
        String string = context.getString(iconId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(iconId)");
        this.iconText = string;
        this.bounds = new Rect();
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Centers the icon glyph inside the clip bounds
        canvas.getClipBounds(this.bounds);
        int height = this.bounds.height();
        int width = this.bounds.width();
        Paint textPaint = this.paint;
        String text = this.iconText;
        // Only the clip's width and height are kept before the Rect is reused for the text bounds,
        // so centering happens in a box that starts at the canvas origin.
        textPaint.getTextBounds(text, 0, text.length(), this.bounds);
        float centeredX = (((float) width) / 2.0f) - (((float) this.bounds.width()) / 2.0f);
        Rect rect = this.bounds;
        float x = centeredX - ((float) rect.left);
        // Example: with a 100 by 100 clip and text bounds left 2, top -20, right 22, bottom 0, x
        // is 50 - 10 - 2 = 38 and the baseline is 50 + 10 - 0 = 60. The glyph's ink then covers 40
        // to 60 on both axes; subtracting left and bottom cancels the glyph's offset from its
        // drawing origin.
        float centeredY = (((float) height) / 2.0f) + (((float) this.bounds.height()) / 2.0f);
        Rect textRect = this.bounds;
        canvas.drawText(this.iconText, x, centeredY - ((float) textRect.bottom), this.paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Both setters write to the paint only when the value differs, and neither calls
        // invalidateSelf, so a redraw is left to the caller.
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (!Intrinsics.areEqual(this.paint.getColorFilter(), colorFilter)) {
            this.paint.setColorFilter(colorFilter);
        }
    }
}
