/*
 * Shows a captured ID-card picture so the user can confirm it, and on confirmation either goes on
 * to capture the licence back side or uploads the pictures. The screen reads earlier captures from
 * an activity-scoped view model that it shares with the other capture screens. That view model's
 * LiveData events drive navigation, dialogs and the loading indicator. The `step` navigation
 * argument picks the picture shown, the analytics event logged and what goNext does. Step 0 is the
 * card front and step 1 is the licence back.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import lib.app.core.common.network.multipart.MultipartPart
import jp.caldato.sdk.android.R
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.analytics.tracking.Analytics
import app.viewmodel.IdCardPictureViewModel as CameraPictureViewModel
import jp.caldato.sdk.android.databinding.CaldaToFragmentCameraPictureBinding
import jp.caldato.sdk.android.model.IdCardType
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import kotlinx.coroutines.launch

/**
 * Provides the toolbar id for the common toolbar helper (R.id.toolbar by default) and takes part
 * in the SSE banner setup done in onActivityCreated.
 */
internal class CameraPictureFragment(override val toolbarId: Int = R.id.toolbar,
                                     private val navigationIconId: Int? = null) : Fragment(), CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    private lateinit var binding: CaldaToFragmentCameraPictureBinding
    private lateinit var cameraPictureViewModel: CameraPictureViewModel
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    private val args by navArgs<CameraPictureFragmentArgs>()
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so a dialog can report its button presses here. Any other screen of
     * the same activity that shares this model may also see them.
     */
    private val simpleDialogViewModel by viewModels<SimpleDialogViewModel>({ requireActivity() })
    /**
     * Tag given to the error dialog. The positive-button observer looks it up to tell this
     * fragment's error dialog apart from other dialogs.
     */
    private val tag = "error"
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The lateinit checks stop a crash if back is pressed before onCreateView runs. The
            // clickable check ignores back during the one-second lock set in onResume. Because the
            // callback stays enabled, an ignored press is still consumed and nothing happens.
            if (::cameraPictureViewModel.isInitialized && ::binding.isInitialized && binding.retakeButton.isClickable) {
                cameraPictureViewModel.backEvent.value = SingleEvent(true)
            }
        }
    }

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSSENotifiable(viewLifecycleOwner)
        // A positive-button press leads to the top screen only while the error dialog tagged `tag`
        // is attached to childFragmentManager.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                "positive_button" -> {
                    if (childFragmentManager.findFragmentByTag(tag) != null) {
                        transitTop()
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view model comes from the activity, so pictures, bitmaps and upload results persist
        // across the capture and confirmation screens.
        cameraPictureViewModel = ViewModelProvider(requireActivity()).get(CameraPictureViewModel::class.java)
        cameraPictureViewModel.run {
            closeEvent.observe(viewLifecycleOwner, EventObserver {
                if (it) {
                    findNavController().navigateUp()
                }
            })
            goNextEvent.observe(viewLifecycleOwner, EventObserver {
                if (it) {
                    goNext()
                }
            })
            completeEvent.observe(viewLifecycleOwner, EventObserver {
                if (it) {
                    val action = CameraPictureFragmentDirections.actionComplete()
                    findNavController().navigate(action)
                }
            })
            transitTopEvent.observe(viewLifecycleOwner, EventObserver {
                if (it) {
                    transitTop()
                }
            })
            // Blank or null messages are ignored. A non-blank one opens a dialog under `tag`, so
            // its OK button leads to transitTop.
            errorMessage.observe(viewLifecycleOwner, Observer {
                if (!it.isNullOrBlank()) {
                    SimpleDialogFragment.show(null,
                        it,
                        getString(R.string.coin_plus_ok),
                        null,
                        null,
                        false,
                        childFragmentManager,
                        tag)
                }
            })
            apiException.observe(viewLifecycleOwner, EventObserver {
                if (it != null) {
                    apiExceptionDialog.show(it)
                }
            })
            // The isAdded check keeps repeated true values from showing the dialog twice.
            // dismissAllowingStateLoss lets it close even after the instance state has been saved.
            loading.observe(viewLifecycleOwner, Observer {
                if (it) {
                    if (!loadingDialogFragment.isAdded) {
                        loadingDialogFragment.show(parentFragmentManager, "loading")
                    }
                } else {
                    loadingDialogFragment.dismissAllowingStateLoss()
                }
            })
        }
        binding = CaldaToFragmentCameraPictureBinding.inflate(inflater, container, false)
        binding.viewModel = cameraPictureViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The value is read once when the view is created and is not observed. For example, step 0
        // with MY_NUMBER_CARD shows myNumberPicture, step 1 shows the licence back, and any other
        // step shows nothing.
        binding.picture = when (args.step) {
            0 -> {
                when (args.verifyInfo.idCardType) {
                    IdCardType.DRIVING_LICENSE -> cameraPictureViewModel.licenseFrontPicture.value
                    IdCardType.MY_NUMBER_CARD -> cameraPictureViewModel.myNumberPicture.value
                }
            }
            1 -> cameraPictureViewModel.licenseBackPicture.value
            else -> null
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setUpToolbarParameter(requireActivity(),
            title = getString(R.string.coin_plus_id_card_title_check_picture),
            navigationIconId = null)
        // Both buttons are locked on every resume and unlocked 1000 ms later on the main thread.
        // The same lock gates the back handler above.
        binding.retakeButton.isClickable = false
        binding.nextButton.isClickable = false
        Handler(Looper.getMainLooper()).postDelayed({
            binding.retakeButton.isClickable = true
            binding.nextButton.isClickable = true
        }, 1000)
        // Uses the same step and card mapping as the picture. Any step other than 0 or 1 logs no
        // screen view.
        val screenViewEvent = when (args.step) {
            0 -> {
                when (args.verifyInfo.idCardType) {
                    IdCardType.DRIVING_LICENSE -> ScreenViewEvent(ScreenName.CONFIRM_LICENSE_FRONT_FUND_TRANSFER)
                    IdCardType.MY_NUMBER_CARD -> ScreenViewEvent(ScreenName.CONFIRM_MY_NUMBER_FRONT_FUND_TRANSFER)
                }
            }
            1 -> ScreenViewEvent(ScreenName.CONFIRM_LICENSE_BACK_FUND_TRANSFER)
            else -> null
        }
        screenViewEvent?.let {
            Analytics.instance.mLog(it)
        }
    }

    /**
     * Routing examples: step 0 with DRIVING_LICENSE navigates to this screen again with step 1 and
     * returns. Step 0 with MY_NUMBER_CARD and step 1 with DRIVING_LICENSE fall through to the
     * upload. Step 1 with MY_NUMBER_CARD and any other step do nothing.
     */
    private fun goNext() {
        val step = args.step
        val idCardType = args.verifyInfo.idCardType
        when (step) {
            0 -> {
                when (idCardType) {
                    IdCardType.DRIVING_LICENSE -> {
                        // A driving licence also needs a picture of its back side before uploading.
                        findNavController().navigate(CameraPictureFragmentDirections.actionTakeMorePicture(
                            args.verifyInfo,
                            1,
                            args.authorization)
                        )
                        return
                    }
                    IdCardType.MY_NUMBER_CARD -> { /* do nothing */ }
                }
            }
            1 -> {
                when (idCardType) {
                    IdCardType.DRIVING_LICENSE -> { /* do nothing */ }
                    IdCardType.MY_NUMBER_CARD -> return
                }
            }
            else -> return
        }
        val context = requireContext()
        val verifyInfo = args.verifyInfo
        val authorization = args.authorization
        // The loading dialog is shown before the parts are built, so image encoding already
        // happens under the spinner.
        cameraPictureViewModel.loading.value = true
        // The first part is always the card type's enum name as UTF-8 text, under a key taken from
        // resources. Image parts are added only for non-null bitmaps, so a missing bitmap yields
        // fewer parts without any error here.
        val parts: List<MultipartPart.BytesPart> = ArrayList<MultipartPart.BytesPart>().apply {
            add(MultipartPart.BytesPart(verifyInfo.idCardType.name.toByteArray(Charsets.UTF_8),
                context.getString(R.string.coin_plus_id_card_upload_key_id_card_type),
                "",
                "text/plain;charset=utf-8"))
            when (verifyInfo.idCardType) {
                IdCardType.DRIVING_LICENSE -> {
                    // The licence front goes under file name 1 and the back under file name 2,
                    // matching the order in which they were captured.
                    cameraPictureViewModel.licenseFrontBitmap?.let {
                        add(cameraPictureViewModel.createImageUpload(context,
                            context.getString(R.string.coin_plus_id_card_upload_file_name_1),
                            it).toPart())
                    }
                    cameraPictureViewModel.licenseBackBitmap?.let {
                        add(cameraPictureViewModel.createImageUpload(context,
                            context.getString(R.string.coin_plus_id_card_upload_file_name_2),
                            it).toPart())
                    }
                }
                IdCardType.MY_NUMBER_CARD -> {
                    // A My Number card has a single image, sent under the same file name 1 as the
                    // licence front.
                    cameraPictureViewModel.myNumberBitmap?.let {
                        add(cameraPictureViewModel.createImageUpload(context,
                            context.getString(R.string.coin_plus_id_card_upload_file_name_1),
                            it).toPart())
                    }
                }
            }
        }
        // Because the upload runs in the view model's scope, it is not cancelled when this
        // fragment's view goes away. Its outcome comes back through the events observed in
        // onCreateView.
        cameraPictureViewModel.viewModelScope.launch {
            cameraPictureViewModel.uploadPictures(verifyInfo, parts, context, authorization)
        }
    }

    /**
     * Starts SplashActivity with a slide-from-left transition. Used both for the error dialog's
     * positive button and for transitTopEvent.
     */
    private fun transitTop() {
        startActivity(SplashActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.coin_plus_slide_from_left, R.anim.coin_plus_slide_to_right)
    }
}
