/*
 * Holds the views of one favorite-event cell; FavoriteEventAdapter fills these fields once in
 * onCreateViewHolder and reads them on every bind, the subtitle showing the event name.
 */
package app.favorite.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class EventViewHolder extends BaseViewHolder {
    public ImageView actionButton;
    public ConstraintLayout container;
    public ImageView imageView;
    public ProgressBar progressBar;
    public TextView subtitleView;
    public TextView titleView;

    public EventViewHolder(View itemView) {
        super(itemView);
    }
}
