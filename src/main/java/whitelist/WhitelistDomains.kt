package whitelist

/**
 * Hosts the SDK's web views may open besides the API host: [hosts] by exact name, [backwardHosts] by suffix. Here
 * that is the backend stand-in, which serves the SDK's web pages.
 */
object WhitelistDomains {
    @JvmField
    val hosts = arrayOf("127.0.0.1")

    @JvmField
    val backwardHosts = arrayOf<String>()
}
