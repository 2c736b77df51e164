/*
 * Holds the views of one category row. ProductListAdapter fills every field by id right after
 * construction, and its bind step switches them between a category tile and the trailing "more"
 * entry.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public ImageView image;
    public ProgressBar progress;
    public ConstraintLayout moreLayout;
    public TextView nameText;
    /**
     * At bind time this receives the adapter's tallest-measured title, not this row's own title.
     */
    public TextView measureText;

    public CategoryHolder(View view) {
        super(view);
    }
}
