package util

import java.util.Calendar
import java.util.Date

/** The calendar year of this date in the default time zone. */
fun Date.year(): Int = Calendar.getInstance().also { it.time = this }.get(Calendar.YEAR)

/** The month of this date, 1 for January. */
fun Date.month(): Int = Calendar.getInstance().also { it.time = this }.get(Calendar.MONTH) + 1

/** The day of the month of this date. */
fun Date.day(): Int = Calendar.getInstance().also { it.time = this }.get(Calendar.DAY_OF_MONTH)

/** Reads a date as the API writes it ("1990-04-01"); text in another form gives null. */
fun parseApiDate(text: String?): Date? {
    if (text.isNullOrEmpty()) return null
    return try {
        java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.JAPAN).apply { isLenient = false }.parse(text)
    } catch (e: java.text.ParseException) {
        null
    }
}

/** This date as the API takes it ("1990-04-01"). */
fun Date.toApiDate(): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.JAPAN).format(this)

/** This date as the screens show it ("1990年4月1日"). */
fun Date.toDisplayDate(): String = java.text.SimpleDateFormat("yyyy年M月d日", java.util.Locale.JAPAN).format(this)
