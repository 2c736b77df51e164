/*
 * Base for filters that hold one chosen item plus an optional default item. setDefaultItem also
 * selects the default, clear falls back to it, and isDefaultSelected compares the two. Both items
 * are parceled after the Filter fields, selected first.
 */
package net.velnebex.passport.android.model.filter;

import android.content.res.Resources;
import android.os.Parcel;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.GeneralItem;

public abstract class FilterSingle extends Filter {
    protected GeneralItem defaultItem;
    protected GeneralItem selected;

    public FilterSingle(String title) {
        super(title);
    }

    protected FilterSingle(Parcel in) {
        super(in);
        // Read in the same order writeToParcel writes them: selected, then defaultItem; either may
        // come back null.
        selected = in.readParcelable(GeneralItem.class.getClassLoader());
        defaultItem = in.readParcelable(GeneralItem.class.getClassLoader());
    }

    @Override
    public final String getDisplayText(Resources res) {
        return selected == null ? res.getString(R.string.shopping_search_product_filter_not_selected) : selected.name;
    }

    public final void setSelected(GeneralItem selected) {
        this.selected = selected;
    }

    public final void setDefaultItem(GeneralItem defaultItem) {
        this.defaultItem = defaultItem;
        // Setting a default also selects it, so setSelected has to be called after setDefaultItem
        // if another item should start selected.
        selected = this.defaultItem;
    }

    @Override
    public final boolean isDefaultSelected() {
        // Uses GeneralItem.equals; false when there is no default, even if selected is also null.
        return this.defaultItem != null && this.defaultItem.equals(this.selected);
    }

    @Override
    public final boolean hasValue() {
        return this.selected != null;
    }

    @Override
    public final void clear() {
        // Returns to the default when one exists, otherwise to no selection, so hasValue stays
        // true after clear whenever a default is set.
        this.selected = this.defaultItem != null ? this.defaultItem : null;
    }

    public final GeneralItem getDefaultItem() {
        return defaultItem;
    }

    public final GeneralItem getSelected() {
        return this.selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(selected, flags);
        dest.writeParcelable(defaultItem, flags);
    }
}
