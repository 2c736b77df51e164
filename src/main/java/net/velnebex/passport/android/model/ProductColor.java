/*
 * A parcelable colour choice for a product, holding a colour name and one image address. It is
 * built from a ProductItem's colour and first image, or restored from a parcel. Equality and hash
 * use only the colour name, so a set of colours built from many items keeps one entry per colour.
 */
package net.velnebex.passport.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductColor implements Parcelable {
    public static final Parcelable.Creator<ProductColor> CREATOR = new ProductColorCreator();
    public String colorName;
    public String imageUrl;

    private ProductColor(Parcel in) {
        super();
        // The read order must match writeToParcel: name first, then image.
        this.colorName = in.readString();
        this.imageUrl = in.readString();
    }

    // Used by the Parcelable creator.
    ProductColor(Parcel in, byte unused) {
        this(in);
    }

    public ProductColor(ProductItem item) {
        super();
        this.colorName = item.color;
        List<String> imageUrls = item.imageUrls;
        // With no images (or no list, as for an item made from a code and quantity), imageUrl
        // stays null.
        if(imageUrls != null && imageUrls.size() > 0) {
            this.imageUrl = imageUrls.get(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if(!(o instanceof ProductColor)) {
            result = false;
        }
        else {
            // imageUrl is ignored, so two items of one colour with different first images compare
            // equal.
            result = this.colorName.equals(((ProductColor)o).colorName);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0.
        return this.colorName == null ? 0 : this.colorName.hashCode();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.colorName);
        out.writeString(this.imageUrl);
    }
}
