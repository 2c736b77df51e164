package app.tutorial

/**
 * The gift code redemption errors the server answers with, by their response code.
 */
enum class GiftCodeError(val code: String) {
    INVALID("10724"),
    REDEEMED("10725"),
    WRONG_TIMES("10726"),
    GRANT_USE_OVER("10727"),
    EXPIRED("10728"),
    EXCEEDING_VALUE("10730")
}
