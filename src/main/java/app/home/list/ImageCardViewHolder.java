/*
 * Holds an image card's clickable layout, title, image and spinner in plain fields that start null
 * and must be assigned by whichever adapter inflates the card.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class ImageCardViewHolder extends BaseViewHolder {

    public ConstraintLayout cardLayout;
    public TextView titleView;
    public ImageView imageView;
    public ProgressBar progressBar;

    public ImageCardViewHolder(View itemView) {
        super(itemView);
    }
}
