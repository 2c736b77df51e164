/*
 * Holds a title row's container and text view; HomeListAdapter assigns both after inflating, then
 * binds text and click per position.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public TextView title;

    public TitleViewHolder(View v) {
        super(v);
    }
}
