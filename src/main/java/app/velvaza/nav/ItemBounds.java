/*
 * Holds an item view's left and top pixel offsets within its parent; recordBounds overwrites both
 * from the holder's itemView, and the no-argument constructor leaves them at 0.
 */
package app.velvaza.nav;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemBounds {
    public int left;
    public int top;

    public ItemBounds(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public void recordBounds(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public ItemBounds() {}
}
