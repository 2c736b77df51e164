package app.camera

import androidx.biometric.BiometricManager
import core.CoreSettings

/** Whether this device can authenticate the user with a strong biometric. */
class BiometricChecker {
    fun isBiometricAvailable(): Boolean =
        BiometricManager.from(CoreSettings.ownerApplicationContext)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
}
