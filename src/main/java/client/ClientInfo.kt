package client

import android.content.pm.ApplicationInfo
import core.CoreSettings

/**
 * The SDK client's settings as loaded at start: the client id, the API, auth and SSE hosts, and the host app's
 * foreign unique key with whether it passed its format check.
 */
data class ClientInfo(
    val clientId: String,
    val apiHost: String,
    val authHost: String,
    val sdkAppServerHost: String,
    val foreignUniqueKey: String,
    val foreignUniqueKeyValid: Boolean,
    val cashRegisterChargeAvailable: Boolean,
) {
    /** Whether the host app runs as a debuggable build. */
    val debug: Boolean
        get() = (CoreSettings.ownerApplicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
