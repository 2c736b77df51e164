package jp.caldato.sdk.android.ui.view

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens the URL in the device's browser (or the app that handles it). Without an attached
 * activity or an app for the URL nothing is opened.
 */
internal fun Fragment.openWebBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    val packageManager = activity?.packageManager ?: return
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}
