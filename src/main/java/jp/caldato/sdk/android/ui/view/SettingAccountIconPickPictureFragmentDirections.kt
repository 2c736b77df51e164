/*
 * Builds the navigation request that carries a picked picture's ImageInfo to the icon edit action.
 * actionIconEdit wraps the value in ActionIconEdit. The navigator then reads actionId and the
 * arguments bundle, where the value sits under the "imageInfo" key.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.caldato.sdk.android.R
import app.viewmodel.ImageCropViewModel.ImageInfo
import java.io.Serializable

class SettingAccountIconPickPictureFragmentDirections private constructor() {
    data class ActionIconEdit(val imageInfo: ImageInfo) : NavDirections {
        override val actionId = R.id.action_icon_edit

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test checks the declared ImageInfo class, not the instance, so every call
                // takes the same branch. Parcelable is chosen if the class implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(ImageInfo::class.java)) {
                    result.putParcelable("imageInfo", this.imageInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ImageInfo::class.java)) {
                    result.putSerializable("imageInfo", this.imageInfo as Serializable)
                } else {
                    // This is reached only when ImageInfo implements neither interface. The
                    // failure then happens when the bundle is read, not when the action is
                    // created.
                    throw UnsupportedOperationException(ImageInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionIconEdit(imageInfo: ImageInfo): NavDirections = ActionIconEdit(imageInfo)
    }
}
