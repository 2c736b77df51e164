/*
 * Lays out a list of tags as clickable text chips. It fills horizontal rows and starts a new row
 * once the next chip would pass a width taken from the screen. setTagsWithStyle stores the tags,
 * the listener, the style and the row-limit flag, then rebuilds all child views. When the flag is
 * false, only four rows are drawn, followed by a "more" text. Tapping that text sets the flag and
 * lays everything out again without the limit.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import androidx.appcompat.view.ContextThemeWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.Tag;

public class TagsView extends LinearLayout {

    public interface OnTagClickListener {
        void onTagClick(Tag maker);
    }

    private List<Tag> tags;
    private int margin;
    /**
     * False caps the layout at four rows plus the "more" text; true shows every row.
     */
    boolean collapsed;
    OnTagClickListener listener;
    private int tagStyle;

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public TagsView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context);
        }
    }

    /**
     * Rebuilds from scratch on each call, so calling it again after changing tags or collapsed
     * never leaves stale rows.
     */
    final void layoutTags() {
        removeAllViews();
        // Width is based on the display width, not this view's measured width, minus each row's
        // side padding on both sides and this view's own horizontal padding.
        int maxWidth = getResources().getDisplayMetrics().widthPixels - getLineSidePadding() * 2 - (getPaddingLeft() + getPaddingRight());
        int current = 0;
        LinearLayout wrapper = createRow();
        int rows = 1;
        for (final Tag tag : tags) {
            // Each chip takes its look from the stored style resource through a themed context.
            TextView child = new TextView(new ContextThemeWrapper(getContext(), tagStyle));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(getTagMarginEnd());
            child.setLayoutParams(params);

            child.setText(tag.name);
            // Without a listener, chips are disabled, so the style's disabled state shows that
            // they are not clickable.
            if (listener != null) {
                child.setEnabled(true);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTagClick(tag);
                    }
                });
            } else {
                child.setEnabled(false);
            }

            float textSize = child.getTextSize();
            int padding = child.getPaddingLeft() + child.getPaddingRight();
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            // Converting px to px leaves the number unchanged, so width is the chip's horizontal
            // padding plus its measured text width at its text size.
            int width = padding + (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, paint.measureText(child.getText().toString()), getResources().getDisplayMetrics());
            // Wrap to a new row when the tag no longer fits; limited to 4 rows until expanded
            if (current + width + getTagMarginEnd() > maxWidth) {
                rows++;
                // With rows at 5 the loop stops before adding the pending row, so row four is
                // added after the loop, and this tag and all later ones are left out.
                if (!collapsed && rows > 4) break;
                addView(wrapper);
                wrapper = createRow();
                current = width + getTagMarginEnd();
            } else {
                current += width + getTagMarginEnd();
            }
            wrapper.addView(child);
        }
        // Adds the last row in progress, which may be row four when the limit was hit.
        addView(wrapper);

        // The "more" text is added only when the limit actually cut tags off.
        if (!collapsed && rows > 4) {
            TextView moreButton = new TextView(getContext());
            moreButton.setText(R.string.shopping_search_tag_more);
            moreButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) getResources().getDimensionPixelSize(R.dimen.fixed_textsize_small));
            ColorStateList csl;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                csl = getContext().getResources().getColorStateList(R.color.selector_gray_text);
            } else {
                csl = getContext().getColorStateList(R.color.selector_gray_text);
            }
            moreButton.setTextColor(csl);
            // With a margin of 32 px, the padding is left 20, top 16, right 32, bottom 0.
            moreButton.setPadding(margin / 3 * 2, margin / 2, margin, 0);
            moreButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lifts the row limit and lays everything out again, which also removes this
                    // button.
                    collapsed = true;
                    layoutTags();
                }
            });
            addView(moreButton);
        }
    }

    private void init(Context context) {
        tags = new ArrayList<>();
        Resources resources = context.getResources();
        // Every spacing is derived from this: row side padding equals it, the gap after each chip
        // is half of it, and row vertical padding is a third of it.
        margin = resources.getDimensionPixelSize(R.dimen.default_margin);
        collapsed = false;
        setOrientation(LinearLayout.VERTICAL);
    }

    private LinearLayout createRow() {
        LinearLayout wrapper = new LinearLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        wrapper.setLayoutParams(params);
        wrapper.setOrientation(LinearLayout.HORIZONTAL);
        // With a margin of 32 px, a row has 32 px side padding and 10 px above and below.
        wrapper.setPadding(getLineSidePadding(), getLineSidePadding() / 3, getLineSidePadding(), getLineSidePadding() / 3);
        return wrapper;
    }

    private int getLineSidePadding() {
        return margin;
    }

    private int getTagMarginEnd() {
        return margin / 2;
    }

    public final void setTags(List<Tag> tags, OnTagClickListener listener, boolean clicked) {
        setTagsWithStyle(tags, listener, clicked, R.style.TagStyle);
    }

    /**
     * clicked true gives collapsed false, so the four-row limit applies; clicked false shows every
     * tag at once.
     */
    public final void setTagsWithStyle(List<Tag> tags, OnTagClickListener listener, boolean clicked, int tagStyle) {
        this.tags = tags;
        this.listener = listener;
        this.tagStyle = tagStyle;
        this.collapsed = !clicked;
        layoutTags();
    }
}
