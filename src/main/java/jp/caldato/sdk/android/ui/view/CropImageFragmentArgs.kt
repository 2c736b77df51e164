/*
 * Carries the single required ImageInfo argument of the crop-image screen between a navigation
 * Bundle and a typed data class. fromBundle reads and validates the "imageInfo" entry, and
 * toBundle writes it back under the same key. The two methods must agree on that key and on
 * whether the value travels as Parcelable or Serializable.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.viewmodel.ImageCropViewModel.ImageInfo
import androidx.navigation.NavArgs

data class CropImageFragmentArgs(val imageInfo: ImageInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CropImageFragmentArgs {
            // The class loader is set first so that a custom Parcelable or Serializable ImageInfo
            // can be unmarshalled when the Bundle is read.
            bundle.setClassLoader(CropImageFragmentArgs::class.java.classLoader)
            val _imageInfo : ImageInfo?
            if (bundle.containsKey("imageInfo")) {
                // The type check runs only when the key exists. A missing key goes to the outer
                // else branch and throws, because the argument has no default.
                if (Parcelable::class.java.isAssignableFrom(ImageInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ImageInfo::class.java)) {
                    _imageInfo = bundle.get("imageInfo") as ImageInfo?
                } else {
                    throw UnsupportedOperationException(ImageInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well, so a returned instance
                // always holds a non-null ImageInfo.
                if (_imageInfo == null) {
                    throw IllegalArgumentException("Argument \"imageInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"imageInfo\" is missing and does not have an android:defaultValue")
            }
            return CropImageFragmentArgs(_imageInfo)
        }
    }
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ImageInfo::class.java)) {
            result.putParcelable("imageInfo", this.imageInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImageInfo::class.java)) {
            result.putSerializable("imageInfo", this.imageInfo as Serializable)
        } else {
            throw UnsupportedOperationException(ImageInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
