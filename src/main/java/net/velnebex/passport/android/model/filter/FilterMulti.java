/*
 * Base for filters that allow several chosen items at once. The chosen items sit in one list that
 * subclasses read when building request parameters. hasValue, clear and getDisplayText all work on
 * that list, and the parcel form appends the list to whatever Filter writes.
 */
package net.velnebex.passport.android.model.filter;

import android.content.res.Resources;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.GeneralItem;

public abstract class FilterMulti extends Filter {
    protected List<GeneralItem> items;

    public FilterMulti(String title) {
        super(title);
        items = new ArrayList();
    }

    protected FilterMulti(Parcel in) {
        super(in);
        // items has no field initializer, so a list is created here before readTypedList fills it
        // in place.
        if (items == null) {
            items = new ArrayList();
        }
        in.readTypedList(items, GeneralItem.CREATOR);
    }

    @Override
    public final String getDisplayText(Resources res) {
        String displayText;
        // An empty list shows the not-selected text; otherwise the names are joined by commas,
        // e.g. Red and Blue give "Red,Blue".
        if (items.size() == 0) {
            displayText = res.getString(R.string.shopping_search_product_filter_not_selected);
        } else {
            StringBuilder builder = new StringBuilder();
            for (GeneralItem item : items) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item.name);
            }
            displayText = builder.toString();
        }
        return displayText;
    }

    public final void setItems(List<GeneralItem> items) {
        // Stores the reference given, so later changes the caller makes to that list show in this
        // filter, and clear empties that same list.
        this.items = items;
    }

    @Override
    public final boolean hasValue() {
        return items != null && items.size() > 0;
    }

    @Override
    public final void clear() {
        items.clear();
    }

    public final List<GeneralItem> getItems() {
        return items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(items);
    }
}
