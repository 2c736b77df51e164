/*
 * Sets a date to day one, 00:00:00, of the month built from year() and month() - 1, loads
 * transactions from that date with no end date, then clears isLoading.
 */
package app.viewmodel

import util.month
import util.year
import java.util.Calendar
import java.util.Date

suspend fun TransactionHistoryViewModel.monthStartDate() {
    val fromDate = Date()
    Calendar.getInstance().apply {
        time = fromDate
        set(fromDate.year(), fromDate.month() - 1, 1, 0, 0, 0)
        fromDate.time = time.time
    }
    loadTransactions(fromDate, null, false)
    isLoading.value = false
}
