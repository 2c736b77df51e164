/*
 * Holds the one required redirect_screen argument and converts it to and from a Bundle. toBundle
 * checks at run time whether RedirectScreenType is Parcelable or Serializable to choose how to
 * store the value. fromBundle repeats that check before reading the value back, so both directions
 * throw UnsupportedOperationException for a type that is neither.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import jp.caldato.sdk.android.model.RedirectScreenType
import androidx.navigation.NavArgs
import java.io.Serializable

data class SplashRedirectFragmentArgs(
        val redirectScreen: RedirectScreenType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(RedirectScreenType::class.java)) {
            result.putParcelable("redirect_screen", this.redirectScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RedirectScreenType::class.java)) {
            result.putSerializable("redirect_screen", this.redirectScreen as Serializable)
        } else {
            throw UnsupportedOperationException(RedirectScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashRedirectFragmentArgs {
            // The class loader is set before reading so that the stored value can be rebuilt with
            // this module's classes.
            bundle.classLoader = SplashRedirectFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value are separate errors: the first is
            // caught here, and the second after the nullable cast below.
            if (!bundle.containsKey("redirect_screen")) {
                throw IllegalArgumentException("Required argument \"redirect_screen\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(RedirectScreenType::class.java)
                    && !Serializable::class.java.isAssignableFrom(RedirectScreenType::class.java)) {
                throw UnsupportedOperationException(RedirectScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val redirectScreen = bundle["redirect_screen"] as RedirectScreenType?
                if (redirectScreen == null) {
                    throw IllegalArgumentException("Argument \"redirect_screen\" is marked as non-null but was passed a null value.")
                } else {
                    return SplashRedirectFragmentArgs(redirectScreen)
                }
            }
        }
    }
}
