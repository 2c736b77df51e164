package app.account.state

import app.customer.api.CaldaToRepository
import app.customer.api.ServiceGateway
import app.result.ApiFailure
import app.result.ApiResult
import app.result.ApiSuccess
import jp.caldato.core.android.model.BankAccounts
import jp.caldato.core.android.model.BankAccountsKt
import jp.caldato.core.android.model.WithdrawalFeeCriteria
import jp.caldato.core.android.model.WithdrawalFeeCriteriaKt

/**
 * What the charge screens load: the registered bank accounts with the default one, and for the bank-account charge
 * also the value balance and the withdrawals' fee-free conditions. The accounts and the fee criteria come from the
 * gateway's kind 8, the balance from the repository. The first failing call's failure is the result.
 */
class WalletRepository @JvmOverloads constructor(
    private val repository: CaldaToRepository = CaldaToRepository(),
    private val gateway: ServiceGateway = ServiceGateway(8),
) {

    suspend fun load(): ApiResult<BankAccountsOutput> =
        when (val accounts = gateway.fetchByKind() as ApiResult<*>) {
            is ApiSuccess -> {
                val list = (accounts.value as BankAccounts).bankAccounts
                ApiSuccess(BankAccountsOutput(list, BankAccountsKt.defaultBankAccount(list)))
            }
            is ApiFailure -> accounts
        }

    /**
     * Every call asks the server, so refresh has no cached value to skip.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun load(refresh: Boolean): ApiResult<BalanceOutput> {
        val balance = when (val result = repository.getValueBalance()) {
            is ApiSuccess -> result.value
            is ApiFailure -> return result
        }
        val accounts = when (val result = load()) {
            is ApiSuccess -> result.value
            is ApiFailure -> return result
        }
        val conditions = when (val result = gateway.fetchSingle() as ApiResult<*>) {
            is ApiSuccess -> (result.value as WithdrawalFeeCriteria).freeRightGrantConditions
            is ApiFailure -> return result
        }
        return ApiSuccess(
            BalanceOutput(
                balance,
                accounts.bankAccounts,
                accounts.defaultBankAccount,
                WithdrawalFeeCriteriaKt.toFeeFreeDataList(conditions),
                WithdrawalFeeCriteriaKt.shouldShowHint(conditions),
            )
        )
    }
}
