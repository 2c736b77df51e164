/*
 * Holds the views of one season recommendation row. RecommendListAdapter assigns every field by id
 * right after construction, then binds the image, title, subtitle margins and the container click.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SeasonRecommendHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public ImageView image;
    public ProgressBar progress;
    public TextView title;
    public TextView subtitle;

    public SeasonRecommendHolder(View view) {
        super(view);
    }
}
