/*
 * Builds the navigation request from the ID card selector to the camera screen. It carries
 * required verification info and an authorization string, plus a step number that defaults to 0.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import jp.caldato.sdk.android.R
import android.os.Parcelable
import java.io.Serializable
import jp.caldato.sdk.android.model.IdVerifyInfo
import androidx.navigation.NavDirections

class IdCardSelectorFragmentDirections {
    data class ActionIdCardSelectorFragmentToCameraFragment(
        val verifyInfo: IdVerifyInfo,
        val step: Int = 0,
        val authorization: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_idCardSelectorFragment_to_cameraFragment

        override val arguments: Bundle get() = Bundle().apply {
            // verifyInfo cannot be null here, so an IdVerifyInfo that is neither Parcelable nor
            // Serializable ends in the exception below rather than in a missing entry.
            if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                putParcelable("verifyInfo", this@ActionIdCardSelectorFragmentToCameraFragment.verifyInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                putSerializable("verifyInfo", this@ActionIdCardSelectorFragmentToCameraFragment.verifyInfo as Serializable)
            } else {
                throw UnsupportedOperationException(IdVerifyInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // step is written even at its default of 0, so a Bundle that is produced always holds
            // all three keys.
            putInt("step", this@ActionIdCardSelectorFragmentToCameraFragment.step)
            putString("authorization", this@ActionIdCardSelectorFragmentToCameraFragment.authorization)
        }
    }

    companion object {
        /**
         * step sits between two required parameters, so a caller who relies on its default must
         * name authorization, e.g. actionIdCardSelectorFragmentToCameraFragment(info,
         * authorization = token).
         */
        fun actionIdCardSelectorFragmentToCameraFragment(
            verifyInfo: IdVerifyInfo,
            step: Int = 0,
            authorization: String
        ): NavDirections = ActionIdCardSelectorFragmentToCameraFragment(verifyInfo, step,
            authorization)
    }
}
