package net.velnebex.passport.android.model;

import android.os.Parcel;

public class PageHistory extends RelatedItem {

    public PageHistory(Parcel in) {
        super(in);
    }

    public String getTitle() {
        // The item name of the JSON RelatedItem was read from.
        return getStringOrEmpty(toJson(), "item_name");
    }
}
