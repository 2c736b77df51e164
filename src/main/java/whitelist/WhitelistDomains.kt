package whitelist

import core.CoreSettings
import jp.caldato.sdk.android.R

/**
 * Hosts the SDK's web views may open besides the API host: [hosts] by exact name, [backwardHosts] by suffix. Here
 * that is the host of the app's servers (the host setting hostname in res/values), which serves the SDK's web pages.
 */
object WhitelistDomains {
    val hosts: Array<String>
        get() = arrayOf(CoreSettings.ownerApplicationContext.getString(R.string.hostname))

    @JvmField
    val backwardHosts = arrayOf<String>()
}
