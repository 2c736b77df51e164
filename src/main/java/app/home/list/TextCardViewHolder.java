/*
 * Holds a text-only card's clickable layout and title; both fields start null and are set by
 * whichever adapter inflates the card.
 */
package app.home.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class TextCardViewHolder extends BaseViewHolder {

    public ConstraintLayout cardLayout;
    public TextView titleView;

    public TextCardViewHolder(View itemView) {
        super(itemView);
    }
}
