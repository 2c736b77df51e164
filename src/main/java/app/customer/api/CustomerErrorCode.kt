package app.customer.api

import android.content.Context
import androidx.annotation.StringRes

/**
 * The customer-side API error codes the SDK screens recognise (CustomerStatusViewModel closes the home screen on
 * one, NotificationViewModel shows its message). No code of this version names its entries, so it holds none yet:
 * every such error takes the general error path.
 */
enum class CustomerErrorCode(val code: String, @StringRes private val messageId: Int) {
    ;

    fun message(context: Context): String = context.getString(messageId)
}
