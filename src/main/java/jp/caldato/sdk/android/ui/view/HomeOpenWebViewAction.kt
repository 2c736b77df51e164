/*
 * Starts WebViewActivity from a pair of optional strings, then applies a slide-from-right and
 * slide-to-left transition.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.model.dto.WebViewActivityInput
import jp.caldato.sdk.android.ui.WebViewActivity
import jp.caldato.sdk.android.R

/**
 * WebView起動
 */
internal class HomeOpenWebViewAction(
    private val fragment: HomeFragment
) : Function1<Pair<String?, String?>?, Unit> {

    override fun invoke(eventValue: Pair<String?, String?>?) {
        eventValue?.let {
            // A null pair does nothing. Null members become empty strings, so the input always
            // gets two non-null values.
            WebViewActivity.start(fragment.activity, WebViewActivityInput(eventValue.first ?: "", eventValue.second ?: ""))
            // If the fragment has no activity, the safe call skips the transition.
            fragment.activity?.overridePendingTransition(R.anim.coin_plus_slide_from_right, R.anim.coin_plus_slide_to_left)
        }
    }
}
