package core

import android.content.Context
import client.ClientInfo

/**
 * What the SDK core is set up with when the host initialises it (SGCApplication.initApplicationContext): the
 * host's application context, the SDK's logger configuration and the getter of the loaded client settings.
 * Reading a value before it is set throws.
 */
object CoreSettings {
    lateinit var ownerApplicationContext: Context

    lateinit var config: Any

    lateinit var funClientInfoGetter: () -> ClientInfo
}
