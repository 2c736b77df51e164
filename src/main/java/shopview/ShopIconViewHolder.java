/*
 * Row holder for a shop entry with an icon, keeping title, subtitle and detail text views and an
 * image view. The constructor sets none of these fields, so they stay null until assigned from
 * outside.
 */
package shopview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import recycler.BaseViewHolder;

public final class ShopIconViewHolder extends BaseViewHolder {
    public ShopIconViewHolder(View view) {
        super(view);
    }

    public TextView titleText;
    public TextView subtitleText;
    public AppCompatImageView icon;
    public TextView detailText;
}
