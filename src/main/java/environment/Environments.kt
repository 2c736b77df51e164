package environment

import core.CoreSettings
import jp.caldato.sdk.android.R

/**
 * The server environment the SDK talks to. Its API URL is the SDK setting coin_plus_api_url, read from the host
 * app's resources.
 */
object Environments {

    data class Environment(val apiUrl: String)

    val current: Environment
        get() = Environment(CoreSettings.ownerApplicationContext.getString(R.string.coin_plus_api_url))
}
