/*
 * Composite page header inflated from a layout, holding a search input, title, description, a
 * segmented info line, a divider and a padding view. Every constructor runs init first, because
 * all setters dereference the children it looks up. Each section's visibility is toggled on its
 * own, while the container around the title is shown only when title, description or info is
 * visible. The info line is filled either with a count followed by a clickable link or with a
 * plain user count, both through ContainLinkTextView.setSegments.
 */
package net.velnebex.passport.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.ContainLinkTextView.OnSegmentClickListener;
import net.velnebex.passport.android.view.ContainLinkTextView.TextSegment;

public class PageHeaderView extends FrameLayout {

    private SearchInputView searchInput;

    private TextView title;

    private TextView description;

    private ContainLinkTextView info;

    private View divider;

    private View padding;

    public PageHeaderView(Context context) {
        super(context);
        init(context);
    }

    public PageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(21)
    public PageHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Code-only constructor; sections can only be set after init, since the child fields are null
     * until then.
     */
    public PageHeaderView(Context context, boolean input, boolean title, boolean description, boolean info, boolean divider,
            boolean padding) {
        super(context);
        init(context);
        setSectionsVisible(input, title, description, info, divider, padding);
    }

    private void init(Context context) {
        // Children are inflated into this frame and found by id; if the layout lacks one of these
        // ids the field is null and the matching setter fails later.
        inflate(context, R.layout.page_header, this);
        searchInput = (SearchInputView) findViewById(R.id.pageHeaderInput);
        title = (TextView) findViewById(R.id.pageHeaderTitle);
        description = (TextView) findViewById(R.id.pageHeaderDescription);
        info = (ContainLinkTextView) findViewById(R.id.pageHeaderInfo);
        divider = findViewById(R.id.pageDivider);
        padding = findViewById(R.id.pageHeaderPadding);
    }

    /**
     * Example: with the item string "Item" and count 12 the line reads "Item 12 / " followed by
     * the link text; only the link is clickable, and the listener receives that segment (type
     * "link").
     */
    public final void setCountAndLink(long count, String linkString, OnSegmentClickListener listener) {
        String item = getContext().getString(R.string.item);
        List<TextSegment> segments = new ArrayList<>();
        segments.add(new TextSegment("count", item + " " + count + " / ", false));
        segments.add(new TextSegment("link", linkString, true));
        info.setSegments(segments, listener);
    }

    /**
     * Shows only the title block, hiding input, description and info.
     */
    public final void setHeaderSectionsVisible(boolean divider, boolean padding) {
        setSectionsVisible(false, true, false, false, divider, padding);
    }

    public final void setSectionsVisible(boolean input, boolean title, boolean description, boolean info, boolean divider,
            boolean padding) {
        searchInput.setVisibility(input ? View.VISIBLE : View.GONE);
        this.title.setVisibility(title ? View.VISIBLE : View.GONE);
        this.description.setVisibility(description ? View.VISIBLE : View.GONE);
        this.info.setVisibility(info ? View.VISIBLE : View.GONE);
        this.divider.setVisibility(divider ? View.VISIBLE : View.GONE);
        this.padding.setVisibility(padding ? View.VISIBLE : View.GONE);

        // Set after the children so the container follows them, e.g. title false, description
        // false, info true still shows it; title's parent is assumed to be a ViewGroup.
        int headerTitleVisibility = title || description || info ? View.VISIBLE : View.GONE;
        ((ViewGroup) this.title.getParent()).setVisibility(headerTitleVisibility);
    }

    public SearchInputView getPageHeaderInput() {
        return searchInput;
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    /**
     * Changes only the info view; the title container is not recomputed, so info stays unseen if
     * that container is hidden.
     */
    public void setInfoVisible(boolean visible) {
        info.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Overrides the container rule directly; the next setSectionsVisible call recomputes it from
     * its flags.
     */
    public void setTitleParentVisible(boolean visible) {
        ((ViewGroup) title.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A single non-clickable segment such as "Users 5", so no listener is needed and null is
     * passed.
     */
    public void setUserCountInfo(long count) {
        List<TextSegment> segements = new ArrayList<>();
        segements.add(new TextSegment("users", getContext().getString(R.string.users) + " " + count, false));
        info.setSegments(segements, null);
    }
}
