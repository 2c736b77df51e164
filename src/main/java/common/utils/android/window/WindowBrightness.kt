package common.utils.android.window

import android.app.Activity
import android.view.WindowManager

/**
 * Holds the screen at full brightness while a code is shown for scanning (the remittance QR
 * screen takes it when its view model asks for maximum brightness and gives it back on pause).
 */
fun Activity.acquireWakeLock() {
    window.attributes = window.attributes.apply {
        screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    }
}

/** Gives the screen brightness back to the system setting. */
fun Activity.releaseWakeLock() {
    window.attributes = window.attributes.apply {
        screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    }
}
