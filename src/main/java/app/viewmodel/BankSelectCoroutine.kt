package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.customer.api.ServiceGateway
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.model.DirectDebitContractURL
import kotlinx.coroutines.launch

/**
 * Bank selection (StateViewModel is its view model): fetches the chosen bank's account
 * registration site; a bank whose site opens directly asks first, the others go to the branch
 * selection screen.
 */
fun StateViewModel.selectBank(bankCode: String) {
    loading.value = true
    viewModelScope.launch {
        try {
            val url = ServiceGateway(pendingEvents.service, 1).fetchByKey(bankCode) as DirectDebitContractURL?
            if (url == null) {
                bankNotFound.value = ValueBox(true)
            } else {
                contractUrl.value = url
                if (url.bankSiteDirectConnectionFlag) {
                    bankSiteDirectConnection.value = ValueBox(true)
                } else {
                    transitToBranchSelect.value = ValueBox(true)
                }
            }
        } catch (e: ApiException) {
            apiError.value = ValueBox(Pair(e, false))
        }
        loading.value = false
    }
}
