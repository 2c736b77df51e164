package listener

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.concurrent.NetUtilsKt
import app.ui2.FinishSdkBackCallback

/**
 * How an SDK screen closes the SDK: the caller's callback runs first, then the splash screen is
 * started, which ends the SDK. The back key can be set up to do the same.
 */
interface SdkFinishActions {

    fun Fragment.finishSdk(callback: (() -> Unit)? = null) {
        NetUtilsKt.finishSdk(this, callback)
    }

    fun AppCompatActivity.finishSdk(callback: (() -> Unit)? = null) {
        callback?.invoke()
        NetUtilsKt.launchSplash(this)
    }

    fun Fragment.setupBackPressedFinishSdkDispatcher(callback: (() -> Unit)? = null) {
        requireActivity().onBackPressedDispatcher
            .addCallback(this, FinishSdkBackCallback(this@SdkFinishActions, this, callback, 1))
    }
}
