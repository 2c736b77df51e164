/*
 * Single-choice search filter for the color display type. Its title comes from a string resource,
 * selection and default handling come from FilterSingle, and writeQuery turns the current choice
 * into the colorDisplayType request parameter. Parceling adds no fields of its own, so the parcel
 * holds exactly what FilterSingle writes.
 */
package net.velnebex.passport.android.model.filter;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.api.RequestParams;

public class ColorDisplayTypeFilter extends FilterSingle {
    public ColorDisplayTypeFilter(Resources res) {
        super(res.getString(R.string.shopping_search_product_filter_title_color_display_type));
    }

    @Override
    public final int getType() {
        return FilterType.COLOR_DISPLAY_TYPE;
    }

    @Override
    public final void writeQuery(RequestParams params) {
        // colorDisplayType is sent whenever there is a selection or a default item; when nothing
        // is selected the default item's value is used instead.
        if (hasValue() || defaultItem != null) {
            // For example, after setDefaultItem(d) and then clear(), selected is d again, so
            // d.value is sent; when another item is selected, that item's value is sent instead.
            params.put("colorDisplayType", hasValue() ? selected.value : defaultItem.value);
        }
    }

    private ColorDisplayTypeFilter(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ColorDisplayTypeFilter> CREATOR = new Parcelable.Creator() {
        @Override
        public final ColorDisplayTypeFilter createFromParcel(Parcel in) {
            return new ColorDisplayTypeFilter(in);
        }

        @Override
        public final ColorDisplayTypeFilter[] newArray(int size) {
            return new ColorDisplayTypeFilter[size];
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
