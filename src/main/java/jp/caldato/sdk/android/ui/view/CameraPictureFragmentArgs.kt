/*
 * Converts the picture screen's arguments (verification info, step and authorization) to and from
 * a Bundle using the keys "verifyInfo", "step" and "authorization". It mirrors CameraFragmentArgs
 * except that step has no default: the constructor needs it and fromBundle throws when the key is
 * absent. fromBundle checks the keys in the order verifyInfo, step, authorization, so the first
 * one that is missing or null decides the exception message.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import jp.caldato.sdk.android.model.IdVerifyInfo
import androidx.navigation.NavArgs
import java.io.Serializable

data class CameraPictureFragmentArgs(
    val verifyInfo: IdVerifyInfo,
    val step: Int,
    val authorization: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, so its outcome is the same for every instance. A type
        // implementing neither interface fails every call with the UnsupportedOperationException
        // below.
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
        fun fromBundle(bundle: Bundle): CameraPictureFragmentArgs {
            bundle.classLoader = CameraPictureFragmentArgs::class.java.classLoader
            val __verifyInfo : IdVerifyInfo
            if (bundle.containsKey("verifyInfo")) {
                if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                    // bundle.get returns whatever object was stored; a stored null becomes
                    // IllegalArgumentException rather than a null field.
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
                // getInt returns 0 when the key holds a non-int value, so a mistyped step reads as
                // 0 rather than failing.
                __step = bundle.getInt("step")
            } else {
                throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            }
            val __authorization : String
            if (bundle.containsKey("authorization")) {
                __authorization = bundle.getString("authorization") ?:
                        throw IllegalArgumentException("Argument \"authorization\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"authorization\" is missing and does not have an android:defaultValue")
            }
            return CameraPictureFragmentArgs(__verifyInfo, __step, __authorization)
        }
    }
}
