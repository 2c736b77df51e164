/*
 * Carries the single boolean argument of the home screen and converts it to and from a Bundle
 * under one shared key, so a round trip through toBundle and fromBundle gives back an equal
 * object.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
    val canJudgeShowPromoteRegistration: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("canJudgeShowPromoteRegistration", this.canJudgeShowPromoteRegistration)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val __canJudgeShowPromoteRegistration : Boolean
            // A missing key falls back to true, matching the constructor default, so an empty
            // Bundle yields HomeFragmentArgs(true).
            if (bundle.containsKey("canJudgeShowPromoteRegistration")) {
                __canJudgeShowPromoteRegistration = bundle.getBoolean("canJudgeShowPromoteRegistration")
            } else {
                __canJudgeShowPromoteRegistration = true
            }
            return HomeFragmentArgs(__canJudgeShowPromoteRegistration)
        }
    }
}
