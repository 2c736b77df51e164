/*
 * Shows the screen where the user picks which identity document to photograph, then moves to the
 * camera screen with the chosen verification info. Navigation arguments seed the view model in
 * onCreateView, and observers registered there react to its events and state. The selection event
 * leads to navigation, and each state change rebuilds the toolbar. onResume must run after
 * onCreateView, because it pushes a fresh title state into the state observer, clears the
 * secure-window flag and logs a screen-view event.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentIdCardSelectorBinding
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.model.IdVerifyMode
import jp.caldato.sdk.android.model.ScreenName
import app.ui2.SdkFinisher as SdkFinishable
import app.viewmodel.IdVerifyViewModel as IdCardSelectorViewModel
import analytics.AnalyticsTracker
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

internal class IdCardSelectorFragment @JvmOverloads constructor(
    @IdRes override val toolbarId: Int = R.id.toolbar
) : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner, SdkFinishable {
    /**
     * Supplies the optional verifyInfo and authorization arguments that every lifecycle step below
     * reads.
     */
    private val args: IdCardSelectorFragmentArgs by navArgs()
    private lateinit var viewModel: IdCardSelectorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null verifyInfo passes both checks, so the back-press dispatcher is also installed
        // when no info was passed.
        if (args.verifyInfo?.idVerifyMode != IdVerifyMode.ADDRESS) {
            if (args.verifyInfo?.idVerifyMode != IdVerifyMode.NAME) {
                setupBackPressedFinishSdkDispatcher(null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(IdCardSelectorViewModel::class.java)
            .apply {
                // A missing argument falls back to a default IdVerifyInfo, so the view model never
                // holds a null; analytics in onResume still skips that case.
                verifyInfo = args.verifyInfo ?: IdVerifyInfo()
                // Copies the retake flag into the LiveData that onResume reads to pick the title.
                reRequest.value = verifyInfo.reRequest
                verifyInfoEvent.observe(
                    viewLifecycleOwner,
                    EventObserver {
                        // ID_ONLY mode always navigates with a fixed header string; other modes
                        // need the authorization argument.
                        val authorization = if (it.idVerifyMode == IdVerifyMode.ID_ONLY) {
                            "Authorization: PLACEHOLDER"
                        } else {
                            // Without an authorization argument, the selection event is dropped
                            // and no navigation happens.
                            args.authorization ?: return@EventObserver
                        }
                        val action =
                            IdCardSelectorFragmentDirections.actionIdCardSelectorFragmentToCameraFragment(
                                it,
                                0,
                                authorization
                            )
                        findNavController().navigate(action)
                    }
                )
                // Fires each time onResume posts a State, so the toolbar is rebuilt on every
                // resume.
                state.observe(viewLifecycleOwner, Observer {
                    val title = getString(it.titleId)
                    if (it.isIdOnly) {
                        // ID-only mode removes the navigation icon and shows a close button
                        // instead.
                        setUpToolbarParameter(requireActivity(), title, navigationIconId = null, showCloseButton = true)
                    } else {
                        setUpToolbarParameter(requireActivity(), title, showCloseButton = false)
                    }
                })
            }

        return DataBindingUtil.inflate<CaldaToFragmentIdCardSelectorBinding>(
            inflater,
            R.layout.coin_plus_fragment_id_card_selector,
            container,
            false
        ).apply {
            viewModel = this@IdCardSelectorFragment.viewModel
            // The menu has two entries when the driving-licence option applies, otherwise only the
            // My Number card entry.
            idCardSelectorMenu.adapter = ArrayAdapter(
                requireContext(),
                R.layout.coin_plus_item_list_operation_id_card_selector_menu,
                R.id.operation_name_setting,
                if (this@IdCardSelectorFragment.viewModel.hasDrivingLicenseOption()) {
                    arrayOf(
                        getString(R.string.coin_plus_id_card_take_picture_driving_license),
                        getString(R.string.coin_plus_id_card_take_picture_my_number_card)
                    )
                } else {
                    arrayOf(
                        getString(R.string.coin_plus_id_card_take_picture_my_number_card)
                    )
                }
            )
            // Without a lifecycle owner, the binding would not observe the view model's LiveData.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onResume() {
        super.onResume()

        // A null reRequest value counts as false and selects the normal description title.
        val titleId = if (viewModel.reRequest.value == true) {
            R.string.coin_plus_id_card_title_retake
        } else {
            R.string.coin_plus_id_card_title_desc
        }
        val isIdOnly = viewModel.verifyInfo.idVerifyMode == IdVerifyMode.ID_ONLY
        // The observer registered in onCreateView must already exist for this value to update the
        // toolbar.
        viewModel.state.value = IdCardSelectorViewModel.State(titleId, isIdOnly)

        activity?.window
            ?.clearFlags(
                WindowManager.LayoutParams.FLAG_SECURE
            )

        // Reads the raw argument, so nothing is logged when verifyInfo was not passed. For
        // example, reRequest true with a non-Japanese nationality logs the My Number re-upload
        // screen.
        args.verifyInfo?.run {
            val isJapanese = nationalityCode.isJapanese()
            val screenName = when {
                reRequest && isJapanese ->
                    ScreenName.DESCRIPTION_OF_RE_UPLOAD_IDENTIFICATION_INFO_FUND_TRANSFER
                reRequest ->
                    ScreenName.DESCRIPTION_OF_RE_UPLOAD_IDENTIFICATION_MY_NUMBER_INFO_FUND_TRANSFER
                isJapanese ->
                    ScreenName.DESCRIPTION_OF_UPLOAD_IDENTIFICATION_INFO_FUND_TRANSFER
                else ->
                    ScreenName.DESCRIPTION_OF_UPLOAD_IDENTIFICATION_MY_NUMBER_INFO_FUND_TRANSFER
            }
            AnalyticsTracker.instance.logEvent(ScreenViewEvent(screenName))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds the SSE notifications to the view's lifecycle rather than to the fragment's.
        setupSSENotifiable(viewLifecycleOwner)
    }

    override val appCompatActivity: AppCompatActivity? get() {
        // Returns null when the host is not an AppCompatActivity, including after the fragment
        // detaches.
        return activity as? AppCompatActivity
    }
}
