package app.recommendation;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import y0.G_2;
import y0.H_2;
import y0.u_2;

public final class ArticleSnapHelper extends u_2 {
    // When scrolling horizontally, aligns the target's left edge with the start padding.
    @Override
    public final int[] b(G_2 manager, View targetView) {
        // When d() is false, the base class computes the distance.
        if (!manager.d()) {
            return super.b(manager, targetView);
        }
        Rect rect = new Rect();
        int[] iArr = new int[2];
        ViewGroup.MarginLayoutParams marginParams = (H_2) targetView.getLayoutParams();
        H_2 insetParams = (H_2) targetView.getLayoutParams();
        // Subtracts the decoration inset, the left margin and A(). For example left 120, inset 8,
        // margin 4 and A() 16 give a scroll of 92.
        iArr[0] = targetView.getLeft() - insetParams.b.left - marginParams.leftMargin - manager.A();
        // Snapping never moves vertically.
        iArr[1] = 0;
        return iArr;
    }

    // Snaps to the first or last item once it is completely visible.
    @Override
    public final View e(G_2 layoutManager) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        View view = linearLayoutManager.I0(0, linearLayoutManager.v(), true, false);
        // -1 when no child is completely visible.
        int firstVisible = view == null ? -1 : G_2.D(view);
        View view2 = linearLayoutManager.I0(linearLayoutManager.v() - 1, -1, true, false);
        int lastVisible = view2 == null ? -1 : G_2.D(view2);
        int lastIndex = layoutManager.y() - 1;
        // The first item is checked before the last, so when every item fits on screen, the first
        // one wins.
        if (firstVisible == 0) {
            return layoutManager.q(firstVisible);
        }
        if (lastIndex == lastVisible) {
            return layoutManager.q(lastVisible);
        }
        return super.e(layoutManager);
    }
}
