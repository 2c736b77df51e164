package jp.caldato.sdk.android.ui.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.util.ViewUtils
import jp.caldato.sdk.android.ui.web.WebAuthRequest
import jp.caldato.sdk.android.ui.web.WebAuthResponse

/*
 * The charge screens' simple authentication: started for a result with the request's code, and
 * answered with a WebAuthResponse in the result's "RESULT" extra (BaseWebAuthFragment).
 */

internal fun startWebAuth(fragment: Fragment, requestData: WebAuthRequest) =
    ViewUtils.startSimpleAuthForResult(fragment, requestData)

internal fun Fragment.startActivityForSGC(request: WebAuthRequest) =
    ViewUtils.startSimpleAuthForResult(this, request)

internal fun Intent.parseWebAuthResponse(): WebAuthResponse? =
    getSerializableExtra("RESULT") as? WebAuthResponse

/** Hides the software keyboard shown for the view. */
internal fun hideKeyboard(activity: Activity, view: View) = activity.hideKeyboard(view)
