/*
 * Handles a close request from the web tutorial. When the flag is true and the view model's
 * loading state is true, it logs a close tap, starts the splash activity with the default
 * redirect, plays the close animation and finishes the host activity.
 */
package jp.caldato.sdk.android.ui.view

import analytics.AnalyticsTracker
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.SplashActivity
import app.logging.screen.WebTutorialCloseTap
import app.logging.screen.ThirdDefaultScreenRedirect

class WebTutorialCloseToSplashAction(private val fragment: WebTutorialFragment) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    if (it) {
  		if (fragment.viewModel.isLoadingState.value == true) {
	      AnalyticsTracker.instance.logEvent(WebTutorialCloseTap.INSTANCE)
	
	      // Nothing happens when the fragment is detached and has no context.
	      fragment.context?.let { context ->
	        val intent = SplashActivity.createSplashIntent(context, ThirdDefaultScreenRedirect.DEFAULT)
	        fragment.startActivity(intent)
	        fragment.activity?.let {
	          it.overridePendingTransition(R.anim.coin_plus_fade_in, R.anim.coin_plus_slide_close)
	        }
	        fragment.activity?.finish()
	      }
			}
		}
  }
}
