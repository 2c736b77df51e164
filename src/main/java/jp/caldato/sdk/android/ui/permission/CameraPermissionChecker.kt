package jp.caldato.sdk.android.ui.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Camera permission handling of the SDK's capture screens (fragments implementing it). Without
 * the permission it is asked for with the screen's request code; the screen handles the answer in
 * onRequestPermissionsResult. This stand-in never sends the user to the settings page, so
 * onDenied/onJumpSetting (the screens' settings-page path) are not called.
 */
interface CameraPermissionChecker {

    fun Context.hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun checkAndRequestCameraPermissionsIfNeeded(requestCode: Int, onDenied: () -> Unit, onJumpSetting: () -> Unit) {
        val fragment = this as? Fragment ?: return
        val context = fragment.context ?: return
        if (context.hasCameraPermission()) return
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), requestCode)
    }
}
