/*
 * Holds the views of one banner card for BannerAdapter; every field is public and stays null until
 * BannerAdapter.onCreateViewHolder fills it from the inflated layout, because the constructor only
 * passes the row view up.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.velnebex.passport.android.view.EllipsizeTextView;

import recycler.BaseViewHolder;

public final class BannerCardViewHolder extends BaseViewHolder {
    public ImageView badge;
    public TextView dateText;
    public ConstraintLayout dateLayout;
    public TextView dayText;
    public TextView weekdayText;
    public TextView monthText;
    public ProgressBar progress;
    public ConstraintLayout root;
    public EllipsizeTextView title;
    public ImageView thumbnail;
    public ImageView typeIcon;

    public BannerCardViewHolder(View itemView) {
        super(itemView);
    }
}
