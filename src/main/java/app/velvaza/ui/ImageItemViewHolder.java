/*
 * A row holder with an image, its progress bar and a ConstraintLayout container; each field stays
 * null until whoever creates the holder assigns it.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ConstraintLayout container;
    public ProgressBar progress;

    public ImageItemViewHolder(View view) {
        super(view);
    }
}
