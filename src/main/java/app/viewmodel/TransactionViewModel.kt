/*
 * Holds state for a transaction details screen: loadTransactionDetails stores the first
 * transaction of a fetched history, and the title, source text and visibility are mapped from it.
 * ApiException failures reach observers only through the filtered apiExceptionEvent.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.customer.api.CaldaToRepository
import app.event.ValueBox
import app.util.ViewUtils
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.model.Transaction
import jp.caldato.sdk.android.SGCApplication

class TransactionViewModel : ViewModel() {

    /**
     * Read once at construction, so SGCApplication.INSTANCE must be set before this view model is
     * created.
     */
    internal val appContext: Context = SGCApplication.INSTANCE.applicationContext

    // ローディング
    val loading = MutableLiveData(false)

    // エラー表示
    private val errorState = MutableLiveData<ValueBox<Throwable>>(ValueBox(null))
    val apiExceptionEvent = ViewUtils.filter(errorState, StateFilter.CHECK_28)

    /**
     * 入金通知専用変数
     */
    @JvmField
    val transaction = MutableLiveData<Transaction>()

    // 入金通知オブザーバ
    val depositTransaction: LiveData<Transaction> = transaction


    /**
     * Both texts come from TransactionTextMapper and differ only in its second argument, 0 here
     * and 1 below.
     */
    val titleText = depositTransaction.map { TransactionTextMapper(this, 0).apply(it) as String? }
    val transactionSource = depositTransaction.map { TransactionTextMapper(this, 1).apply(it) }


    // エラー表示
    val warningState = MutableLiveData<ValueBox<Throwable>>(ValueBox(null))

    /**
     * Holds no value until transaction is first assigned; a load that finds no transaction makes
     * it false.
     */
    val isDepositVisible = depositTransaction.map { it != null }

    private val repository = CaldaToRepository(APIService.default())

    suspend fun loadTransactionDetails(mintName: String) {
        try {
            val transactionHistoryList = repository.getTransactionHistoryById(mintName)

            // Only the first transaction is kept; a null result or an empty list stores null.
            val target_data = transactionHistoryList?.transactions?.firstOrNull()

            // Assigned through value, so this must run on the main thread; exceptions other than
            // ApiException reach the caller.
            transaction.value = target_data

            return
        }
        catch (exception: ApiException) {
            errorState.value = ValueBox(exception)
        }
    }


    /** The page view the details screen reports (by the transaction's type). */
    val screenNameEvent = MutableLiveData<ValueBox<ScreenName?>>()

    /** The detail's main line (description, or bank and branch), as the details binding names it. */
    @JvmField
    val mainText: LiveData<Any> = transactionSource
}
