/*
 * Text-only row holder with title, subtitle and detail views, which the constructor leaves null
 * for assignment from outside.
 */
package shopview;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class ShopTextViewHolder extends BaseViewHolder {
    public ShopTextViewHolder(View view) {
        super(view);
    }

    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
}
