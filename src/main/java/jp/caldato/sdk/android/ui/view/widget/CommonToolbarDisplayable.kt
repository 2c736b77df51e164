/*
 * Lets a screen configure a CommonToolbar, looked up by toolbarId in its hosting activity, and tie
 * the system back press to leaving the SDK. Implementers can override the default title, subtitle,
 * type and navigation icon. setUpToolbarParameter fills any missing arguments from those defaults,
 * sets the toolbar's parameters, and wires the navigation and close taps. The two back-press setup
 * methods each register a FinishSdkBackCallback with the fragment or activity as lifecycle owner.
 */
package jp.caldato.sdk.android.ui.view.widget

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AppCompatActivity
import app.concurrent.NetUtilsKt
import app.ui2.FinishSdkBackCallback
import jp.caldato.sdk.android.R
import listener.SdkFinishActions

interface CommonToolbarDisplayable : SdkFinishActions {

    val toolbarId: Int

    fun getNavigationIconId(): Int? = R.string.coin_plus_common_toolbar_cross_circle_icon

    fun getTitle(): String? = null

    fun getType(): ToolbarType = ToolbarType.TITLE_ONLY

    fun getSubtitle(): String? = null

    /**
     * Runs the caller's callback first and only then calls launchSplash on the activity, so the
     * callback's work happens before the screen is left.
     */
    fun Activity.finishSdk(callback: (() -> Unit)?) {
        callback?.invoke()
        NetUtilsKt.launchSplash(this)
    }

    override fun Fragment.setupBackPressedFinishSdkDispatcher(
        callback: (() -> Unit)?
    ) {
        // The fragment is the lifecycle owner, so the callback is active only while the fragment
        // is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this, FinishSdkBackCallback(this@CommonToolbarDisplayable, this, callback, 1))
    }

    /**
     * Same as the fragment variant, but the activity is the lifecycle owner and the last argument
     * is 0 instead of 1.
     */
    fun AppCompatActivity.setupBackPressedFinishSdkDispatcher(
        callback: (() -> Unit)?
    ) {
        onBackPressedDispatcher.addCallback(this, FinishSdkBackCallback(this@CommonToolbarDisplayable, this, callback, 0))
    }

    /**
     * The toolbar of a screen that shows a close (finish) button: [onFinish] runs before the SDK
     * screen is left with it.
     */
    fun setUpToolbarParameter(
        activity: FragmentActivity?,
        navigationIconId: Int?,
        isFinishButtonVisible: Boolean,
        onFinish: (() -> Unit)?
    ) = setUpToolbarParameter(activity, null, null, null, navigationIconId, null, isFinishButtonVisible, onFinish)

    /**
     * A null title, type or subtitle falls back to the matching getter. navigationIconId defaults
     * to getNavigationIconId(), but an explicit null is passed on as null.
     */
    fun setUpToolbarParameter(
        activity: FragmentActivity?,
        title: String? = null,
        type: ToolbarType? = null,
        subtitle: String? = null,
        navigationIconId: Int? = getNavigationIconId(),
        onNavigationClick: (() -> Unit)? = null,
        showCloseButton: Boolean = false,
        onCloseClick: (() -> Unit)? = null
    ) {
        // A null activity, or no view with toolbarId, leaves toolbar null, and every later step is
        // skipped.
        val toolbar = activity?.findViewById<CommonToolbar>(toolbarId)

        toolbar?.setParameters(
            type ?: getType(),
            title ?: getTitle(),
            subtitle ?: getSubtitle(),
            navigationIconId
        )

        toolbar?.setNavigationOnClickListener { view ->
            // Disable the button briefly to ignore repeated taps
            view?.isEnabled = false
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    view?.isEnabled = true
                },
                500
            )
            // Without onNavigationClick, the tap goes to the activity's back dispatcher, which
            // runs any registered callbacks.
            if (onNavigationClick != null) onNavigationClick()
            else activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // This point is reached only when a toolbar was found, which needs a non-null activity, so
        // the cast has a value. A close tap runs onCloseClick inside finishSdk, before
        // launchSplash.
        toolbar?.setCloseButton(showCloseButton) {
            (activity as Activity).finishSdk {
                onCloseClick?.invoke()
            }
        }
    }

}
