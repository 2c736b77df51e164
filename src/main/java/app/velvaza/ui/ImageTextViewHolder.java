/*
 * Holder for CategoryAdapter's mode-0 tile: onCreateViewHolder assigns all four views right after
 * construction, and onBindViewHolder reads them.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ConstraintLayout container;
    public TextView title;
    public ProgressBar progress;

    public ImageTextViewHolder(View view) {
        super(view);
    }
}
