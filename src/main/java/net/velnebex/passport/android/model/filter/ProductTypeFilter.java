/*
 * Multi-choice filter for product types. Chosen items are held in FilterMulti's list, and
 * writeQuery joins their values with "+" into the itemTypeList parameter when at least one is
 * chosen. The parcel form is exactly FilterMulti's.
 */
package net.velnebex.passport.android.model.filter;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.api.RequestParams;
import net.velnebex.passport.android.model.GeneralItem;

public class ProductTypeFilter extends FilterMulti {
    public ProductTypeFilter(Resources res) {
        super(res.getString(R.string.shopping_search_product_filter_title_product_type));
    }

    @Override
    public final int getType() {
        return FilterType.PRODUCT_TYPE;
    }

    @Override
    public final void writeQuery(RequestParams params) {
        // With an empty list the request carries no itemTypeList at all; e.g. values 2 and 4 give
        // "2+4".
        if (hasValue()) {
            StringBuilder types = new StringBuilder();
            for (GeneralItem item : items) {
                if (types.length() > 0) {
                    types.append("+");
                }
                types.append(item.value);
            }
            params.put("itemTypeList", types.toString());
        }
    }

    private ProductTypeFilter(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ProductTypeFilter> CREATOR = new Parcelable.Creator() {
        @Override
        public final ProductTypeFilter createFromParcel(Parcel in) {
            return new ProductTypeFilter(in);
        }

        @Override
        public final ProductTypeFilter[] newArray(int size) {
            return new ProductTypeFilter[size];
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
