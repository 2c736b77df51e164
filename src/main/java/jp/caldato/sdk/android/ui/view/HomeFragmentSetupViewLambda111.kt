/*
 * Records the Name.Pay.PaymentAfter analytics event each time it is invoked, as a no-argument
 * callback.
 */
package jp.caldato.sdk.android.ui.view

import base.lib.sdk.android.analytics.logging.client.Analytics
import base.lib.sdk.android.event.name.Name

class HomeFragmentSetupViewLambda111 : Function0<Unit> {
    override fun invoke() {
        Analytics.addEvent(Name.Pay.PaymentAfter)
    }

    companion object {
        /**
         * The class holds no state, so this one shared object serves every caller.
         */
        @JvmField
        val INSTANCE = HomeFragmentSetupViewLambda111()
    }
}
