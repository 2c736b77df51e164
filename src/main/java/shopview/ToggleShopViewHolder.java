/*
 * Row holder for a shop entry with a favorite toggle, whose checked state ShopButtonClickListener
 * reads on click and ShopRequestCallback resets when a request fails. The text and layout fields
 * are assigned from outside.
 */
package shopview;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class ToggleShopViewHolder extends BaseViewHolder {
    public ToggleShopViewHolder(View view) {
        super(view);
    }

    public ConstraintLayout container;
    public ToggleButton toggle;
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public TextView extraText;
}
