/*
 * Single-choice search filter for stock availability. Its title comes from a string resource,
 * selection and default handling come from FilterSingle, and writeQuery puts the chosen or default
 * value into the velvazaStock parameter. Parceling writes only what FilterSingle writes.
 */
package net.velnebex.passport.android.model.filter;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.api.RequestParams;

public class StockFilter extends FilterSingle {
    public StockFilter(Resources res) {
        super(res.getString(R.string.shopping_search_product_filter_title_stock));
    }

    @Override
    public final int getType() {
        return FilterType.STOCK;
    }

    @Override
    public final void writeQuery(RequestParams params) {
        // velvazaStock is sent whenever there is a selection or a default item, falling back to the
        // default item's value when nothing is selected.
        if (hasValue() || defaultItem != null) {
            // Neither a selection nor a default means no parameter is sent.
            params.put("velvazaStock", hasValue() ? selected.value : defaultItem.value);
        }
    }

    private StockFilter(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<StockFilter> CREATOR = new Parcelable.Creator() {
        @Override
        public final StockFilter createFromParcel(Parcel in) {
            return new StockFilter(in);
        }

        @Override
        public final StockFilter[] newArray(int size) {
            return new StockFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
