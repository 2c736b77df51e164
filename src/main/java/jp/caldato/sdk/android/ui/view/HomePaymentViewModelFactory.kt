/*
 * Builds the home screen's PaymentViewModelFactory, creating new collaborators on every call.
 */
package jp.caldato.sdk.android.ui.view

import core.CoreSettings
import jp.caldato.core.android.data.network.APIService
import app.payment.PaymentBarcodeViewModel
import app.customer.api.CaldaToRepository
import app.storage.SecurePreferences
import app.viewmodel.PlaySoundVolumeService
import app.viewmodel.PaymentViewModelFactory

internal object HomePaymentViewModelFactory : Function0<PaymentViewModelFactory> {
    override fun invoke(): PaymentViewModelFactory {
        val applicationContext = CoreSettings.ownerApplicationContext
        val dataRepository = CaldaToRepository()
        // This single SecurePreferences instance goes to both PaymentBarcodeViewModel and the
        // factory, so they share one preferences object.
        val dependencies = SecurePreferences()
        // Built with the default APIService and a true flag, then handed to the factory as its
        // service client.
        val serviceClient = PaymentBarcodeViewModel(
                APIService.default(),
                dependencies,
                true
        )
        return PaymentViewModelFactory(
                applicationContext,
                dataRepository,
                dependencies,
                serviceClient,
                PlaySoundVolumeService()
        )
    }
}
