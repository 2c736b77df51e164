/*
 * Builds styled and clickable text for TextViews. buildSpannedText appends each SpanStyle's text
 * in list order and puts a span over exactly that stretch; the span sets the typeface, a color
 * resource and a pixel size on the paint. For links, ThemedClickableSpan picks its text color from
 * a pressed flag. LinkTouchMethod, used as a TextView's movement method, sets and clears that flag
 * and the buffer's selection as the finger goes down, moves off the span and lifts. The click runs
 * only if the finger stays on the span it went down on.
 */
package net.velnebex.passport.android.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.ErrorLogger;

public final class SpanUtil {
  /**
   * One styled piece of text. A zero color or a zero textSize leaves that property as the paint
   * already has it.
   */
  public static final class SpanStyle {
    public Typeface typeface;
    /**
     * This is a color resource ID, not a color value, because applyStyle resolves it through
     * ContextCompat.getColor.
     */
    public int color;
    public String text;
    public float textSize;

    public SpanStyle(final Typeface typeface, final int color, final String text) {
      this.typeface = typeface;
      this.color = color;
      this.text = text;
    }

    /**
     * Converts the dp size to pixels with the display density; for example, 14 dp at density 2.0
     * gives 28 px. The first constructor leaves textSize at 0.
     */
    public SpanStyle(final Typeface typeface, final int color, final String text,
        final int textSizeInDp, final Resources resources) {
      this.typeface = typeface;
      this.color = color;
      this.text = text;
      this.textSize =
          TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSizeInDp, resources
              .getDisplayMetrics());
    }
  }

  /**
   * Applies a SpanStyle to the paint instead of using TypefaceSpan's own font family handling.
   */
  private static class MCTypefaceSpan extends TypefaceSpan {
    private Context context;
    private SpanStyle style;

    MCTypefaceSpan(Context context, SpanStyle style) {
      super("");
      this.context = context;
      this.style = style;
    }

    private void applyStyle(TextPaint paint) {
      if (style.typeface != null) {
        paint.setTypeface(style.typeface);
      }
      if (style.color != 0) {
        paint.setColor(androidx.core.content.ContextCompat.getColor(context, style.color));
      }
      if (style.textSize != 0) {
        paint.setTextSize(style.textSize);
      }
    }

    /**
     * Draw and measure both use the same settings, so the measured width matches the drawn text
     * when the size or typeface changes.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
      applyStyle(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      applyStyle(paint);
    }
  }

  /**
   * Each piece's span covers [start, end) of the text it appended, so "Hi" followed by "there"
   * gives spans over 0–2 and 2–7. An empty list gives an empty builder.
   */
  public static SpannableStringBuilder buildSpannedText(Context context, List<SpanStyle> styles) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

    for (SpanStyle style : styles) {
      int start = spannableStringBuilder.length();
      spannableStringBuilder.append(style.text);
      int end = spannableStringBuilder.length();

      MCTypefaceSpan span = new MCTypefaceSpan(context, style);
      // EXCLUSIVE_EXCLUSIVE keeps text that is later inserted at either edge outside the span.
      spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return spannableStringBuilder;
  }

  /**
   * 一つのTextViewにClickableSpanが複数設定されていてもそれぞれをハイライトさせるMovementMethod。 ClickableSpanに関する以下の動作を実装する。
   * ・touchdownしたときにselectionが設定され、ハイライトされる ・touchdownし、touchup(onClickイベント発生)するとselectionが解除される ・touchdownし、指を動かしてハイライトを解除すると、ハイライトされたClickableSpanは実行されなくなる
   * ・スクロールしてもdownしたClickableSpanはhighlightされなくなる
   *
   * <p/>
   * ClickableSpanがクリックされたかどうかはこのクラス上では分からず、
   * TextViewをタッチしたらselectionが有効、そうでなければ無効となっていることから判断される。
   */
  public static final class LinkTouchMethod extends LinkMovementMethod {
    /**
     * The span that received ACTION_DOWN and is still under the finger, or null. An ACTION_UP is
     * passed to the superclass only while this is set.
     */
    private ThemedClickableSpan activeSpan;

    private static ThemedClickableSpan findSpanAt(final TextView widget,
        final Spannable spannable, final MotionEvent motionEvent) {
      // タッチ位置のTextViewにおける位置を求める
      int x = (int) motionEvent.getX();
      int y = (int) motionEvent.getY();

      // Converts view coordinates to layout coordinates by subtracting padding and adding scroll.
      // With top padding 16, scrollY 40 and a touch at y 100, the layout is queried at y 124.
      x -= widget.getTotalPaddingLeft();
      y -= widget.getTotalPaddingTop();

      x += widget.getScrollX();
      y += widget.getScrollY();

      // タッチされている文字を検索する
      Layout layout = widget.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);

      // getSpans(off, off) can return spans that only end at off, so the first result is checked
      // against its bounds, with the end counted as inside.
      ThemedClickableSpan[] spans = spannable.getSpans(off, off, ThemedClickableSpan.class);
      boolean touched =
          (spans.length > 0) && (off >= spannable.getSpanStart(spans[0]))
              && (off <= spannable.getSpanEnd(spans[0]));

      return (touched) ? spans[0] : null;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        activeSpan = findSpanAt(widget, buffer, event);
        if (activeSpan != null) {
          activeSpan.pressed = true;
          // Selecting the span's range is what highlights it while it is pressed.
          Selection.setSelection(buffer, buffer.getSpanStart(activeSpan),
              buffer.getSpanEnd(activeSpan));
        }
      } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        ThemedClickableSpan span = findSpanAt(widget, buffer, event);
        // Moving off the span cancels it: with activeSpan null, the next ACTION_UP is not passed
        // on and onClick does not run.
        if ((activeSpan != null) && (span != activeSpan)) {
          activeSpan.pressed = false;
          activeSpan = null;
          Selection.removeSelection(buffer);
        }
      } else {
        if (activeSpan != null) {
          activeSpan.pressed = false;
          // On ACTION_UP, LinkMovementMethod runs the ClickableSpan's onClick at the touch
          // position. Other actions, such as ACTION_CANCEL, also reach this branch and end the
          // press.
          super.onTouchEvent(widget, buffer, event);
        }
        activeSpan = null;
        Selection.removeSelection(buffer);
      }
      // Returning true consumes every touch event, whether or not a span was hit.
      return true;
    }
  }

  /**
   * A link span whose color depends on pressed. bgColor is a color value written straight to the
   * paint. textAppearance is a style resource, and 0 means none.
   */
  public static class ThemedClickableSpan extends ClickableSpan {
    private int bgColor;
    private int textAppearance;
    /**
     * In this file, only LinkTouchMethod sets and clears this flag; it is read on each redraw.
     */
    boolean pressed;
    public Context context;

    protected ThemedClickableSpan(Context context, int bgColor, int textAppearance) {
      this.context = context;
      this.bgColor = bgColor;
      this.textAppearance = textAppearance;
    }

    /**
     * Does nothing here. The constructor is protected, so instances come from subclasses or from
     * this package, and subclasses can override this method.
     */
    @Override
    public void onClick(View widget) {
    }

    /**
     * super is not called, so ClickableSpan's default underline and link color are not applied.
     * The colors start from the two link color resources.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
      if (bgColor != 0) {
        ds.bgColor = bgColor;
      }

      int color, pressedColor;

      pressedColor = androidx.core.content.ContextCompat.getColor(context, R.color.textcolor_link_pressed);
      color = androidx.core.content.ContextCompat.getColor(context, R.color.textcolor_link);

      if (textAppearance != 0) {
        TypedArray array = context.obtainStyledAttributes(textAppearance, new int[] {
          android.R.attr.textColor
        });
        try {
          ColorStateList csl = array.getColorStateList(0);
          // Uses the style's pressed-state color if it has one, otherwise the resource pressed
          // color. The style's default color replaces the normal color.
          pressedColor =
              csl.getColorForState(new int[] {
                android.R.attr.state_pressed
              }, pressedColor);
          color = csl.getDefaultColor();

        } catch (Exception e) {
          // If reading the style fails, the exception is logged and the resource colors stay in
          // use.
          ErrorLogger.log(e);
        }
        array.recycle();
      }
      ds.setColor((pressed) ? pressedColor : color);
    }
  }
}
