/*
 * Holds the view references for one row; the constructor only passes the view to
 * RecyclerView.ViewHolder, so every field stays null until the creating code assigns it.
 */
package app.velvaza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.velnebex.passport.android.view.EllipsizeTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PageHistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * An EllipsizeTextView rather than a plain TextView.
     */
    public EllipsizeTextView description;
    public ConstraintLayout container;
    public ImageView favoriteIcon;
    public ConstraintLayout favoriteButton;
    public ImageView image;
    public TextView price;
    public ProgressBar progress;
    public LinearLayout thumbnails;
    public TextView badge;

    public PageHistoryViewHolder(View v) {
        super(v);
    }
}
