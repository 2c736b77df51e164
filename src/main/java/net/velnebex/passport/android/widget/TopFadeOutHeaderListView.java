/*
 * Wraps a ListView in a FrameLayout that overlays two headers on the list and slides them as the
 * user scrolls. The first is a header container holding a flexible view above a fixed view, and
 * the second is a top header drawn above everything. Touches on the list feed a GestureDetector
 * whose scroll and fling callbacks move both overlays by translationY, clamped by the heights of
 * the top header and flexible view, and record the gesture direction in scrollState. When the list
 * comes to rest, the top header snaps shown or hidden by that direction. An empty header row in
 * the list is kept as tall as the header container so data rows start below it, and near the end
 * of the list the attached PageLoader is asked for the next page.
 */
package net.velnebex.passport.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.service.PageLoader;

public class TopFadeOutHeaderListView extends FrameLayout {
    public ListView listView;

    /**
     * Direction last recorded by the gesture listener, one of the ScrollState constants; it starts
     * at 0, which the settle handler treats like anything other than FORWARD.
     */
    private int scrollState;
    /**
     * Current translationY of the header container, kept between minus the flexible view's height
     * and 0, or raised by the top header's height while moving backward past the list's first row.
     */
    private float flexibleOffset;
    /**
     * Current translationY of the top header, from minus its height (fully hidden above) to 0
     * (shown).
     */
    private float topHeaderOffset;
    /**
     * Recomputed on every list scroll callback; while false, list touches skip the gesture
     * detector, so the overlays stay still.
     */
    private boolean scrollable;
    private Handler handler = new Handler();
    private PageLoader<?> service;

    private View headerSpacer;
    private LinearLayout headerContainer;
    private View flexibleView;
    private View fixedView;
    private TextView emptyText;
    private FrameLayout topHeader;
    private boolean loadDisabled = false;

    private GestureDetector gestureDetector;

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            float diffY = Math.abs(e1.getY() - e2.getY());
            // A negative velocityY means the finger moved up, which scrolls the list toward its
            // end, so the travel is made negative to move the container up.
            if (-velocityY > 0) {

                diffY *= -1;

                // At the end of the list there is nothing to move, so the overlays are left
                // unchanged.
                if (!listView.canScrollVertically(1))
                    return true;

                hideTopHeader();
                scrollState = ScrollState.FORWARD;
            } else {
                if (!listView.canScrollVertically(-1))
                    return true;

                showTopHeader();
                scrollState = ScrollState.BACKWARD;
            }
            // Example: flexibleOffset -40 and an upward fling of 300 px give -340, which the clamp
            // below limits to minus the flexible view's height.
            diffY += flexibleOffset;
            if (diffY > 0)
                diffY = 0;

            // Once the list has left its first row, the flexible view is pinned fully hidden
            // whatever the gesture distance; when moving backward it is lowered by the top
            // header's height so the fixed view sits just under the reshown top header, e.g.
            // flexible 200 and top header 100 give -100.
            if (flexibleView != null
                    && (diffY < -flexibleView.getHeight() || listView.getFirstVisiblePosition() != 0)) {
                diffY = -flexibleView.getHeight();

                if (topHeader != null && scrollState == ScrollState.BACKWARD)
                    diffY += topHeader.getHeight();
            }
            translateContainer(diffY);
            flexibleOffset = diffY;
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            // The value received here is the distance scrolled since the previous callback,
            // positive when the finger moves up toward the end of the list.
            if (velocityY > 0) {

                if (!listView.canScrollVertically(1))
                    return true;

                scrollState = ScrollState.FORWARD;
            } else {
                if (!listView.canScrollVertically(-1))
                    return true;

                scrollState = ScrollState.BACKWARD;
            }
            // The top header follows the finger one to one within [-height, 0]; example: offset
            // -80, distance 30, height 100 gives -110, clamped to -100, fully hidden.
            float headerY = topHeaderOffset - velocityY;
            if (headerY > 0)
                headerY = 0;
            if (topHeader != null && headerY < -topHeader.getHeight()) {
                headerY = -topHeader.getHeight();
            }
            translateTopHeader(headerY);

