/*
 * Multi-choice filter for services. Chosen items are held in FilterMulti's list, and writeQuery
 * joins their values with "+" into the serviceList parameter when at least one is chosen. The
 * parcel form adds nothing to FilterMulti's.
 */
package net.velnebex.passport.android.model.filter;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.api.RequestParams;
import net.velnebex.passport.android.model.GeneralItem;

public class ServiceFilter extends FilterMulti {
    public ServiceFilter(Resources res) {
        super(res.getString(R.string.shopping_search_product_filter_title_service));
    }

    @Override
    public final int getType() {
        return FilterType.SERVICE;
    }

    @Override
    public final void writeQuery(RequestParams params) {
        // With no chosen items the parameter is left out entirely; e.g. values 3 and 7 give "3+7".
        if (hasValue()) {
            StringBuilder services = new StringBuilder();
            for (GeneralItem item : items) {
                if (services.length() > 0) {
                    services.append("+");
                }
                services.append(item.value);
            }
            params.put("serviceList", services.toString());
        }
    }

    private ServiceFilter(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ServiceFilter> CREATOR = new Parcelable.Creator() {
        @Override
        public final ServiceFilter createFromParcel(Parcel in) {
            return new ServiceFilter(in);
        }

        @Override
        public final ServiceFilter[] newArray(int size) {
            return new ServiceFilter[size];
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
