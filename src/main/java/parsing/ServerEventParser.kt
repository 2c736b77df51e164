package parsing

/** Field lines of a server-sent event stream ("event: name", "data: {...}"). */
object ServerEventParser {
    /** The value of a field line: what follows the first colon, without one leading space. */
    @JvmStatic
    fun extractValue(line: String): String {
        val colon = line.indexOf(':')
        if (colon < 0) return ""
        val value = line.substring(colon + 1)
        return if (value.startsWith(" ")) value.substring(1) else value
    }
}
