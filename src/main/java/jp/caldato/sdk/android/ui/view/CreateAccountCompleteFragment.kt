/*
 * Shows the completion screen after account creation, with a title-only toolbar and no navigation
 * icon. Back presses are swallowed, and a screen-view event is logged on each resume. Tapping the
 * transit button runs a chained animation. When the coin animation ends, home is launched through
 * SplashActivity with no window transition, and the hosting activity finishes. The binding created
 * in onCreateView is used by onActivityCreated and by the animation setup, so those must run after
 * the view exists.
 */
package jp.caldato.sdk.android.ui.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import jp.caldato.sdk.android.R
import analytics.AnalyticsTracker
import jp.caldato.sdk.android.databinding.CaldaToFragmentCreateAccountCompleteBinding
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.model.HomeArgs
import jp.caldato.sdk.android.model.ScreenName
import app.viewmodel.CreateAccountCompleteViewModel
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType

class CreateAccountCompleteFragment : Fragment(), CommonToolbarDisplayable {
    private lateinit var viewDataBinding: CaldaToFragmentCreateAccountCompleteBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment, so the same view model instance is returned across view
        // recreation while the fragment lives.
        val viewModel = ViewModelProvider(this)
            .get(CreateAccountCompleteViewModel::class.java)
        viewDataBinding = CaldaToFragmentCreateAccountCompleteBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        return viewDataBinding.root
    }

    private fun showTransitionAnimation() {
        val disappearAnimator =
            AnimatorInflater.loadAnimator(context, R.animator.coin_plus_fall_out).apply {
                setTarget(viewDataBinding.footer)
            }
        val fadeOutAnimator =
            AnimatorInflater.loadAnimator(context, R.animator.coin_plus_fade_out).apply {
                setTarget(viewDataBinding.description)
            }
        val coinMoveAnimator =
            AnimatorInflater.loadAnimator(
                context,
                R.animator.coin_plus_move_to_home_icon_position
            ).apply {
                setTarget(viewDataBinding.coinIcon)
            }
        // Navigation is attached to the coin animation, which is the last in the chain, so the
        // user sees the full sequence before leaving.
        coinMoveAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // If the fragment is no longer attached when the animation ends, activity is null
                // and no navigation happens.
                activity?.run {
                    // move to splash activity
                    val intent = SplashActivity.createHomeIntent(this, HomeArgs())
                    startActivity(intent)
                    // override animation and finish me
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, 0)
                    // Finishing this activity keeps the back stack from returning to the
                    // completion screen.
                    finish()
                }
            }
        })
        val animatorSet = AnimatorSet()
        // The footer fall and the description fade start together. The coin move starts after the
        // disappear animator finishes, because before() is anchored on the animator given to play.
        animatorSet.play(disappearAnimator).with(fadeOutAnimator).before(coinMoveAnimator)
        animatorSet.play(coinMoveAnimator)

        animatorSet.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing null here matches getNavigationIconId below, so the toolbar shows no up or back
        // icon.
        setUpToolbarParameter(activity, navigationIconId = null)
        //transit to top button click
        viewDataBinding.transitToTopButton.setOnClickListener {
            showTransitionAnimation()
        }
        // swallow back presses on this screen
        activity?.onBackPressedDispatcher?.addCallback(this) { }
    }

    /**
     * Logging in onResume rather than onCreate records another view each time the screen comes
     * back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // Event logging
        // 閲覧画面イベント
        AnalyticsTracker.instance.logEvent(
            ScreenViewEvent(ScreenName.COMPLETE_CREATE_ACCOUNT_PREPAID)
        )
    }

    override val toolbarId: Int get() {
        return R.id.common_toolbar
    }

    override fun getType(): ToolbarType {
        return ToolbarType.TITLE_ONLY
    }

    override fun getTitle(): String {
        return getString(R.string.coin_plus_create_account_complete_label)
    }

    override fun getNavigationIconId(): Int? {
        return null
    }
}
