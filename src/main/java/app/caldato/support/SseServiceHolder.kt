package app.caldato.support

import app.payment.ChargeSessionManager

/**
 * Where the SDK's users find the one SSE notification service: the session manager that holds the
 * live SSE client and posts its events.
 */
object SseServiceHolder {
    @JvmStatic
    val service: ChargeSessionManager
        get() = ChargeSessionManager.instance
}
