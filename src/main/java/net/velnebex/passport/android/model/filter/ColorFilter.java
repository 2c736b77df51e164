/*
 * Multi-choice search filter for colors. Chosen items live in the list inherited from FilterMulti,
 * and writeQuery joins their values into one colorList parameter. The class adds an enabled flag
 * that is parceled after the inherited list.
 */
package net.velnebex.passport.android.model.filter;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.api.RequestParams;
import net.velnebex.passport.android.model.GeneralItem;

public class ColorFilter extends FilterMulti {
    public ColorFilter(Resources res) {
        super(res.getString(R.string.shopping_search_product_filter_title_color));
    }

    /**
     * Public flag set by callers; in this class it is only saved and restored through the parcel
     * and plays no part in writeQuery.
     */
    public boolean enabled;

    @Override
    public final int getType() {
        return FilterType.COLOR;
    }

    @Override
    public final void writeQuery(RequestParams params) {
        if (hasValue()) {
            StringBuilder colors = new StringBuilder();
            // Values are joined with "+" and no leading separator, e.g. items with values 1, 5 and
            // 9 give "1+5+9"; with no items nothing is sent.
            for (GeneralItem item : items) {
                if (colors.length() > 0) {
                    colors.append("+");
                }
                colors.append(item.value);
            }
            params.put("colorList", colors.toString());
        }
    }

    /**
     * Reads back the item list written by FilterMulti, followed by the enabled flag.
     */
    private ColorFilter(Parcel in) {
        super(in);
        enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ColorFilter> CREATOR = new Parcelable.Creator() {
        @Override
        public final ColorFilter createFromParcel(Parcel in) {
            return new ColorFilter(in);
        }

        @Override
        public final ColorFilter[] newArray(int size) {
            return new ColorFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the inherited list, matching the read order in the Parcel constructor.
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
