package util

import java.util.Date

/** A date as the SDK's screens show it, e.g. 1990年1月2日. */
fun formatDate(date: Date): String = date.toDisplayDate()
