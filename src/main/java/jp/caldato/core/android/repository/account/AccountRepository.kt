package jp.caldato.core.android.repository.account

import app.payment.SessionRepository

/** The signed-in account: its session, cleared when the SDK has to log in again. */
class AccountRepository(private val session: SessionRepository = SessionRepository()) {
    fun clearSession() = session.clearStoredTokens()
}
