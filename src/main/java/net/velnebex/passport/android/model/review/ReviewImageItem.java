/*
 * Pairs a review with one of its images and a display label, and passes between components as a
 * Parcelable by nesting the Review and ReviewImage parcelables.
 */
package net.velnebex.passport.android.model.review;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewImageItem implements Parcelable {
    public Review review;
    public String label;
    public ReviewImage image;

    /**
     * Takes the image at index from the review's list; when that list is null or empty, the image
     * is null and index is not used.
     */
    public ReviewImageItem(Review review, int index, String label) {
        this.review = review;
        this.label = label;
        this.image = (review.images != null && review.images.size() > 0) ? review.images.get(index) : null;
    }

    /**
     * Parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects are written with their class names, so the reader must supply each
        // class's loader.
        dest.writeParcelable(this.review, flags);
        dest.writeString(this.label);
        dest.writeParcelable(this.image, flags);
    }

    private ReviewImageItem(Parcel in) {
        this.review = in.readParcelable(Review.class.getClassLoader());
        this.label = in.readString();
        this.image = in.readParcelable(ReviewImage.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReviewImageItem> CREATOR = new Parcelable.Creator<ReviewImageItem>() {
        public ReviewImageItem createFromParcel(Parcel in) {
            return new ReviewImageItem(in);
        }

        public ReviewImageItem[] newArray(int size) {
            return new ReviewImageItem[size];
        }
    };
}
