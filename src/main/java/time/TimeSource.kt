package time

/**
 * The wall clock a repository reads its rate limits from. The kind only tells instances apart.
 */
class TimeSource(val kind: Int) {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
