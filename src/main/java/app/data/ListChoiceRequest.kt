package app.data

import app.customer.api.CaldaToRepository
import app.customer.api.ServiceGateway
import app.result.ApiResult
import jp.caldato.core.android.model.CustomerStatus

/**
 * The data source of the eKYC identification screen (VerificationViewModel.dataSource): the customer's status and
 * why the last e-KYC screening failed.
 */
class ListChoiceRequest @JvmOverloads constructor(
    private val repository: CaldaToRepository = CaldaToRepository(),
    private val gateway: ServiceGateway = ServiceGateway(12),
) {
    suspend fun fetchCustomerStatus(): ApiResult<CustomerStatus?> = repository.getCustomerStatus()

    /** ApiSuccess(EkycFaultReasonsInfo) or ApiFailure (the gateway's fault reason call: any kind but 3). */
    suspend fun fetchFaultReasons(): ApiResult<*> = gateway.fetchFaultOrBarcode() as ApiResult<*>
}
