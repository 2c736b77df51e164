/*
 * Defines success and failure codes, each able to produce a hash tied to a device ID.
 */
package jp.caldato.sdk.android.model

import android.util.Base64

import core.sdk.android.app.presentation.log.Logger

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

enum class GlobalSetting(val value: String) {
    SUCCESS("01"),
    FAILURE("02");

    // SHA-256 of value + deviceId, Base64 encoded without line wraps
    fun toHash(deviceId: String): String? {
        val targetStr = this.value + deviceId
        try {
            val md = MessageDigest.getInstance("SHA-256")
            // Kotlin's toByteArray encodes as UTF-8, so a given code and device ID always give the
            // same digest.
            md.update(targetStr.toByteArray())
            return Base64.encodeToString(md.digest(), Base64.NO_WRAP)
        } catch (error: NoSuchAlgorithmException) {
            Logger.error("Coin+ SDK - UnHandling error", error)
        }

        // Reached only when SHA-256 is unavailable, after the error has been logged.
        return null
    }
}
