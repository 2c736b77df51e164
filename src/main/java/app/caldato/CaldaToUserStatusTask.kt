package app.caldato

import android.app.Activity
import app.callback.ClientCallbackHolder
import app.customer.api.CustomerRepository
import app.storage.SecurePreferences
import com.google.firebase.messaging.m_2
import jp.caldato.sdk.android.CaldaTo
import jp.caldato.sdk.android.SGCApplication

internal class CaldaToUserStatusTask(
    private val listener: CaldaTo.CaldaToUserStatusListener,
    private val activity: Activity,
) {
    suspend fun run() {
        // Before initialisation the listener gets an error result, so it is still called exactly
        // once.
        if (!SGCApplication.isInit()) {
            val error =
                CaldaTo.UserStatusError.InitializationError(activity.applicationContext.getString(2131952238))
            listener.onComplete(CaldaTo.CaldaToUserStatusResult.Error(error))
            return
        }

        val context = activity.applicationContext

        val loader = m_2(
            context,
            SecurePreferences(),
            CustomerRepository(),
            ClientCallbackHolder()
        )
        val status = loader.a()
        // The same application context is passed on for building the result.
        listener.onComplete(CaldaTo.toCaldaToUserStatusResult(status, context))
    }
}
