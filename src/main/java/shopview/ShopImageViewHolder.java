/*
 * Row holder for a card-style shop entry with a title, progress bar and image. The constructor
 * only passes the view to BaseViewHolder, so the four fields stay null until assigned from
 * outside.
 */
package shopview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.BaseViewHolder;

public final class ShopImageViewHolder extends BaseViewHolder {
    public ShopImageViewHolder(View view) {
        super(view);
    }

    public CardView card;
    public TextView titleText;
    public ProgressBar progress;
    public ImageView icon;
}
