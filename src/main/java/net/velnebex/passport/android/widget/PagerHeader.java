/*
 * Draws a tab strip as the direct child of a ViewPager, with one tab per adapter page, each tab a
 * third of the screen wide. A rounded bar is centred at the bottom and tracks the width of the
 * current title. On attach, the view checks its parent, registers an inner observer with the
 * adapter and builds the tabs; on detach, it unregisters the observer. The observer rebuilds the
 * tabs on data changes. As pages move, it scrolls the strip so the current tab sits in the middle
 * third, blends the bar width between neighbouring titles and shifts the text colours. The title,
 * tab and colour helpers cast getParent() to ViewPager, so they need the view attached under one.
 */
package net.velnebex.passport.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.velnebex.passport.android.AttrIds;
import net.velnebex.passport.android.R;

public class PagerHeader extends FrameLayout {
    private final PageChangeObserver pageObserver = new PageChangeObserver();

    private PagerAdapter registeredAdapter;

    /**
     * Static, so every instance shares the value last written by init: 10 dp in pixels, added to
     * each measured title width.
     */
    private static int textPadding;

    /**
     * Static like textPadding: 5 dp in pixels, used as the top margin of each tab's hidden icon.
     */
    private static int indicatorMargin;

    /**
     * A horizontal row of per-page frames. Each frame's first child is the title TextView, which
     * updateTextColors relies on.
     */
    private LinearLayout tabContainer;

    /**
     * The bar beneath the current title; only its width changes after init.
     */
    private TextView indicator;

    /**
     * Treated as dp, since every use multiplies it by the display density.
     */
    private int tabHeight;
    private int selectedTextColor = Color.BLACK;

    private int unselectedTextColor = Color.WHITE;

    private int indicatorColor = Color.RED;

    private int tabColor = Color.RED;

    private boolean boldSelected = false;

    /**
     * Used as a dp text size on the tabs and as a raw Paint size when measuring; the measured
     * width is then converted from dp.
     */
    private int textSize;

    private int indicatorSize;

