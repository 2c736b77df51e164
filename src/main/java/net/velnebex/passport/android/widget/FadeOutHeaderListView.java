/*
 * Stacks a ListView, a centred empty-state TextView and an overlaid header block in one frame, and
 * slides the block upward as the list is dragged. The block holds a collapsible view above a fixed
 * one. A blank list header is sized after layout to the block's height plus a margin, so the first
 * row starts below the overlay. Drag distances from a GestureDetector move the block within the
 * collapsible view's height. When scrolling settles, the block snaps fully hidden or fully shown
 * according to the last direction. Near the end of the list, the view asks the attached PageLoader
 * for the next page.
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

public class FadeOutHeaderListView extends FrameLayout {
    private ListView listView;
    private LinearLayout contentLayout;
    /**
     * Holds the current translationY of contentLayout, kept between minus the flexible view's
     * height and 0, so each drag continues from where the block is.
     */
    private float lastOffset;
    private View headerView;
    private TextView emptyTextView;
    /**
     * Holds the last direction seen by the gesture listener, or IDLE after settling. It starts at
     * 0, which matches no constant, so the first settle shows the header.
     */
    private int scrollState;

    private Handler handler = new Handler();
    private View flexibleView;
    private View fixedView;
    /**
     * False when every row fits on screen; drags then no longer reach the gesture detector and the
     * block stays where it is.
     */
    private boolean listScrollable;

    private int listHeaderMargin;
    private PageLoader<?> service;
    private boolean loadDisabled = false;

    public FadeOutHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        listView = new ListView(context, attrs);
        listView.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setId(R.id.fade_out_listview);
        // Returning false lets the ListView still scroll from the same events the detector reads.
        listView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listScrollable) {
                    gestureDetector.onTouchEvent(event);
                }
                return false;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // On settling, an upward last drag collapses the block fully and anything else
                // expands it, so it never rests half-way. Resetting to IDLE means a later settle
                // with no new gesture shows the block.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (FadeOutHeaderListView.this.scrollState == ScrollState.SCROLLING_UP) {
                        hideHeader();
                    } else {
                        showHeader();
                    }
                    FadeOutHeaderListView.this.scrollState = ScrollState.IDLE;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                listScrollable = visibleItemCount != totalItemCount;
                // 自動読み込み
                if (!loadDisabled
                        && totalItemCount - visibleItemCount - 2 <= firstVisibleItem) {
                    // Fires when firstVisibleItem >= total - visible - 2. For example, 20 items
                    // with 8 visible trigger from first index 10, when the last visible index is
                    // 17 or more. A load starts only when the loader has more, is not already
                    // loading and its status is not 1.
                    if (service != null && service.hasMore
                            && !service.loading
                            && service.status != 1) {
                        service.loadNext();
                    }
                }
            }
        });
        addView(listView);

        // contentLayoutの高さ分の余白となるヘッダーviewの設定
        headerView = new View(context);
        // Starts at height 0; headerUpdater sets the real height once contentLayout has been
        // measured.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT, 0);
        headerView.setLayoutParams(layoutParams);
        headerView.setBackgroundColor(getResources().getColor(R.color.main_background));
        listView.addHeaderView(headerView);

        // 背景TextView
        emptyTextView = new TextView(context);
        emptyTextView.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyTextView.setGravity(Gravity.CENTER);
        emptyTextView.setBackgroundColor(Color.WHITE);
        emptyTextView.setTextColor(getResources().getColor(R.color.textcolor_light_gray));
        addView(emptyTextView);

        // 上下位置が変わるcontentView
        contentLayout = new LinearLayout(context);
        contentLayout
                .setLayoutParams(new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Added last, so the block is drawn over both the list and the empty text.
        addView(contentLayout);
    }

    /**
     * Scroll方向の判定
     */
    private static final class ScrollState {
        public static final int SCROLLING_UP = 1;

        public static final int SCROLLING_DOWN = 2;

        public static final int IDLE = 3;

        private static final int[] STATES = { SCROLLING_UP, SCROLLING_DOWN, IDLE };

        protected ScrollState() {
        }
    }

    /**
     * Posted rather than run inline because contentLayout's height is only known after a layout
     * pass. For example, a 150 px block with a 16 px margin gives a 166 px spacer row.
     */
    private Runnable headerUpdater = new Runnable() {
        @Override
        public void run() {
            // ヘッダーの高さをcontentLayoutの高さ + マージンに合わせる
            ViewGroup.LayoutParams lp = headerView.getLayoutParams();
            lp.height = contentLayout.getHeight() + listHeaderMargin;
            headerView.setLayoutParams(lp);

            // A top padding equal to the block's height centres the text in the area the block
            // leaves uncovered.
            if (emptyTextView != null) {
                // ListViewの中身無し時はcontent部と高さを合わせて出す
                emptyTextView.setPadding(0,
                        contentLayout.getHeight(), 0, 0);
            }
        }
    };

    private void translateContent(float position) {
        contentLayout.setTranslationY(position);
    }

    /**
     * contentLayoutにviewを設定し直す
     */
    private void rebuildContent() {
        contentLayout.removeAllViews();
        // The flexible view goes in first so it sits above the fixed one; it is the part that
        // hideHeader slides out of sight.
        if (flexibleView != null)
            contentLayout.addView(flexibleView);
        if (fixedView != null)
            contentLayout.addView(fixedView);

        // The block's height changes with its new children, so the spacer is resized after the
        // next layout.
        handler.post(headerUpdater);
    }

    public final void hideHeader() {
        if (flexibleView != null) {
            // Moves the block up by exactly the flexible view's height, leaving the fixed view
            // visible. lastOffset is synced so the next drag starts from this position.
            lastOffset = -flexibleView.getHeight();
            translateContent(-flexibleView.getHeight());
        } else {
            lastOffset = 0;
            translateContent(0);
        }
    }

    public final void showHeader() {
        lastOffset = 0;
        translateContent(0);
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
            // A negative velocityY is an upward fling, which collapses the block. Returning false
            // leaves the fling to the list.
            if (-velocityY > 0) {
                hideHeader();
                scrollState = ScrollState.SCROLLING_UP;
            } else {
                showHeader();
                scrollState = ScrollState.SCROLLING_DOWN;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                float distanceX, float distanceY) {

            // A positive distanceY means the finger moved up since the previous event.
            if (distanceY > 0) {
                scrollState = ScrollState.SCROLLING_UP;
            } else {
                scrollState = ScrollState.SCROLLING_DOWN;
            }

            int firstVisibleItem = listView.getFirstVisiblePosition();
            if (firstVisibleItem == 0) {
                if (distanceY > 0) {
                    listView.getPaddingTop();
                } else {
                    if (listView.getPaddingTop()
                            - (int) distanceY > contentLayout.getHeight()) {
                        contentLayout.getHeight();
                    }
                }
            }
            // Subtracts the drag from the current offset and clamps the result to [-flexible
            // height, 0]. For example, with a 120 px flexible view, offset -100 and distanceY 30
            // give -130, clamped to -120. Without a flexible view the block cannot move.
            float l = lastOffset - distanceY;
            if (l > 0) {
                l = 0;
            }

            if (l < -(flexibleView != null ? flexibleView.getHeight() : 0)) {
                l = -(flexibleView != null ? flexibleView.getHeight() : 0);
            }

            translateContent(l);
            lastOffset = l;
            return true;
        }
    };
    /**
     * Declared after gestureListener, so it is initialised with the listener already in place.
     * getContext() already works here because field initialisers run after the FrameLayout
     * constructor.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is fed to the detector here, and super still decides interception, so
        // children receive every event as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            gestureDetector.onTouchEvent(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A size change can change contentLayout's height, so the spacer is recomputed.
        if (changed) {
            handler.post(headerUpdater);
        }
        if (listView.getAdapter() != null) {
            // The adapter returned here is the ListView's header-wrapping adapter, whose count
            // includes the spacer row, so a count above 1 means at least one real row.
            if (listView.getAdapter().getCount() > 1) {
                emptyTextView.setVisibility(View.GONE);
            } else {
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setEmptyText(int resId) {
        emptyTextView.setText(resId);
    }

    public void setFixedView(View fixedView) {
        this.fixedView = fixedView;
        rebuildContent();
    }

    public void setFlexibleView(View flexibleView) {
        this.flexibleView = flexibleView;
        rebuildContent();
    }

    public void setListHeaderMargin(int listHeader) {
        // Takes effect the next time headerUpdater runs, which is on a layout size change or a
        // content rebuild.
        listHeaderMargin = listHeader;
    }

    public void setListViewVisibility(int visibility) {
        listView.setVisibility(visibility);
    }

    /**
     * 自動読み込みを行わない
     */
    public void setNotGetList(boolean disabled) {
        loadDisabled = disabled;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        listView.setOnItemLongClickListener(onItemLongClickListener);
    }

    /**
     * Only the scroll listener reads the loader; with none set, auto-loading does nothing.
     */
    public void setService(PageLoader<?> service) {
        this.service = service;
    }
}
