/*
 * Looks up a direct-debit registration result by its auth id and turns it into one of the owner's
 * posted states: identity verification needed, rejection or success. On failure, only an
 * ApiException is posted as an error. Other failures and a null result post no state. Loading is
 * cleared afterwards in every case.
 */
package app.viewmodel

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.DirectDebitRegistrationResultCode
import jp.caldato.core.android.model.DirectDebitResult
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.model.IdVerifyMode

class DirectDebitCheckCoroutine(
    private val owner: BankAccountLinkViewModel,
    private val authId: String
) {
    suspend fun execute() {
        runCatching { owner.repository.fetchByKey(authId) as DirectDebitResult? }
            .onSuccess { user ->
                if (user != null) {
                    if (user.directDebitRegistrationResultCode == DirectDebitRegistrationResultCode.VERIFYING_IDENTITY_REQUIRED) {
                        // Verification asks for the ID only and carries the user's nationality
                        // code.
                        owner.idVerifyState.postValue(ValueBox(IdVerifyInfo(
                            idVerifyMode = IdVerifyMode.ID_ONLY,
                            nationalityCode = user.nationalityCode
                        )))

                    } else if (user.directDebitRegistrationResultCode ==  DirectDebitRegistrationResultCode.REJECTION) {
                        owner.rejectedState.postValue(ValueBox(true))
                    } else {
                        // Any result code other than the two above counts as success.
                        owner.successState.postValue(ValueBox(true))
                    }

                }
            }.onFailure { throwable ->
                if (throwable is ApiException) {
                    owner.errorState.postValue(ValueBox(throwable))
                }
            }
        owner.loading.postValue(false)
    }
}
