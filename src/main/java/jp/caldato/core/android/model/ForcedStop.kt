/*
 * Holds the screen title, message title and message text for a forced stop.
 */
package jp.caldato.core.android.model

data class ForcedStop(
    val screenTitle: String,
    val messageTitle: String,
    val messageText: String
)
