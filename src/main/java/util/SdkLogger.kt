package util

import app.storage.SecurePreferences

/**
 * Holds the storage of the SDK log id (StorageKey.SDK_LOG_ID), which the log and web-auth requests send.
 */
class SdkLogger @JvmOverloads constructor(@JvmField val storage: SecurePreferences = SecurePreferences())
