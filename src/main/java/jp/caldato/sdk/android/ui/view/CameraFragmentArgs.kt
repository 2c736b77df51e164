/*
 * Converts the camera screen's arguments (a verification info object, a step number and an
 * authorization string) to and from a Bundle. toBundle writes them under the keys "verifyInfo",
 * "step" and "authorization", and fromBundle reads the same keys back, so the two methods must
 * change together. verifyInfo is stored as a Parcelable or as a Serializable, depending on which
 * interface IdVerifyInfo implements. step falls back to 0 when it is absent, while the other two
 * arguments are required.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import jp.caldato.sdk.android.model.IdVerifyInfo
import androidx.navigation.NavArgs
import java.io.Serializable

data class CameraFragmentArgs(
    val verifyInfo: IdVerifyInfo,
    val step: Int = 0,
    val authorization: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is picked from the declared class, not the instance, so if IdVerifyInfo
        // implements both interfaces it is always stored as a Parcelable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            // Setting the class loader lets a parcelled IdVerifyInfo, which is an app class, be
            // resolved when the value is read.
            bundle.classLoader = CameraFragmentArgs::class.java.classLoader
            val __verifyInfo : IdVerifyInfo
            if (bundle.containsKey("verifyInfo")) {
                if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                    // A value of another type under this key fails the cast with
                    // ClassCastException, and a stored null becomes IllegalArgumentException.
                    __verifyInfo = bundle.get("verifyInfo") as IdVerifyInfo? ?:
                            throw IllegalArgumentException("Argument \"verifyInfo\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(IdVerifyInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verifyInfo\" is missing and does not have an android:defaultValue")
            }
            val __step : Int
            if (bundle.containsKey("step")) {
                __step = bundle.getInt("step")
            } else {
                // A Bundle holding only verifyInfo and authorization yields step 0, matching the
                // constructor default; CameraPictureFragmentArgs throws in this case instead.
                __step = 0
            }
            val __authorization : String
            if (bundle.containsKey("authorization")) {
                __authorization = bundle.getString("authorization") ?:
                        throw IllegalArgumentException("Argument \"authorization\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"authorization\" is missing and does not have an android:defaultValue")
            }
            return CameraFragmentArgs(__verifyInfo, __step, __authorization)
        }
    }
}
