/*
 * Draws a divider under RecyclerView items and reserves room for it, in one of two modes fixed at
 * construction. Mode 0, from the no-argument constructor, reserves the divider's intrinsic height
 * under every item but paints only under adapter positions spacing-2 and spacing-1. Mode 1
 * reserves and paints a band exactly spacing pixels tall under every visible child. The public
 * divider and spacing fields are read on every layout and draw pass, so a caller of the
 * no-argument constructor has to assign them before the list is laid out.
 */
package net.velnebex.passport.android.adapter.decoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.R;

import app.log.DebugLog;

/** 区切りのItemDecoration定義 */
public final class ListDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = {android.R.attr.listDivider};
    /** 0: カテゴリ一覧, 1: アイテム一覧 */
    public final int mode;
    /**
     * Drawable painted below items; its bounds are reset for each child before drawing, so one
     * instance serves all rows. Only the two Resources constructors assign it.
     */
    public Drawable divider;
    /**
     * アイテム一覧用の区切りの高さ
     */
    public int spacing;

    /**
     * Mode 0 starts with spacing 0, and drawHorizontal paints only when spacing exceeds 1, so
     * nothing is drawn until spacing is set to 2 or more.
     */
    public ListDividerItemDecoration() {
        mode = 0x0;
    }

    /**
     * アイテム一覧用の区切りのItemDecoration定義
     * @param resources 画面のResources
     */
    public ListDividerItemDecoration(Resources resources) {
        mode = 0x01;
        divider = ResourcesCompat.getDrawable(resources, R.drawable.list_divider, null);
        // One pixel: getItemOffsets and drawVertical both use spacing, so each item gets a 1px gap
        // with the drawable stretched to fill it.
        spacing = 0x01;
    }

    /**
     * アイテム一覧用の区切りのItemDecoration定義
     * @param resources 画面のResources
     * @param resId 区切りのDrawableのID
     * @param spacing 区切りの高さ
     */
    public ListDividerItemDecoration(Resources resources, int resId, int spacing) {
        mode = 0x01;
        divider = ResourcesCompat.getDrawable(resources, resId, null);
        // The given spacing is both the gap reserved under each item and the height the drawable
        // is stretched to, so the two always match.
        this.spacing = spacing;
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any mode other than 1 falls through default into the mode 0 branch.
        switch (mode) {
        default:
        case 0x0:
            /** カテゴリ一覧 */
            drawHorizontal(c, parent);
            break;
        case 0x01:
            /** アイテム一覧 */
            drawVertical(c, parent);
            break;
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
        default:
        // Room is reserved under every item, although drawHorizontal paints in only two of those
        // gaps.
        case 0x0:
            /** カテゴリ一覧 */
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            break;
        case 0x01:
            /** アイテム一覧 */
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int position = params.getViewAdapterPosition();
            if (position == 0) {
                parent.getAdapter();
            }
            if (position == -0x01 + parent.getAdapter().getItemCount()) {
                parent.getAdapter();
            }
            outRect.set(0, 0, 0, spacing);
            break;
        }
    }

    /**
     * カテゴリ一覧
     * @param c カンバス
     * @param parent 親
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            final int viewPosition = parent.getChildAdapterPosition(child);
            String.valueOf(viewPosition);
            DebugLog.log();
            /** spacing番目までの最後の2項目のみ区切りを描画 */
            if (0x01 < spacing) {
                // These are adapter positions, not child indexes: with spacing 5 only the items at
                // positions 3 and 4 get a divider, whichever children are on screen.
                if (viewPosition == -0x02 + spacing || viewPosition == -0x01 + spacing) {
                    divider.draw(c);
                }
            }
        }
    }

    /**
     * アイテム一覧
     * @param c カンバス
     * @param parent 親
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int position = params.getViewAdapterPosition();
            if (position == 0) {
                parent.getAdapter();
            }
            if (position == -0x01 + parent.getAdapter().getItemCount()) {
                parent.getAdapter();
            }
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + spacing;
            // Adding the rounded translationY moves the divider along with a shifted child, such
            // as one being animated: with top 200, spacing 1 and translation -10.4, the bounds run
            // from 190 to 191.
            divider.setBounds(left, Math.round(child.getTranslationY()) + top, right, Math.round(child.getTranslationY()) + bottom);
            divider.draw(c);
        }
    }
}
