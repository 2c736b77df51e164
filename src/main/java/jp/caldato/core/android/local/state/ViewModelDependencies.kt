package jp.caldato.core.android.local.state

import app.payment.SessionRepository
import app.storage.SecurePreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** What the SDK's screen view models share: the secure storage, the session and the IO dispatcher. */
class ViewModelDependencies(
    val preferences: SecurePreferences = SecurePreferences(),
    val session: SessionRepository = SessionRepository(),
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
)
