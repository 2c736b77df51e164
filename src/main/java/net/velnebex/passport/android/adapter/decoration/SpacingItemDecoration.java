/*
 * Computes per-item spacing for RecyclerView lists shaped as horizontal strips, vertical lists, or
 * two- and three-column grids. The static create method fills the public fields. getItemOffsets
 * then takes the item's adapter position and the adapter's item count, selects a branch by
 * comparing decorationType with ProductListDecorationType codes, and writes the sides of outRect
 * from the four spacing fields. Some branches swap the outer edge of the first or last items for
 * the offset_15 or offset_20 dimension read through context. A decorationType matching no code
 * leaves outRect unchanged.
 */
package net.velnebex.passport.android.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.R;

/**
 * アイテム間の間隔を設定するItemDecoration定義
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used only to look up the offset_15 and offset_20 dimensions, so it is read only by the
     * branches that use those.
     */
    public Context context;
    /**
     * Expected to be one of the ProductListDecorationType codes; it picks the branch in
     * getItemOffsets.
     */
    public int decorationType;
    /**
     * The four spacings are pixel values written into outRect; some branches halve them or replace
     * them with 0 per position.
     */
    public int leftSpacing;
    public int topSpacing;
    public int rightSpacing;
    public int bottomSpacing;

    /**
     * @param context             コンテキスト
     * @param decorationType      DecorationType
     * @param leftSpacing         左間隔
     * @param topSpacing          上間隔
     * @param rightSpacing        右間隔
     * @param bottomSpacing       下間隔
     */
    public static SpacingItemDecoration create(Context context, int decorationType, int leftSpacing, int topSpacing, int rightSpacing, int bottomSpacing) {
        SpacingItemDecoration decoration = new SpacingItemDecoration();
        decoration.context = context;
        decoration.decorationType = decorationType;
        decoration.leftSpacing = leftSpacing;
        decoration.topSpacing = topSpacing;
        decoration.rightSpacing = rightSpacing;
        decoration.bottomSpacing = bottomSpacing;
        return decoration;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // May be RecyclerView.NO_POSITION (-1), for example for a child being removed; in Java -1
        // % 2 is -1, so in the parity-based branches such a view takes the odd-position values.
        int viewPosition = parent.getChildAdapterPosition(view);
        // Requires an attached adapter; count drives every first/last-item check below.
        int count = parent.getAdapter().getItemCount();
        if (decorationType == ProductListDecorationType.FAVORITE_PRODUCT.getType()) {
            /** 偶数(左)奇数(右)に分けて左右間隔を処理 */
            if (viewPosition % 2 == 0) {
                // Two columns: outer sides get the full spacing and inner sides half, so with left
                // and right 20 the gap between columns is 10 + 10 = 20; odd values lose a pixel,
                // since 15 / 2 is 7.
                outRect.left = leftSpacing; // 左間隔
                outRect.right = rightSpacing / 2; // 右間隔
            } else {
                outRect.left = leftSpacing / 2; // 左間隔
                outRect.right = rightSpacing; // 右間隔
            }
            /** 先頭行のみ上間隔を取る */
            if (viewPosition == 0 || viewPosition == 1) {
                outRect.top = topSpacing; // 上間隔
            } else {
                outRect.top = 0;
            }
            outRect.bottom = bottomSpacing; // 下間隔
        } else if (decorationType == ProductListDecorationType.NET_STORE_CMS_CATEGORY_1.getType()) {
            /** 最初と最後のアイテムの外側は固定の間隔 */
            if (viewPosition == 0) {
                // Horizontal strip: the first item's left and the last item's right are replaced
                // by offset_15; with a single item only the first-item case applies, so its right
                // side stays rightSpacing.
                outRect.left = context.getResources().getDimensionPixelSize(R.dimen.offset_15); // 左間隔
                outRect.right = rightSpacing; // 右間隔
            } else if (viewPosition == count - 1) {
                outRect.left = leftSpacing; // 左間隔
                outRect.right = context.getResources().getDimensionPixelSize(R.dimen.offset_15); // 右間隔
            } else {
                outRect.left = leftSpacing; // 左間隔
                outRect.right = rightSpacing; // 右間隔
            }
            /** 上下間隔なし */
            outRect.top = 0; // 上間隔
            outRect.bottom = 0; // 下間隔
        } else if (decorationType == ProductListDecorationType.NET_STORE_NEW_PRODUCT.getType()
                || decorationType == ProductListDecorationType.NET_STORE_RECOMMEND_PRODUCT.getType()
                || decorationType == ProductListDecorationType.NET_STORE_RANKING_TOP_3.getType()){ // アイテム一覧(3列)
            // Three columns matched by index: positions 0 to 2 form the first row and get no top
            // gap; when count is under 4 that row is also the last, so it gets no bottom gap
            // either.
            if (viewPosition == 0 || viewPosition == 1 || viewPosition == 2) {
                outRect.top = 0; // 上間隔
                /** 1行のみの場合は下間隔なし */
                if (count < 4) {
                    outRect.bottom = 0; // 下間隔
                } else {
                    outRect.bottom = bottomSpacing; // 下間隔
                }
            } else if (viewPosition == count - 1 || viewPosition == count - 2 || viewPosition == count - 3) {
                // Positions count-1 to count-3 lose their bottom gap, matched by index rather than
                // by row: with count 7 that covers positions 4, 5 and 6. The first-row test runs
                // first, so with count 5 position 2 keeps bottomSpacing.
                outRect.top = topSpacing; // 上間隔
                outRect.bottom = 0; // 下間隔
            } else {
                outRect.top = topSpacing; // 上間隔
                outRect.bottom = bottomSpacing; // 下間隔
            }
            outRect.left = leftSpacing; // 左間隔
            outRect.right = rightSpacing; // 右間隔
        } else if (decorationType == ProductListDecorationType.NET_STORE_PAGE_HISTORY.getType()
                || decorationType == ProductListDecorationType.NET_STORE_FAVORITE.getType()) {
            // All three cases assign the same values, so every item gets leftSpacing and
            // rightSpacing regardless of position.
            if (viewPosition == 0) {
                outRect.left = leftSpacing; // 左間隔
                outRect.right = rightSpacing; // 右間隔
            } else if (viewPosition == count - 1 && viewPosition > 0) {
                outRect.left = leftSpacing; // 左間隔
                outRect.right = rightSpacing; // 右間隔
            } else {
                outRect.left = leftSpacing; // 左間隔
                outRect.right = rightSpacing; // 右間隔
            }
            /** 上下間隔なし */
            outRect.top = 0; // 上間隔
            outRect.bottom = 0; // 下間隔
        } else if (decorationType == ProductListDecorationType.NET_STORE_POP_UP_SIZE.getType()) {
            /** 最初と最後のアイテムの外側は固定の間隔 */
            if (viewPosition == 0) {
                // Same pattern as the category strip above, but the outer edges of the first and
                // last items use offset_20.
                outRect.left = context.getResources().getDimensionPixelSize(R.dimen.offset_20); // 左間隔
                outRect.right = rightSpacing; // 右間隔
            } else if (viewPosition == count - 1 && viewPosition > 0) {
                outRect.left = leftSpacing; // 左間隔
                outRect.right = context.getResources().getDimensionPixelSize(R.dimen.offset_20); // 右間隔
            } else {
                outRect.left = leftSpacing; // 左間隔
                outRect.right = rightSpacing; // 右間隔
            }
            /** 上下間隔なし */
            outRect.top = 0; // 上間隔
            outRect.bottom = 0; // 下間隔
        } else if (decorationType == ProductListDecorationType.NET_STORE_TOP_PANEL.getType()
                || decorationType == ProductListDecorationType.NET_STORE_SEASON_RECOMMEND.getType()
                || decorationType == ProductListDecorationType.NET_STORE_FEATURE_LIST.getType()
                || decorationType == ProductListDecorationType.NET_STORE_RANKING.getType()
                || decorationType == ProductListDecorationType.NET_STORE_RANKING_BELOW_3.getType()) {
            // Vertical list: every item keeps its top gap, and only the last item drops its bottom
            // gap, so no space trails the list.
            outRect.left = leftSpacing; // 左間隔
            outRect.right = rightSpacing; // 右間隔
            outRect.top = topSpacing; // 上間隔
            /** 最後尾の項目は下に間隔を開けない */
            if (viewPosition == count - 1) {
                outRect.bottom = 0; // 下間隔
            } else {
                outRect.bottom = bottomSpacing; // 下間隔
            }
        } else if (decorationType == ProductListDecorationType.NET_STORE_FEATURE.getType()) {
            /** 偶数(左)奇数(右)に分けて処理 */
            if (viewPosition % 2 == 0) {
                // Two columns with no outer margin: even positions get only rightSpacing and odd
                // positions only leftSpacing, so the gap between the columns is their sum.
                outRect.left = 0; // 左間隔
                outRect.right = rightSpacing; // 右間隔
            } else {
                outRect.left = leftSpacing; // 左間隔
                outRect.right = 0; // 右間隔
            }
            outRect.top = topSpacing; // 上間隔
            outRect.bottom = bottomSpacing; // 下間隔
            /** 最初の行は上に間隔を開けない */
            if (viewPosition == 0 || viewPosition == 1) {
                outRect.top = 0; // 上間隔
            }
            /** 最後の行は下に間隔を開けない */
            if (viewPosition == count - 1 || viewPosition == count - 2) {
                outRect.bottom = 0; // 下間隔
            }
        } else if (decorationType == ProductListDecorationType.NET_STORE_CMS_CATEGORY_2_TAB.getType()) {
            // Every case below sets bottom to 0, so in this mode items are separated only by
            // topSpacing and bottomSpacing is never applied.
            outRect.top = topSpacing; // 上間隔
            outRect.left = leftSpacing; // 左間隔
            outRect.right = rightSpacing; // 右間隔
            /** 下間隔はどの項目も開けない */
            if (viewPosition == 0 || viewPosition == 1 || viewPosition == 2 || viewPosition == 3 || viewPosition == 4) {
                outRect.bottom = 0; // 下間隔
            } else if (viewPosition == count - 1 || viewPosition == count - 2 || viewPosition == count - 3 || viewPosition == count - 4) {
                outRect.bottom = 0; // 下間隔
            } else {
                if (viewPosition == count - 5) {
                    outRect.bottom = 0; // 下間隔
                } else {
                    outRect.bottom = 0; // 下間隔
                }
            }
        } else if (decorationType == ProductListDecorationType.NET_STORE_POP_UP_COLOR.getType()) {
            /** 偶数と奇数で上下間隔を切り替える */
            if (viewPosition % 2 == 0) {
                // Even positions get space below and odd positions space above, so an even item
                // and the next odd item are separated by bottomSpacing plus topSpacing.
                outRect.top = 0; // 上間隔
                outRect.bottom = bottomSpacing; // 下間隔
            } else {
                outRect.top = topSpacing; // 上間隔
                outRect.bottom = 0; // 下間隔
            }
            /** 最初と最後の2項目は左右間隔調整 */
            if (viewPosition == 0 || viewPosition == 1) {
                outRect.left = context.getResources().getDimensionPixelSize(R.dimen.offset_20); // 左間隔
                outRect.right = rightSpacing; // 右間隔
            } else if (viewPosition == count - 1 || viewPosition == count - 2) {
                outRect.left = leftSpacing; // 左間隔
                // With an even count the last two positions both get offset_20 on the right; with
                // an odd count, such as 5, positions 3 and 4 keep rightSpacing.
                if (count % 2 == 0) {
                    outRect.right = context.getResources().getDimensionPixelSize(R.dimen.offset_20); // 右間隔
                } else {
                    outRect.right = rightSpacing; // 右間隔
                }
            } else {
                outRect.left = leftSpacing; // 左間隔
                outRect.right = rightSpacing; // 右間隔
            }
        } else if (decorationType == ProductListDecorationType.SEARCH_CMS_CATEGORY_2_TAB.getType()
                || decorationType == ProductListDecorationType.ON_BOARDING_ICON.getType()
                || decorationType == ProductListDecorationType.FROM_MUJI_ARTICLE_FILTER.getType()
                || decorationType == ProductListDecorationType.NET_STORE_PICKUP.getType()) {
            // These codes apply the four spacings unchanged to every item.
            outRect.top = topSpacing; // 上間隔
            outRect.bottom = bottomSpacing; // 下間隔
            outRect.left = leftSpacing; // 左間隔
            outRect.right = rightSpacing; // 右間隔
        }
    }
}
