/*
 * Pairs a list of notices with the page number they came from.
 */
package jp.caldato.core.android.model

data class NotificationInfo(
    val notifications: List<Notification>,
    val pageNumber: Int
)
