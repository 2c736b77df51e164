/*
 * Holds one row's label, container, image and progress bar; the fields start null and are assigned
 * by the creating code, since the constructor only passes the view upward.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public ConstraintLayout container;
    public ImageView image;
    public ProgressBar progress;

    public ImageViewHolder(View v) {
        super(v);
    }
}
