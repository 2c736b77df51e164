package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads an API date-time ("2024-05-01T10:30:00+09:00") or an API date ("1990-04-01", e.g. a date of birth);
 * text in another form gives null.
 */
fun parseDate(text: String): Date? = try {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.JAPAN).parse(text)
} catch (e: ParseException) {
    try {
        SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).apply { isLenient = false }.parse(text)
    } catch (e: ParseException) {
        null
    }
}

/**
 * An API date-time as it is shown on screen ("2024/05/01 10:30"); text that is no date-time is kept as it is.
 */
fun String.formatDatetime(): String =
    parseDate(this)?.let { SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN).format(it) } ?: this
