/*
 * Builds the navigation request for the R.id.action_next action, packing the verification info,
 * step and authorization into a Bundle. It uses the same keys that the fromBundle methods of the
 * Args classes read. Callers go through actionNext, and the private constructor leaves the outer
 * class with no instances.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.IdVerifyInfo
import androidx.navigation.NavDirections
import java.io.Serializable

class CameraFragmentDirections private constructor() {
    data class ActionNext(
        val verifyInfo: IdVerifyInfo,
        val step: Int,
        val authorization: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_next

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This is the same Parcelable-first choice as in CameraFragmentArgs.toBundle. The
                // getter builds a new Bundle on each read, so edits made to a returned Bundle do
                // not persist.
                if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                    result.putParcelable("verifyInfo", this.verifyInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                    result.putSerializable("verifyInfo", this.verifyInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(IdVerifyInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("step", this.step)
                result.putString("authorization", this.authorization)
                return result
            }
    }

    companion object {
        fun actionNext(
            verifyInfo: IdVerifyInfo,
            step: Int,
            authorization: String
        ): NavDirections = ActionNext(verifyInfo, step, authorization)
    }
}
