/*
 * Shows a remittance QR code screen by building a view model through a factory, binding it to the
 * layout, and starting a coroutine that loads the data. The view model's loading, user icon and
 * brightness LiveData drive a loading dialog, an image view and the window's keep-screen-on flag
 * plus wake lock. That flag and lock are cleared in onPause and restored in onResume while
 * isMaxScreenBrightness is true. Errors from singleEvent open an exception dialog, and any state
 * from the activity-shared dialog view model finishes the activity.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import core.CoreSettings
import jp.caldato.core.android.data.network.APIService
import app.viewmodel.ScreenViewModelFactory2
import jp.caldato.core.android.event.EventObserver
import app.viewmodel.QrCodeViewModel as RemittanceQrCodeViewModel
import app.viewmodel.RemittanceQrCodeCoroutine
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.databinding.CaldaToFragmentRemittanceQrCodeGeneratorBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType
import common.utils.android.window.acquireWakeLock
import common.utils.android.window.releaseWakeLock
import kotlinx.coroutines.launch

internal class RemittanceQrCodeGeneratorFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    /**
     * Lazy, so the one instance is reused and the isAdded check below always tests the same
     * dialog.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    private lateinit var binding: CaldaToFragmentRemittanceQrCodeGeneratorBinding
    private lateinit var viewModel: RemittanceQrCodeViewModel
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so its state is shared with other fragments of the same activity.
     */
    private val simpleDialogViewModel by viewModels<SimpleDialogViewModel>({ requireActivity() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = CoreSettings.ownerApplicationContext

        val funClientInfoGetter = APIService.default()
        val factory = ScreenViewModelFactory2(app, funClientInfoGetter)

        // Stored in the fragment's own viewModelStore, so it is not shared with the activity.
        viewModel = ViewModelProvider(viewModelStore, factory).get(
            RemittanceQrCodeViewModel::class.java
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaldaToFragmentRemittanceQrCodeGeneratorBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            // Hands the laid-out size of the QR code view to the view model
            it.qrCodeImageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Runs on every layout pass and is never removed, so the size and ready flag are
                // rewritten each time the view is laid out.
                override fun onGlobalLayout() {
                    with (viewModel) {
                        qrCodeWidth = it.qrCodeImageView.width
                        qrCodeHeight = it.qrCodeImageView.height
                        isQrCodeReady.value = true
                    }
                }
            })
        }


        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                // Keeps a repeated true value from showing the same dialog instance a second time.
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(childFragmentManager, null)
                }
            } else {
                // Allowing state loss lets the dismiss go through even after the fragment's state
                // has been saved.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        }

        viewModel.userIconUrl.observe(viewLifecycleOwner) {
            binding.userIconImageView.loadImage(it)
        }

        // Only true is handled here; a false value leaves the flag and wake lock in place until
        // onPause.
        viewModel.isMaxScreenBrightness.observe(viewLifecycleOwner) {
            if (it) {
                activity?.also { activity ->
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    activity.acquireWakeLock()
                }
            }
        }

        return binding.root
    }

    /**
     * Dropping the flag and lock here lets the screen sleep whenever the fragment leaves the
     * foreground.
     */
    override fun onPause() {
        activity?.also {
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            it.releaseWakeLock()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Comparing with true also covers a null value before the view model has set one.
        if (viewModel.isMaxScreenBrightness.value == true) {
            activity?.also {
                it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                it.acquireWakeLock()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Data binding needs a lifecycle owner for the layout's LiveData expressions to update.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.singleEvent.observe(viewLifecycleOwner, EventObserver { sgcException ->
            sgcException?.also {
                apiExceptionDialog.show(it)
            }
        })

        setupSSENotifiable(viewLifecycleOwner)

        setUpToolbarParameter(requireActivity())


        // Any emitted state, whatever its value, closes the activity.
        simpleDialogViewModel.state.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }


        // Set before the launch so the loading dialog appears at once.
        viewModel.isLoading.value = true
        // Runs on each onViewCreated, so a recreated view starts another load; viewModelScope ties
        // it to the view model rather than the view.
        viewModel.viewModelScope.launch(block = RemittanceQrCodeCoroutine(
            viewModel, null
        )
        )
    }

    /**
     * Null when the host activity is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    override fun getTitle(): String {
        return getString(R.string.coin_plus_remittance_generate_qr_code_title)
    }

    override val toolbarId: Int get() = R.id.toolbar
    override fun getType(): ToolbarType = ToolbarType.TITLE_ONLY
}
