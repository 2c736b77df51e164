package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.customer.api.ApiRepository
import app.event.ValueBox
import app.util2.createLazy
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.model.Transaction
import jp.caldato.core.android.model.TransactionHistory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionHistoryViewModel(
    val repository: ApiRepository,
    headers: APIHeaders
) : ViewModel() {

    var pageIndex = 0

    val lastDateLive = MutableLiveData<Date>()
    val lastDateData = lastDateLive

    val historyLive = MutableLiveData<TransactionHistory>()
    val historyData = historyLive

    val transactionsLive = MutableLiveData<ValueBox<List<Transaction>?>>()
    val transactionsData = transactionsLive

    var firstPage = true

    val navigationEvent = MutableLiveData(false)

    val loadingLive = MutableLiveData(false)

    val emptyEvent = MutableLiveData<ValueBox<Boolean>>()
    val loadEvent = MutableLiveData<Any>()
    val errorEvent = MutableLiveData<ValueBox<ApiException>>()

    val loadingState = MutableLiveData(false)
    val loadingDisplay = Transformations.map(loadingState, ValueMapper.BOOLEAN_WRAPPER)
    val emptyState = MutableLiveData(true)
    val emptyDisplay = emptyState

    /**
     * With append, the fetched page is merged into the loaded history; without it, the history is
     * replaced. Only ApiException is caught.
     */
    suspend fun loadTransactions(dt: Date, filter: String, append: Boolean) {
        try {
            // ZZZZZ writes the zone offset with a colon, such as +09:00.
            val formatted =SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                Locale.JAPAN
            ).format(dt.time)
            val hist = repository.getTransactionHistory(formatted, filter)
            if (append) {
                // Appending with no history loaded returns early, leaving lastDate, emptyState and
                // firstPage unchanged.
                val old = historyLive.value as TransactionHistory? ?: return
                hist?.let {
                    old.addAll(it)
                    // Only the newly fetched page is emitted here, not the merged list.
                    transactionsLive.value = ValueBox(it.transactions)
                }
                historyLive.value = old
            } else {
                emptyEvent.value = ValueBox(true)
                // A null result returns after emptyEvent has already fired.
                hist ?: return
                transactionsLive.value =
                    ValueBox(hist.transactions)
                historyLive.value = hist
            }
            lastDateLive.value = dt
            val size = hist?.transactions?.size ?: 0
            // True only for a full page: 20 items with a requestLimit of 20 gives true, while 19
            // or a null result gives false.
            emptyState.value = size >= repository.requestLimit
            firstPage = false
        } catch (ex: ApiException) {
            errorEvent.value = ValueBox(ex)
        }
    }

    private val tokenLazy = createLazy(AccessTokenProvider(headers, 1))

    val decryptedToken: String by tokenLazy
}
