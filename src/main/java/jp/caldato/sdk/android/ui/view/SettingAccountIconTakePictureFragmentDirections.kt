/*
 * Builds the navigation request that hands a taken picture's ImageInfo to the edit action.
 * actionTakePictureToEdit creates an ActionTakePictureToEdit. Its arguments getter makes a fresh
 * bundle on each read, with the value under the "imageInfo" key.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.caldato.sdk.android.R
import app.viewmodel.ImageCropViewModel.ImageInfo
import java.io.Serializable

class SettingAccountIconTakePictureFragmentDirections private constructor() {
    data class ActionTakePictureToEdit(val imageInfo: ImageInfo) : NavDirections {
        override val actionId = R.id.action_takePicture_to_edit

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the static ImageInfo type, so the chosen put method never
                // changes between calls. Parcelable takes precedence over Serializable.
                if (Parcelable::class.java.isAssignableFrom(ImageInfo::class.java)) {
                    result.putParcelable("imageInfo", this.imageInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ImageInfo::class.java)) {
                    result.putSerializable("imageInfo", this.imageInfo as Serializable)
                } else {
                    // This throws from the arguments getter, so a type that is neither Parcelable
                    // nor Serializable fails only at navigation time.
                    throw UnsupportedOperationException(ImageInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionTakePictureToEdit(imageInfo: ImageInfo): NavDirections = ActionTakePictureToEdit(imageInfo)
    }
}
