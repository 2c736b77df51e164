/*
 * Row holder for a shop entry with a layout container, a button and three text views. The
 * constructor leaves every field null until it is assigned from outside.
 */
package shopview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class ShopViewHolder extends BaseViewHolder {
    public ShopViewHolder(View view) {
        super(view);
    }

    public ConstraintLayout container;
    public AppCompatButton button;
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
}
