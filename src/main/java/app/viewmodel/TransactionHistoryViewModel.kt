package app.viewmodel

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.launch
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import repository.CustomerRepository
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
    val repository: CustomerRepository,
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

    /** True while a month is loading (the screen shows its loading dialog). */
    val isLoading = MutableLiveData(false)

    val loadingLive = MutableLiveData(false)

    val emptyEvent = MutableLiveData<ValueBox<Boolean>>()
    val loadEvent = MutableLiveData<Any>()
    val errorEvent = MutableLiveData<ValueBox<ApiException>>()

    val loadingState = MutableLiveData(false)
    val loadingDisplay = loadingState.map { ValueMapper.BOOLEAN_WRAPPER.apply(it) }
    val emptyState = MutableLiveData(true)
    val emptyDisplay = emptyState

    /**
     * With append, the fetched page is merged into the loaded history; without it, the history is
     * replaced. Only ApiException is caught.
     */
    suspend fun loadTransactions(dt: Date, filter: String?, append: Boolean) {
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
            emptyState.value = repository.requestLimit?.let { size >= it } == true
            firstPage = false
        } catch (ex: ApiException) {
            errorEvent.value = ValueBox(ex)
        }
    }

    val decryptedToken: String? by lazy { AccessTokenProvider(headers, 1).invoke() as String? }

    // --- The transaction history screen (TransactionHistoryFragment and its row/header bindings)
    // reads the members above under these names. ---

    /** The loaded month: its transactions and the neighbouring months. */
    @JvmField val transactionHistories: LiveData<TransactionHistory> = historyLive
    val transactionPage: LiveData<TransactionHistory> get() = historyLive
    val historyPage: LiveData<TransactionHistory> get() = historyLive
    /** The first day of the month shown in the header. */
    @JvmField val currentMonth: LiveData<Date> = lastDateLive
    val apiExceptionEvent: LiveData<ValueBox<ApiException>> get() = errorEvent
    /** A new month starts loading: the list goes back to the top and is emptied. */
    val refreshEvent: LiveData<ValueBox<Boolean>> get() = emptyEvent
    /** The rows a load added (the whole month, or the next page of it). */
    @Suppress("UNCHECKED_CAST")
    val loadedTransactionsEvent: LiveData<ValueBox<List<Transaction>>>
        get() = transactionsLive as LiveData<ValueBox<List<Transaction>>>
    /** Whether a further page of the month may follow (the last load filled a page). */
    val showLoadMore: LiveData<Boolean> get() = emptyState
    /** Sent with the row icons' requests. */
    val reservedCallback: String? get() = decryptedToken
    /** The list's scroll position, kept while a detail page is open. */
    var historyListScrollState: Parcelable? = null
    /** A row tap: the detail page to open. */
    val navigationEvent = MutableLiveData<ValueBox<NavDirections>>()
    val finishEvent = MutableLiveData<ValueBox<Boolean>>()

    fun fetchTransactionHistory() {
        isLoading.value = true
        viewModelScope.launch { monthStartDate() }
    }

    fun onPrevMonthClick() {
        isLoading.value = true
        viewModelScope.launch {
            loadPreviousMonth().invoke(this)
            isLoading.value = false
        }
    }

    fun onNextMonthClick() {
        isLoading.value = true
        viewModelScope.launch { MonthlyLimitCoroutine() }
    }

    fun onLoadMore() {
        if (loadingLive.value == true || isLoading.value == true || emptyState.value != true) return
        loadingLive.value = true
        viewModelScope.launch { LatestTransactionLoader(this, this@TransactionHistoryViewModel).load() }
    }

    /** The error dialog was closed: leave the history. */
    fun disconnectServer() {
        finishEvent.value = ValueBox(true)
    }

    class Factory(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TransactionHistoryViewModel(CustomerRepository(), APIHeaders.default()) as T
    }
}
