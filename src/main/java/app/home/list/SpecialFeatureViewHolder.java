/*
 * Holds a special-feature section's title, nested list and more button; MultiTypeAdapter fills
 * these after construction and rebuilds the nested list's adapter on each bind.
 */
package app.home.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;

public final class SpecialFeatureViewHolder extends BaseViewHolder {

    public TextView titleView;
    public RecyclerView recyclerView;
    public AppCompatButton moreButton;

    public SpecialFeatureViewHolder(View itemView) {
        super(itemView);
    }
}
