package app.viewmodel

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import util.month
import util.year

/**
 * Block that loads the transactions of the month before the one of the current date.
 */
fun TransactionHistoryViewModel.loadPreviousMonth(): suspend CoroutineScope.() -> Unit = {
        lastDateLive.value?.let {
            // A null lastDateLive skips loading, but loading is still cleared.
            val calendar = Calendar.getInstance()
            calendar.time = it
            // This pins the time to the first day at 00:00:00 before stepping back. A March date
            // therefore yields 1 February.
            calendar.set(it.year(), it.month() - 1, 1, 0, 0, 0)
            calendar.add(Calendar.MONTH, -1)
            loadTransactions(calendar.time, null, false)
        }
        loadingLive.value = false
    }
