/*
 * Carries a forced-stop message: its screen title, message title and message text.
 */
package jp.caldato.sdk.android.data.network

import f.g.e.u.b_2

internal data class ForcedStopMessageResponse(
    @b_2("screenTitle") val screenTitle: String,
    @b_2("messageTitle") val messageTitle: String,
    @b_2("messageText") val messageText: String
)
