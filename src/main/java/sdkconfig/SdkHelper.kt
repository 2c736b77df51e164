package sdkconfig

import android.content.Context
import core.CoreSettings

/**
 * Gives the SDK's settings loader the host app's context (whose assets hold coin_plus.json) and checks the domains
 * named there. The kind only tells instances apart.
 */
class SdkHelper(val kind: Int) {

    val context: Context
        get() = CoreSettings.ownerApplicationContext

    companion object {
        private val domainPattern = Regex("^(?=.{1,253}$)([a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,63}$")

        /** A host name such as "api.example.com": dot-separated labels of letters, digits and hyphens. */
        @JvmStatic
        fun isValidDomain(domain: String): Boolean = domainPattern.matches(domain)
    }
}
