package app.recommendation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ArticleSnapHelper extends LinearSnapHelper {
    // When scrolling horizontally, aligns the target's left edge with the start padding.
    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager manager, View targetView) {
        // When the manager cannot scroll horizontally, the base class computes the distance.
        if (!manager.canScrollHorizontally()) {
            return super.calculateDistanceToFinalSnap(manager, targetView);
        }
        Rect rect = new Rect();
        int[] iArr = new int[2];
        ViewGroup.MarginLayoutParams marginParams = (RecyclerView.LayoutParams) targetView.getLayoutParams();
        // Subtracts the decoration inset, the left margin and the start padding. For example left
        // 120, inset 8, margin 4 and padding 16 give a scroll of 92.
        iArr[0] = targetView.getLeft() - manager.getLeftDecorationWidth(targetView) - marginParams.leftMargin - manager.getPaddingLeft();
        // Snapping never moves vertically.
        iArr[1] = 0;
        return iArr;
    }

    // Snaps to the first or last item once it is completely visible.
    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // -1 when no child is completely visible.
        int firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        int lastIndex = layoutManager.getItemCount() - 1;
        // The first item is checked before the last, so when every item fits on screen, the first
        // one wins.
        if (firstVisible == 0) {
            return layoutManager.findViewByPosition(firstVisible);
        }
        if (lastIndex == lastVisible) {
            return layoutManager.findViewByPosition(lastVisible);
        }
        return super.findSnapView(layoutManager);
    }
}
