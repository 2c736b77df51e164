/*
 * Loads transactions from the start of the month after the last loaded date, then clears
 * isLoading; with no date only the flag is cleared.
 */
package app.viewmodel

import util.month
import util.year
import java.util.Calendar
import java.util.Date

internal suspend fun TransactionHistoryViewModel.MonthlyLimitCoroutine() {
    val date = lastDateLive.value as Date?
    if (date != null) {
        val calendar = Calendar.getInstance()

        calendar.time = date
        calendar[Calendar.YEAR] = date.year()
        // Calendar.MONTH counts from zero.
        calendar[Calendar.MONTH] = date.month() - 1
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        // Adding a month rolls the year over, so a December date gives the first of January of the
        // next year.
        calendar.add(Calendar.MONTH, 1)

        val newDate = calendar.time
        loadTransactions(newDate, null, false)
    }
    isLoading.value = false
}
