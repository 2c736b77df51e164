/*
 * Holds the crop screen's state: a loading flag, three boxed Boolean events that start false, a
 * boxed crop string, a boxed ApiException result, and the ImageInfo being edited. ImageInfo pairs
 * a MIME type with a Bitmap and implements Parcelable, so it can travel in a Bundle or Intent.
 * writeToParcel and CREATOR write and read the same two fields in the same order.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;

public final class ImageCropViewModel extends ViewModel {
    public final CaldaToRepository repository = new CaldaToRepository();

    public final MutableLiveData<Boolean> isLoadingState = new MutableLiveData<Boolean>(false);
    public final MutableLiveData<ValueBox<Boolean>> rotationState = new MutableLiveData(new ValueBox(false));
    public final MutableLiveData<ValueBox<Boolean>> scaleState = new MutableLiveData(new ValueBox(false));
    public final MutableLiveData<ValueBox<Boolean>> flipState = new MutableLiveData(new ValueBox(false));
    public final MutableLiveData<ValueBox<String>> cropRectState = new MutableLiveData<>();
    public final MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> resultState = new MutableLiveData<>();
    /**
     * Null until a caller assigns it.
     */
    public ImageInfo imageInfo;

    /**
     * The picked picture handed to the crop screen: its MIME type (decides JPEG or PNG on upload)
     * and the bitmap.
     */
    public static final class ImageInfo implements Parcelable {
        public final String mime;
        public Bitmap bitmap;

        public ImageInfo(String mime, Bitmap bitmap) {
            this.mime = mime;
            this.bitmap = bitmap;
        }

        public String getMime() {
            return mime;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        /**
         * Shallow: the copy shares the same Bitmap object, so recycling or drawing on one affects
         * the other.
         */
        public ImageInfo copy() {
            return new ImageInfo(mime, bitmap);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match createFromParcel, mime first and then bitmap; changing one
            // side alone breaks reading.
            dest.writeString(mime);
            dest.writeParcelable(bitmap, flags);
        }

        public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
            @Override
            public ImageInfo createFromParcel(Parcel source) {
                // Bitmap's class loader lets readParcelable find the Bitmap creator; a bitmap
                // written as null reads back as null.
                return new ImageInfo(source.readString(), source.readParcelable(Bitmap.class.getClassLoader()));
            }

            @Override
            public ImageInfo[] newArray(int size) {
                return new ImageInfo[size];
            }
        };
    }
}
