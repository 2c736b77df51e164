/*
 * Two status codes, each able to produce a device-bound hash of its code joined with a device ID.
 */
package jp.caldato.core.android.model

import android.util.Base64
import logging.ErrorReporter
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

enum class GlobalSetting(val value: String) {
    SUCCESS("01"),
    FAILURE("02");

    // SHA-256 of value followed by deviceId, Base64 encoded without line wraps
    fun toHash(deviceId: String): String? =
        (value + deviceId).run {
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(toByteArray())
                Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
            } catch (e: NoSuchAlgorithmException) {
                // Returns null instead of throwing when SHA-256 is unavailable; reporting is
                // skipped when keyStoreHelper is null.
                ErrorReporter.keyStoreHelper?.e(e)
                null
            }
        }
}
