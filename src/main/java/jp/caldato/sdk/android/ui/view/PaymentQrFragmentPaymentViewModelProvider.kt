/*
 * Builds the payment view model factory from the core settings' application context, a fresh
 * repository, secure preferences, a barcode view model and a sound volume service.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.core.android.data.network.APIService
import app.customer.api.CaldaToRepository
import app.storage.SecurePreferences
import app.payment.PaymentBarcodeViewModel
import app.viewmodel.PlaySoundVolumeService
import app.viewmodel.PaymentViewModelFactory

import core.CoreSettings

/**
 * PaymentViewModel のファクトリを生成する
 */
internal object PaymentQrFragmentPaymentViewModelProvider :
    Function0<PaymentViewModelFactory> {
    /**
     * Each call constructs a new repository, preferences, barcode view model and sound service;
     * only APIService.default() supplies the API client.
     */
    override fun invoke(): PaymentViewModelFactory {
        val applicationContext = CoreSettings.ownerApplicationContext
        val clientInfoParams = CaldaToRepository()
        // リポジトリとファクトリで同じインスタンスを共有する
        val dependencies = SecurePreferences()
        return PaymentViewModelFactory(
            applicationContext,
            clientInfoParams,
            dependencies,
            PaymentBarcodeViewModel(
                APIService.default(),
                dependencies,
                false
            ),
            PlaySoundVolumeService()
        )
    }
}
