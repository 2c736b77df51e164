/*
 * Builds one styled text from an ordered list of segments, where clickable segments get a link
 * appearance plus a click span that reports the tapped segment to a single listener. setSegments
 * stores the listener and list, installs the link touch method, appends each non-empty segment in
 * order and then replaces the whole text. The click spans read the listener field when tapped, not
 * when they are built, so a null or later-replaced listener is honoured.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.view.SpanUtil;

public class ContainLinkTextView extends AppCompatTextView {

    private List<TextSegment> segments;

    /**
     * Read inside each click span at tap time; when null, taps on links do nothing.
     */
    OnSegmentClickListener listener;

    public ContainLinkTextView(Context context) {
        super(context);
    }

    public ContainLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainLinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setSegments(List<TextSegment> segments, OnSegmentClickListener listener) {
        // Passing 0 selects the default link style (R.style.LinkTextAppearance) and also hands 0
        // to the click span.
        setSegments(segments, listener, 0);
    }

    public final void setSegments(List<TextSegment> segments, OnSegmentClickListener listener, int appearance) {
        this.listener = listener;
        this.segments = segments;
        // Set before the text so the click spans built below can receive touches.
        setMovementMethod(new SpanUtil.LinkTouchMethod());
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (final TextSegment segment : this.segments) {
            // Null segments and null or empty text are skipped entirely, so they add no characters
            // and no span; a clickable segment with empty text therefore has no click target.
            if (segment != null && !TextUtils.isEmpty(segment.text)) {
                if (segment.clickable) {
                    // Span bounds are the offsets around the appended text, e.g. after "Item 3 / "
                    // (9 chars) a link "more" spans 9 to 13; EXCLUSIVE_EXCLUSIVE keeps text later
                    // inserted at either edge out of the span.
                    int fromIndex = sb.length();
                    sb.append(segment.text);
                    int toIndex = sb.length();
                    sb.setSpan(new TextAppearanceSpan(getContext(), appearance != 0 ? appearance : R.style.LinkTextAppearance), fromIndex, toIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The span gets the segment's spanType and the raw appearance value, which may
                    // still be 0.
                    sb.setSpan(new SpanUtil.ThemedClickableSpan(getContext(), segment.spanType, appearance) {
                        @Override
                        public void onClick(View v) {
                            if (ContainLinkTextView.this.listener != null) {
                                ContainLinkTextView.this.listener.onSegmentClick(segment);
                            }
                        }
                    }, fromIndex, toIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sb.append(segment.text);
                }
            }
        }
        setText(sb);
    }

    public static final class TextSegment {

        public String type;

        public String text;

        /**
         * Package-private, so only the constructors decide whether a segment becomes a link.
         */
        boolean clickable;

        /**
         * Only the first constructor can set a nonzero value; the other two fix it at 0.
         */
        int spanType;

        public String url;

        public TextSegment(String type, String text, int spanType) {
            this.type = type;
            this.text = text;
            this.clickable = true;
            this.spanType = spanType;
        }

        /**
         * The url is stored for the listener to read from the segment; this view itself never
         * reads it.
         */
        public TextSegment(String type, String text, String url) {
            this.type = type;
            this.text = text;
            this.clickable = true;
            this.url = url;
            this.spanType = 0;
        }

        /**
         * The only constructor that can make a segment plain, non-clickable text.
         */
        public TextSegment(String type, String text, boolean clickable) {
            this.type = type;
            this.text = text;
            this.clickable = clickable;
            this.spanType = 0;
        }
    }

    public interface OnSegmentClickListener {

        void onSegmentClick(TextSegment segment);

    }
}