            float diffY = flexibleOffset - velocityY;
            if (diffY > 0)
                diffY = 0;

            if (flexibleView != null
                    && (diffY < -flexibleView.getHeight() || listView.getFirstVisiblePosition() != 0)) {
                diffY = -flexibleView.getHeight();

                if (topHeader != null && scrollState == ScrollState.BACKWARD)
                    diffY += topHeader.getHeight();
            }
            translateContainer(diffY);

            // Offsets are stored only after translating, so the next callback continues from the
            // positions just applied.
            topHeaderOffset = headerY;
            flexibleOffset = diffY;
            return true;
        }
    };

    public TopFadeOutHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        // The list receives this layout's AttributeSet and fills the frame beneath the overlays.
        listView = new ListView(context, attrs);
        listView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setId(R.id.fade_out_listview);
        listView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Returning false keeps the list's own scrolling; the detector only observes the
                // events.
                if (scrollable) {
                    gestureDetector.onTouchEvent(ev);
                }
                return false;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // On settling, the top header snaps to the state matching the last gesture, so it
                // never stays half hidden.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (scrollable) {
                        // The parameter shadows the field, so the field is reached through the
                        // outer instance.
                        if (TopFadeOutHeaderListView.this.scrollState == ScrollState.FORWARD) {
                            hideTopHeader();
                        } else {
                            showTopHeader();
                        }
                        if (view.getFirstVisiblePosition() == 0) {
                            // While the spacer row still shows part of the flexible area, the
                            // container is pulled down to follow the spacer's top; example: child
                            // top -50 and flexibleOffset -200 set the offset to -50.
                            if (view.getChildAt(0) != null
                                    && flexibleView != null
                                    && -view.getChildAt(0).getTop() < flexibleView
                                            .getHeight()) {
                                if (view.getChildAt(0).getTop() > flexibleOffset) {
                                    flexibleOffset = view.getChildAt(0)
                                            .getTop();
                                    translateContainer(flexibleOffset);
                                }
                            }
                        }
                        TopFadeOutHeaderListView.this.scrollState = ScrollState.IDLE;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                // Gestures are tracked only when not every row fits, or when the flexible view
                // plus the list is taller than the display.
                scrollable = visibleItemCount != totalItemCount
                        || (flexibleView != null && flexibleView.getHeight()
                                + listView.getHeight() > getResources()
                                .getDisplayMetrics().heightPixels);
                // Request the next page when the end of the list comes near.
                if (!loadDisabled
                        && totalItemCount - visibleItemCount - 2 <= firstVisibleItem
                        && service != null && service.hasNextPage
                        && !service.isLoading
                        && service.status != 1) {
                    // Example: 20 items with 8 visible gives 20 - 8 - 2 = 10, so loading starts
                    // once the first visible index reaches 10, leaving two rows below; header and
                    // footer rows count too.
                    service.loadNextPage();
                }
            }
        });
        addView(listView);
        // Empty list header that reserves room for the overlaid header container.
        headerSpacer = new View(context);
        // Starts at height 0; syncHeaderHeight sets the real height after the header container is
        // laid out.
        headerSpacer.setLayoutParams(new ListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerSpacer.setBackgroundColor(getResources().getColor(
                R.color.main_background));
        listView.addHeaderView(headerSpacer);

        emptyText = new TextView(context);
        emptyText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setBackgroundColor(Color.WHITE);
        emptyText.setTextColor(getResources().getColor(
                R.color.textcolor_light_gray));
        // Later children of a FrameLayout draw above earlier ones, so the empty text covers the
        // list, and the header container and top header cover both.
        addView(emptyText);
        headerContainer = new LinearLayout(context);
        headerContainer.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        addView(headerContainer);

        topHeader = new FrameLayout(context);
        topHeader.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(topHeader);
    }

    public final void addFooter(View footer) {
        listView.addFooterView(footer);
    }

    private void translateContainer(float y) {
        if (headerContainer != null)
            headerContainer.setTranslationY(y);
    }

    private void translateTopHeader(float y) {
        if (topHeader != null)
            topHeader.setTranslationY(y);
    }

    /**
     * Posted rather than run directly because the container's height is known only after layout;
     * it copies that height to the spacer row and pads the empty text down by the same amount.
     */
    private Runnable syncHeaderHeight = new Runnable() {

        @Override
        public void run() {
            ViewGroup.LayoutParams params = headerSpacer.getLayoutParams();
            params.height = headerContainer.getHeight();
            headerSpacer.setLayoutParams(params);
            if (emptyText != null)
                emptyText.setPadding(0, headerContainer.getHeight(), 0, 0);
        }
    };

    private void refreshHeaders() {
        // Views are removed first because a view can have only one parent; flexible goes first so
        // sliding the container up by its height leaves the fixed view showing.
        headerContainer.removeAllViews();
        if (flexibleView != null)
            headerContainer.addView(flexibleView);
        if (fixedView != null)
            headerContainer.addView(fixedView);
        handler.post(syncHeaderHeight);
    }

    public final void hideTopHeader() {
        if (topHeader != null) {
            // The offset is stored as well as applied so later scroll distances continue from the
            // hidden position.
            topHeaderOffset = -topHeader.getHeight();
            translateTopHeader(-topHeader.getHeight());
        }
    }

    public final void showTopHeader() {
        topHeaderOffset = 0;
        translateTopHeader(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each ACTION_DOWN reaches the detector whether or not scrollable is set; the default
        // interception result is returned, so touches still reach the list.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
            gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    public final void disableHeaderDividers() {
        listView.setHeaderDividersEnabled(false);
    }

    public final void hideDividers() {
        listView.setDividerHeight(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // A size change can change the header container's height, so the spacer is resynced
            // after this pass.
            handler.post(syncHeaderHeight);
        }
        if (listView.getAdapter() != null) {
            // The count includes the header spacer and any footers, so a count no larger than
            // those means there are no data rows.
            if (listView.getAdapter().getCount() > listView.getHeaderViewsCount()
                    + listView.getFooterViewsCount()) {
                emptyText.setVisibility(GONE);
            } else {
                emptyText.setVisibility(VISIBLE);
            }
        }

    }

    public final void resetScroll() {
        // Returns to the first row and puts both overlays back at their fully shown resting
        // positions.
        listView.setSelection(0);
        topHeaderOffset = 0;
        flexibleOffset = 0;
        translateContainer(0);
        translateTopHeader(0);
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setEmptyText(int id) {
        emptyText.setText(id);
    }

    public void setFixedView(View fixedView) {
        this.fixedView = fixedView;
        refreshHeaders();
    }

    public void setFlexibleView(View flexibleView) {
        this.flexibleView = flexibleView;
        refreshHeaders();
    }

    public void setNotGetList(boolean loadDisabled) {
        this.loadDisabled = loadDisabled;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    public void setService(PageLoader<?> service) {
        this.service = service;
    }

    public void setTopHeader(View view) {
        // Only the header container's height goes into the spacer, so the list keeps no room for
        // this content.
        topHeader.removeAllViews();
        topHeader.addView(view);
    }

    // Direction of the current scroll gesture.
    private static final class ScrollState {

        public static final int FORWARD = 1;
        public static final int BACKWARD = 2;
        /**
         * Set when the list settles; the settle handler treats it like BACKWARD and shows the top
         * header.
         */
        public static final int IDLE = 3;

        private static final int[] values;

        static {

            values = new int[3];
            values[0] = FORWARD;
            values[1] = BACKWARD;
            values[2] = IDLE;
        }

        protected ScrollState() {
        }
    }
}
