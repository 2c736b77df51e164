package jp.caldato.sdk.android.ui.view

import jp.caldato.core.android.CoreConfig
import jp.caldato.core.android.data.client.FunClientInfoGetterAdapter
import jp.caldato.core.android.data.dependency.ViewModelDependencies
import jp.caldato.core.android.data.param.ClientInfoParams
import jp.caldato.core.android.repository.payment.PaymentRepository
import jp.caldato.sdk.android.data.model.PaymentStatus
import jp.caldato.sdk.android.presentation.payment.PaymentViewModel

import jp.caldato.sdk.android.SGCApplication

/**
 * PaymentViewModel のファクトリを生成する
 */
internal object PaymentQrFragmentPaymentViewModelProvider :
    Function0<PaymentViewModel.Factory> {
    /**
     * Every call builds fresh params, dependencies, repository and status; nothing is reused
     * between calls.
     */
    override fun invoke(): PaymentViewModel.Factory {
        // Uses the application context, so the factory keeps no reference to the fragment or
        // activity.
        val applicationContext = SGCApplication.applicationContext
        val clientInfoParams = ClientInfoParams()
        // リポジトリとファクトリで同じインスタンスを共有する
        val dependencies = ViewModelDependencies()
        return PaymentViewModel.Factory(
            applicationContext,
            clientInfoParams,
            dependencies,
            PaymentRepository(
                FunClientInfoGetterAdapter(CoreConfig.funClientInfoGetter),
                dependencies,
                false
            ),
            PaymentStatus()
        )
    }
}
