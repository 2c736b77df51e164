package jp.caldato.sdk.android.presentation.common

import androidx.fragment.app.Fragment

/** A screen that may end the SDK (back to the host app). */
interface SdkFinishable {
    fun Fragment.finishSdkScreen() {
        activity?.finish()
    }
}
