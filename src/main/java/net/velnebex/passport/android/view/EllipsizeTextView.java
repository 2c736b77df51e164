/*
 * A TextView that trims its text to a set number of lines and ends it with "...". setText records
 * the full text. onMeasure then drops one trailing character at a time, sets the shorter text plus
 * "..." and measures again until the line count fits. While ellipsizeLine stays 999, nothing is
 * trimmed.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipsizeTextView extends TextView {

    public CharSequence fullText = "";
    /**
     * 999 means no limit; setEllipsizeLine sets a real line count.
     */
    public int ellipsizeLine = 999;

    ////////////////////////////
    // life
    ////////////////////////////

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        CharSequence content = fullText;
        final CharSequence full = fullText;
        onPreDraw();
        if (ellipsizeLine != 999) {
            // Example: with a limit of 2, "abcdef" wrapping to 3 lines becomes "abcde...", then
            // "abcd...", until 2 lines remain or the text runs out.
            while (getLineCount() > ellipsizeLine && content.length() > 0) {
                int length = content.length();
                content = content.subSequence(0, length - 1); // remove a char
                // super.setText routes through the overridden setText(text, type), which
                // overwrites fullText, so the next line restores it.
                super.setText(content + "...");
                fullText = full;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                onPreDraw();
            }
        }
    }

    ////////////////////////////
    //public method
    ////////////////////////////

    public void setEllipsizeLine(int ellipsizeLine){
        this.ellipsizeLine = ellipsizeLine;
    }

    ////////////////////////////
    //event
    ////////////////////////////

    @Override
    public final void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        fullText = text;
    }
}