    public PagerHeader(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public PagerHeader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PagerHeader(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 段階的に色が移り変わるように
     */
    private static int interpolateChannel(final int color1, final int color2, final float fraction) {
        // Computes color1 + (color2 - color1) * (1 - 2 * fraction), clamped to 0..255, so fraction
        // 0 yields color2 and 0.5 yields color1. For example, 0 to 255 at fraction 0.25 gives
        // (int) 127.5 = 127.
        final int scaledFraction = (int) (color1 + (color2 - color1 - (color2 - color1) * fraction
                / .5));
        if (scaledFraction < 0)
            return 0;
        if (scaledFraction > 255)
            return 255;
        return scaledFraction;
    }

    /**
     * タブタイトル幅の測定
     */
    private int measureTextWidth(final String title) {
        // Measures at textSize, treats the result as dp and converts it to pixels before adding
        // textPadding. For example, 50 measured at density 2 gives 100 + 20 = 120.
        final Paint paint = new Paint();
        paint.setTextSize(textSize);
        return (int) TypedValue.applyDimension( //
                TypedValue.COMPLEX_UNIT_DIP, //
                paint.measureText(title), //
                getResources().getDisplayMetrics()//
                ) //
                + textPadding;
    }

    /**
     * タブタイトルの取得
     */
    private String getTabTitle(final int position) {
        final ViewPager parent = (ViewPager) getParent();
        // A position past the last page returns an empty title, which lets the observer measure
        // the slot to the right of the last page.
        return position >= parent.getAdapter().getCount() ? ""
                : getTruncatedTitle(position);
    }

    private void rebuildTabs() {
        // Rebuilding from scratch keeps tab indices equal to page positions, which the click
        // handlers and updateTextColors rely on.
        tabContainer.removeAllViews();
        final ViewPager parent = (ViewPager) getParent();
        final PagerAdapter adapter = parent.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final String title = getTruncatedTitle(i);
            FrameLayout frame = new FrameLayout(getContext());
            // Each frame is one third of the screen wide and tabHeight dp tall.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                    getItemWidth(), (int) (tabHeight * getResources().getDisplayMetrics().density));
            frameParams.gravity = Gravity.CENTER_VERTICAL;
            frame.setLayoutParams(frameParams);

            final TextView tab = new TextView(getContext());
            tab.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            // Every tab starts in selectedTextColor; updateTextColors recolours the tabs
            // afterwards.
            tab.setTextColor(selectedTextColor);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();

            SpannableStringBuilder sp = new SpannableStringBuilder(title);
            if (boldSelected) {
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tab.setText(sp);

            View indicatorView = new View(getContext());

            // 選択されているタブを示すindicatorを付ける。
            float width = measureTextWidth(title);
            int iconSize = (int) (indicatorSize * getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iconSize, iconSize);
            // The icon's left edge is placed where the centred title ends, at half the title width
            // plus half the tab width. For example, a 120 px title in a 360 px tab gives 60 + 180
            // = 240. The icon is added invisible, so it holds its space but is not drawn.
            params.leftMargin = (int) width / 2 + getItemWidth() / 2;
            params.topMargin = indicatorMargin;
            indicatorView.setVisibility(View.INVISIBLE);
            indicatorView.setLayoutParams(params);
            indicatorView.setBackgroundResource(R.drawable.ic_launcher);
            // The TextView is added before the icon so that it stays child 0 of the frame.
            frame.addView(tab);
            frame.addView(indicatorView);

            // A final copy of the loop index, because the anonymous click listener cannot capture
            // the changing i.
            final int _i = i;
            frame.setOnClickListener(new OnClickListener() {
                public void onClick(final View v) {
                    ((ViewPager) getParent()).setCurrentItem(_i);
                }
            });
            tabContainer.addView(frame);
        }
        // On API level 18 and lower, the bar width is set here from the current page's title; on
        // newer levels it is left to the observer.
        if (Build.VERSION.SDK_INT <= 18) {
            final int width = measureTextWidth(getTabTitle(parent.getCurrentItem()));
            indicator.setWidth(width);
        }
        // The strip is positioned as for tab 0 at offset 0, whatever the current page is.
        scrollToTab(0, 0f);
        updateTextColors(0f);
    }

    /**
     * offsetに応じて文字色を変化させる.
     */
    private void updateTextColors(final float offset) {
        final ViewPager parent = (ViewPager) getParent();
        // Returns early when the current page has no tab yet, for example when the adapter grew
        // before the next rebuild.
        if (parent.getCurrentItem() >= tabContainer.getChildCount()) {
            return;
        }
        final TextView tab1 = (TextView) ((ViewGroup) tabContainer.getChildAt( //
                parent.getCurrentItem())).getChildAt(0);
        // The neighbours on either side, or null at the first or last page or when their tab is
        // missing.
        final TextView tab0 = parent.getCurrentItem() == 0 || tabContainer.getChildCount() <= parent
                .getCurrentItem() - 1 ? null
                : (TextView) ((ViewGroup) tabContainer.getChildAt( //
                        parent.getCurrentItem() - 1)).getChildAt(0);
        final TextView tab2 = parent.getCurrentItem() == parent.getAdapter().getCount() - 1
                || tabContainer.getChildCount() <= parent
                        .getCurrentItem() + 1 ? null
                : (TextView) ((ViewGroup) tabContainer.getChildAt( //
                        parent.getCurrentItem() + 1)).getChildAt(0);
        // Folds the offset so it rises from 0 to 0.5 and falls back to 0 over a page change; for
        // example, 0.8 becomes 0.2.
        float colorOffset;
        if (offset > 0.5)
            colorOffset = 1.0F - offset;
        else
            colorOffset = offset;
        tab1.setTextColor( //
                Color.rgb( //
                        interpolateChannel( //
                                Color.red(selectedTextColor), //
                                Color.red(unselectedTextColor), //
                                colorOffset), //
                        interpolateChannel( //
                                Color.green(selectedTextColor), //
                                Color.green(unselectedTextColor), //
                                colorOffset), //
                        interpolateChannel( //
                                Color.blue(selectedTextColor), //
                                Color.blue(unselectedTextColor), //
                                colorOffset)));
        // The neighbours are reset only when the pager rests exactly on a page.
        if (tab0 != null && offset == 0f) {
            tab0.setTextColor(selectedTextColor);
        }
        if (tab2 != null && offset == 0f) {
            tab2.setTextColor(selectedTextColor);
        }

    }

    private void scrollToTab(final int tabIndex, final float positionOffset) {
        final int itemWidth = getItemWidth();
        // Returns the same -itemWidth that the general formula gives for tab 0 at offset 0.
        if (tabIndex == 0 && positionOffset == 0f) {
            tabContainer.scrollTo(-itemWidth, 0);
            return;
        }
        // A negative scroll moves the content right, so tab i at offset 0 lands in the middle
        // third. For example, on a 1080 px screen with 360 px tabs, tab 2 at offset 0.5 gives -360
        // + 720 + 180 = 540.
        float base = -itemWidth + itemWidth * tabIndex;
        int x = (int) (base + itemWidth * positionOffset);
        tabContainer.scrollTo(x, 0);

    }

    private void init(final Context context, final AttributeSet attrs, final int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                AttrIds.Styleable.PagerHeader, defStyle, 0);

        // When an attribute is absent, colours fall back to the field defaults and sizes to
        // dimension resources.
        selectedTextColor = a.getInteger(5, selectedTextColor);
        unselectedTextColor = a.getInteger(3, unselectedTextColor);
        indicatorColor = a.getInteger(2, indicatorColor);
        tabColor = a.getInteger(0, tabColor);
        tabHeight = a.getInteger(4,
                context.getResources().getDimensionPixelSize(R.dimen.quadavex_tab_default_height));

        textSize = a.getInteger(7,
                context.getResources().getDimensionPixelSize(R.dimen.quadavex_tab_default_text_size));

        indicatorSize = a.getInteger(1,
                context.getResources().getDimensionPixelSize(R.dimen.quadavex_tab_default_batch));

        boldSelected = a.getBoolean(6, boldSelected);
        // Recycled as soon as every attribute has been read.
        a.recycle();

        // At density 1.5 or lower, the small text size replaces any value taken from attributes.
        if (getResources().getDisplayMetrics().density <= 1.5f) {
            // 小さな端末では小さく表示。
            textSize = context.getResources()
                    .getDimensionPixelSize(R.dimen.quadavex_tab_default_text_small_size);
        }
        setPadding(0, (int) (3 * getResources().getDisplayMetrics().density), 0, 0);

        indicator = new TextView(context);
        FrameLayout.LayoutParams indicatorLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, 5);
        indicatorLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        indicator.setLayoutParams(indicatorLayoutParams);
        GradientDrawable background = new GradientDrawable();
        background.setColor(indicatorColor);
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        // setBackground exists only from Jelly Bean onward; earlier levels use the older call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            indicator.setBackground(background);
        } else {
            indicator.setBackgroundDrawable(background);
        }
        FrameLayout indicatorContainer = new FrameLayout(context);
        indicatorContainer.setLayoutParams(new ViewGroup.LayoutParams(
                getResources().getDisplayMetrics().widthPixels,
                (int) (tabHeight * getResources().getDisplayMetrics().density)));
        indicatorContainer.addView(indicator);
        // The indicator container is added first, so the tabs added next draw over it.
        addView(indicatorContainer);

