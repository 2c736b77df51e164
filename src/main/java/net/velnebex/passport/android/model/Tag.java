/*
 * Wraps a single name that can travel through a Parcel; equality and hashing go by that name
 * alone, so tags with the same name collapse into one entry in sets and map keys.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag shown on a product or review. Two tags are equal when their names are.
 */
public class Tag implements Parcelable {

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            // Reads back exactly the one string writeToParcel wrote, so the two must stay in step.
            return new Tag(in.readString());
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    public String name;

    public Tag(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tag)) {
            return false;
        }
        // Two null names count as equal, which matches hashCode giving 0 for a null name.
        return name == null ? ((Tag) o).name == null : name.equals(((Tag) o).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
