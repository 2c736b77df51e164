/*
 * Intercepts the system back button on the registration screen so that leaving takes two presses.
 */
package jp.caldato.sdk.android.ui.view

import androidx.activity.OnBackPressedCallback

import jp.caldato.core.android.event.SingleEvent

class BackPressedRunnable(
    val fragment: FundTransferAccountRegistrationFragment
) : Runnable {
    /**
     * When run, this registers an enabled callback bound to the fragment's view lifecycle, so it
     * is removed when the view is destroyed; with no activity nothing is registered.
     */
    override fun run() {
        fragment.activity?.onBackPressedDispatcher?.addCallback(
                fragment.viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        fragment.viewModel.apply {
                            // The first press only posts a confirmation event and sets the flag;
                            // each later press posts exitScreen.
                            if (isBackPressConfirmed) {
                                exitScreen.postValue(SingleEvent(true))
                            } else {
                                showBackConfirmation.postValue(SingleEvent(true))
                                isBackPressConfirmed = true
                            }
                        }
                    }
                }
        )
    }
}
