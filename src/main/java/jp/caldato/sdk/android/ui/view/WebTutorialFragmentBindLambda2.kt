package jp.caldato.sdk.android.ui.view

import analytics.CategoryListener
import jp.caldato.sdk.android.R
import launcher.CallCreator
import screen.ScreenEvent
import app.logging.screen.ThirdDefaultScreenRedirect

class WebTutorialFragmentBindLambda2(private val fragment: WebTutorialFragment) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    if (it) {
  		// Close acts only while enabled is true. A null value counts as not enabled.
  		if (fragment.viewModel.enabled.value == true) {
	      CategoryListener.logScreenEvent(ScreenEvent.WEB_TUTORIAL_CLOSE_TAP)
	
	      // With no context, nothing runs, including the activity finish.
	      fragment.context?.let { context ->
	        val intent = CallCreator.createIntent(context, ThirdDefaultScreenRedirect.DEFAULT)
	        fragment.startActivity(intent)
	        fragment.activity?.let {
	          // The transition must be set after startActivity and before finish to apply.
	          it.overridePendingTransition(R.anim.coin_plus_fade_in, R.anim.coin_plus_slide_close)
	        }
	        fragment.activity?.finish()
	      }
			}
		}
  }
}