        tabContainer = new LinearLayout(context);
        FrameLayout.LayoutParams hScrollParams = new FrameLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels,
                (int) (tabHeight * getResources().getDisplayMetrics().density));
        // Starts one screen wide at the top-left; scrollToTab moves its content horizontally.
        hScrollParams.gravity = Gravity.LEFT | Gravity.TOP;
        tabContainer.setLayoutParams(hScrollParams);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer);

        // Written at the end of init, before rebuildTabs first uses them from onAttachedToWindow.
        textPadding = (int) (10 * getResources().getDisplayMetrics().density);
        indicatorMargin = (int) (5 * getResources().getDisplayMetrics().density);
    }

    /**
     * タイトルを適切な長さに切り詰める。
     */
    private String getTruncatedTitle(final int position) {
        final ViewPager parent = (ViewPager) getParent();
        SpannableStringBuilder sb = new SpannableStringBuilder(parent.getAdapter().getPageTitle(position));
        // Titles longer than 13 characters keep their first 14 characters and gain two dots; for
        // example, a 20-character title becomes 14 characters followed by "..".
        if (sb.length() > 13) {
            sb.replace(14, sb.length(), "..");
        }
        return sb.toString();
    }

    /**
     * Tab一つの幅を取得する.
     */
    private int getItemWidth() {
        // Three tabs fill the screen width; for example, 1080 px gives 360 px per tab.
        return getResources().getDisplayMetrics().widthPixels / 3;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Fails fast when the view is not directly inside a ViewPager, since every later step
        // casts the parent.
        if (!(getParent() instanceof ViewPager)) {
            throw new IllegalStateException(
                    "PagerHeader must be a direct child of a ViewPager.");
        }
        final ViewPager.LayoutParams pagerParams = (ViewPager.LayoutParams) getLayoutParams();
        pagerParams.a = true;
        setLayoutParams(pagerParams);
        final ViewPager parent = (ViewPager) getParent();
        final PagerAdapter adapter = parent.getAdapter();
        parent.a(pageObserver);
        adapter.mObservable.registerObserver(pageObserver);
        // The adapter is kept so that detach unregisters from this same adapter even if the
        // pager's adapter changes later.
        registeredAdapter = adapter;
        rebuildTabs();
    }

    @Override
    protected void onDetachedFromWindow() {
        // android.database.Observable throws when asked to unregister an observer that is not
        // registered, so the reference is cleared to make this run once per attach.
        if (registeredAdapter != null) {
            registeredAdapter.mObservable.unregisterObserver(pageObserver);
            registeredAdapter = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        final int width = getResources().getDisplayMetrics().widthPixels;
        // Reads the page count from the parent pager, so measuring also requires the ViewPager
        // parent.
        int childCount = ((ViewPager) getParent()).getAdapter().getCount();
        final int childWidthMeasureSpec = //
        View.MeasureSpec.getSize(width * childCount);
        tabContainer.measure(childWidthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Receives adapter data changes through onChanged and keeps the last scroll state given to b,
     * which a(int) checks.
     */
    private final class PageChangeObserver extends DataSetObserver implements
            ViewPager.OnPageChangeListener {
        /**
         * Starts at 0 and is compared against ViewPager.SCROLL_STATE_IDLE to tell whether the
         * pager is at rest.
         */
        private int scrollState;

        @Override
        public void onChanged() {
            rebuildTabs();
        }

        public void a(final int currentPosition) {
            // Snaps the strip and colours only when the stored state is idle, so positions during
            // a drag are left to the two-argument method.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(currentPosition, 0f);
                updateTextColors(0f);
            }
        }

        public void a(final int tabIndex, final float positionOffset) {
            scrollToTab(tabIndex, positionOffset);
            final String title0 = getTabTitle(tabIndex);
            final String title1 = getTabTitle(tabIndex + 1);

            final Paint paint = new Paint();
            paint.setTextSize(textSize);
            float measureText = paint.measureText(title0);
            // Blends the two measured widths linearly by the offset; for example, 40 and 80 at
            // offset 0.25 give 50. The result is then converted from dp and padded in the same way
            // as in measureTextWidth.
            measureText += (paint.measureText(title1) - measureText) * positionOffset;
            int width = (int) TypedValue.applyDimension( //
                    TypedValue.COMPLEX_UNIT_DIP, //
                    measureText, //
                    getResources().getDisplayMetrics()//
                    )//
                    + textPadding;
            indicator.setWidth(width);

            updateTextColors(positionOffset);
        }

        public void b(final int state) {
            this.scrollState = state;
            // On settling, the bar snaps to the exact width of the current page's title.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                final ViewPager parent = (ViewPager) getParent();
                String title = getTabTitle(parent.getCurrentItem());
                final int titleWidth = measureTextWidth(title);
                indicator.setWidth(titleWidth);
            }
        }

    }
}
