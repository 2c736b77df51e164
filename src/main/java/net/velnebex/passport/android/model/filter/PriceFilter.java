/*
 * Price range filter holding an optional minimum and maximum as strings. hasValue, writeQuery and
 * getDisplayText each treat an empty or null bound as unset, so either end can be left open. The
 * bounds are parceled as two strings after the Filter fields.
 */
package net.velnebex.passport.android.model.filter;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.api.RequestParams;

public class PriceFilter extends Filter {
    /**
     * Kept as text; getDisplayText runs Integer.parseInt on each non-empty bound, so a bound that
     * is not a whole number throws NumberFormatException there.
     */
    public String minPrice;
    public String maxPrice;

    public PriceFilter(Resources res) {
        super(res.getString(R.string.shopping_search_product_filter_title_price));
    }

    @Override
    public final int getType() {
        return FilterType.PRICE;
    }

    @Override
    public final String getDisplayText(Resources res) {
        String displayText;
        if (!hasValue()) {
            displayText = res.getString(R.string.shopping_search_product_filter_not_selected);
        } else {
            String priceSuffix = res.getString(R.string.price_suffix);
            // Builds the minimum with its suffix, then the range label, then the maximum with its
            // suffix, dropping whichever end is empty; e.g. only maxPrice "3000" gives the label
            // followed by 3000 formatted and the suffix.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(minPrice)) {
                sb.append(res.getString(R.string.price, Integer.parseInt(minPrice)));
                sb.append(priceSuffix);
            }
            // The range label is appended even when one bound is missing, so an open end still
            // reads as a range.
            sb.append(res.getString(R.string.shopping_search_filter_price_label));
            if (!TextUtils.isEmpty(maxPrice)) {
                sb.append(res.getString(R.string.price, Integer.parseInt(maxPrice)));
                sb.append(priceSuffix);
            }
            displayText = sb.toString();
        }
        return displayText;
    }

    @Override
    public final void writeQuery(RequestParams params) {
        // Empty bounds are not sent, matching how hasValue treats them as unset.
        if (!TextUtils.isEmpty(minPrice)) {
            params.put("filterPriceMinValue", minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            params.put("filterPriceMaxValue", maxPrice);
        }
    }

    @Override
    public final boolean hasValue() {
        return !TextUtils.isEmpty(minPrice) || !TextUtils.isEmpty(maxPrice);
    }

    @Override
    public final void clear() {
        // Resets both bounds to null, which hasValue and writeQuery then treat as unset.
        minPrice = null;
        maxPrice = null;
    }

    private PriceFilter(Parcel in) {
        super(in);
        // Read in the order writeToParcel writes them: minPrice, then maxPrice.
        minPrice = in.readString();
        maxPrice = in.readString();
    }

    public static final Parcelable.Creator<PriceFilter> CREATOR = new Parcelable.Creator() {
        @Override
        public final PriceFilter createFromParcel(Parcel in) {
            return new PriceFilter(in);
        }

        @Override
        public final PriceFilter[] newArray(int size) {
            return new PriceFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(minPrice);
        dest.writeString(maxPrice);
    }
}
