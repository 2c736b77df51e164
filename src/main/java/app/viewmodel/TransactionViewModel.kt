package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.customer.api.CaldaToRepository
import app.event.ValueBox
import app.livedata.filterBy
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.model.Transaction
import jp.caldato.sdk.android.SGCApplication

class TransactionViewModel : ViewModel() {

    private val appContext: Context = SGCApplication.applicationContext

    // ローディング
    val loadingState = MutableLiveData(false)

    // エラー表示
    private val errorState = MutableLiveData<ValueBox<Throwable>>(ValueBox(null))
    val errorMessage = errorState.filterBy(StateFilter.CHECK_28)

    /**
     * 入金通知専用変数
     */
    val emitTransaction = MutableLiveData<Transaction>()

    // 入金通知オブザーバ
    val depositTransaction: LiveData<Transaction> = emitTransaction


    val transactionState1 = depositTransaction.map { handleTransaction(it.date, it.millis, it.amount) }


    // エラー表示
    val warningState = MutableLiveData<ValueBox<Throwable>>(ValueBox(null))

    /**
     * False when null was emitted, as happens with an empty history.
     */
    val isDepositVisible = depositTransaction.map { it != null }

    private val repository = CaldaToRepository(APIService.default())

    suspend fun getDepositTransaction(mintName: String) {
        try {
            val transactionHistoryList = repository.getTransactionHistoryById(mintName)

            // Only the first transaction is used; a null response, null list or empty list yields
            // null.
            val target_data = transactionHistoryList?.transactions?.firstOrNull()

            // Setting value directly requires the main thread.
            emitTransaction.value = target_data

            return
        }
        catch (exception: ApiException) {
            // Only ApiException is caught; other exceptions reach the caller.
            errorState.value = ValueBox(exception)
        }
    }

}
