/*
 * Horizontal row of a fixed header label followed by a ContainLinkTextView that takes the
 * remaining width, both drawn with the same text size and colour. init reads size, colour, header
 * and initial link text from XML attributes, falling back to resource defaults, and builds both
 * children in code. setPrefixLinkSuffix later replaces the link view's plain text with prefix,
 * clickable link and suffix segments. In the layout editor init is skipped, so the row is empty
 * there.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.ContainLinkTextView.OnSegmentClickListener;
import net.velnebex.passport.android.view.ContainLinkTextView.TextSegment;

public class PrefixIndentView extends LinearLayout {

    private ContainLinkTextView linkView;

    public PrefixIndentView(Context context) {
        super(context);
        // In edit mode linkView stays null, so setPrefixLinkSuffix must not be called there.
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public PrefixIndentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public PrefixIndentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        Resources res = context.getResources();
        // Defaults used as they are when no attributes are given.
        int textSize = res.getDimensionPixelSize(R.dimen.fixed_textsize_13);
        int textColor = ContextCompat.getColor(context, R.color.textcolor_base);
        String header = "";
        String link = "";
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PrefixIndentView);
            // Styleable indices as read here: 0 header, 1 link, 2 colour, 3 size; header and link
            // replace the empty defaults and may be null when unset.
            textSize = a.getDimensionPixelSize(3, res.getDimensionPixelSize(R.dimen.fixed_textsize_13));
            textColor = a.getColor(2, ContextCompat.getColor(context, R.color.textcolor_base));
            header = a.getString(0);
            link = a.getString(1);
            a.recycle();
        }
        TextView headerView = new TextView(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The end margin is the only gap between the header and the link text.
        linearLayoutParams.setMargins(0, 0, res.getDimensionPixelSize(R.dimen.default_mini_margin), 0);
        headerView.setLayoutParams(linearLayoutParams);
        // COMPLEX_UNIT_PX because textSize is already in pixels; the default sp unit would scale
        // it a second time.
        headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        headerView.setTextColor(textColor);
        headerView.setText(header);
        addView(headerView);

        linkView = new ContainLinkTextView(context);
        // Width 0 with weight 1 makes the link fill what the header leaves, so wrapped lines stay
        // aligned under the link's start instead of under the header.
        LinearLayout.LayoutParams linkLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        linkLayoutParams.weight = 1;
        linkView.setLayoutParams(linkLayoutParams);
        linkView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        linkView.setTextColor(textColor);
        // Plain attribute text with no spans until setPrefixLinkSuffix is called.
        linkView.setText(link);
        addView(linkView);
    }

    /**
     * Null or empty prefix or suffix is dropped by setSegments; the link uses
     * ReviewPostNoticeTextAppearance instead of the default link style.
     */
    public final void setPrefixLinkSuffix(String prefix, String link, String suffix, OnSegmentClickListener listener) {
        List<TextSegment> segments = new ArrayList<>();
        segments.add(new TextSegment("prefix", prefix, false));
        segments.add(new TextSegment("link", link, true));
        segments.add(new TextSegment("suffix", suffix, false));
        linkView.setSegments(segments, listener, R.style.ReviewPostNoticeTextAppearance);
    }
}
