/*
 * A holder with a progress bar, an image and a label. The constructor only hands the row view to
 * the base class, so all three fields stay null until assigned.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageLabelHolder extends RecyclerView.ViewHolder {
    public ProgressBar progress;
    public ImageView image;
    public TextView label;

    public ImageLabelHolder(View itemView) {
        super(itemView);
    }
}
