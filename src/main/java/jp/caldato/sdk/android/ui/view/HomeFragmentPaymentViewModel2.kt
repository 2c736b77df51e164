package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.SGCApplication
import shared.modules.core.base.CoreConfig
import shared.modules.core.base.data.client.FunClientInfoGetterAdapter
import shared.modules.core.base.data.repository.DataRepository
import shared.modules.core.base.data.source.ViewModelDependencies
import shared.modules.core.base.domain.service.ServiceClient
import shared.modules.sdk.base.data.local.LocalDataStore
import shared.modules.sdk.base.ui.payment.PaymentViewModel

/**
 * Each call builds a fresh factory with its own repository, dependencies, service client and local
 * store.
 */
internal object HomeFragmentPaymentViewModel2 : Function0<PaymentViewModel.Factory> {
    override fun invoke(): PaymentViewModel.Factory {
        // The application context is used, so the factory holds no activity reference.
        val applicationContext = SGCApplication.applicationContext
        val dataRepository = DataRepository()
        val dependencies = ViewModelDependencies()
        // The same dependencies instance goes to both the service client and the factory, so they
        // share it.
        val serviceClient = ServiceClient(
                FunClientInfoGetterAdapter(CoreConfig.funClientInfoGetter),
                dependencies,
                true
        )
        return PaymentViewModel.Factory(
                applicationContext,
                dataRepository,
                dependencies,
                serviceClient,
                LocalDataStore()
        )
    }
}
