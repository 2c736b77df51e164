/*
 * Looks up the user's status and reports it to the listener exactly once. The result is either an
 * initialization error or the use case's result converted through the CaldaTo extension.
 */
package app.caldato

import android.app.Activity
import app.callback.ClientCallbackHolder
import net.velnebex.passport.android.R
import repository.CustomerRepository
import app.storage.SecurePreferences
import jp.caldato.sdk.android.domain.usecase.GetUserStatusUseCase
import jp.caldato.sdk.android.CaldaTo
import jp.caldato.sdk.android.SGCApplication

internal class CaldaToUserStatusTask(
    private val listener: CaldaTo.CaldaToUserStatusListener,
    private val activity: Activity,
) {
    suspend fun run() {
        // The check runs before any dependency is built, and the early return keeps the listener
        // from getting a second callback.
        if (!SGCApplication.INSTANCE.isInit) {
            val error =
                CaldaTo.UserStatusError.InitializationError(activity.applicationContext.getString(R.string.error_message_sdk_not_initialized))
            listener.onComplete(CaldaTo.CaldaToUserStatusResult.Error(error))
            return
        }

        val context = activity.applicationContext

        val loader = GetUserStatusUseCase(
            context,
            SecurePreferences(),
            CustomerRepository(),
            ClientCallbackHolder(null as SecurePreferences?, 3)
        )
        val status = loader.execute()
        // The conversion takes the application context, so it runs inside with(CaldaTo) to reach
        // that extension.
        listener.onComplete(with(CaldaTo) { status.toCaldaToUserStatusResult(context) })
    }
}
