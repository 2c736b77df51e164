/*
 * Holds the four child views of one feature card. FeatureAdapter.onCreateViewHolder fills them
 * after construction, so each bind skips the findViewById lookups.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public ImageView image;
    public ProgressBar progress;
    public TextView title;

    public FeatureViewHolder(View view) {
        super(view);
    }
}
