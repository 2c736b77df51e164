/*
 * Caches one seasonal section's views, which SeasonalAdapter.onCreateViewHolder looks up.
 * colorList holds the feature grid and sizeList holds the recommendation grid.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;


public final class SeasonalViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public RecyclerView colorList;
    public RecyclerView sizeList;
    public AppCompatButton actionButton;
    public TextView sizeLabel;

    public SeasonalViewHolder(View view) {
        super(view);
    }
}
