/*
 * Offers the two navigation moves out of the picture screen. ActionTakeMorePicture carries the
 * verification info, step and authorization to R.id.action_take_more_picture, and actionComplete
 * goes to R.id.action_complete with no arguments. The arguments getter writes the same keys that
 * CameraPictureFragmentArgs.fromBundle reads, so a step passed here as 2 comes back as 2.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.IdVerifyInfo
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

class CameraPictureFragmentDirections private constructor() {
    data class ActionTakeMorePicture(
        val verifyInfo: IdVerifyInfo,
        val step: Int,
        val authorization: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_take_more_picture

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Writing verifyInfo first means a failure on an unsupported type is thrown before
                // step and authorization are written.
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
        fun actionTakeMorePicture(
            verifyInfo: IdVerifyInfo,
            step: Int,
            authorization: String
        ): NavDirections = ActionTakeMorePicture(verifyInfo, step, authorization)

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle.
         */
        fun actionComplete(): NavDirections = ActionOnlyNavDirections(R.id.action_complete)
    }
}
