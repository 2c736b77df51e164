/*
 * A fragment screen for entering a remittance nickname and changing the account icon, driven by a
 * view model created in onCreate so that onCreateView can bind it. onCreateView links loading and
 * icon-URL LiveData to the loading dialog and image view. onViewCreated sets up touch handling
 * that clears focus and hides the keyboard, scrolls the nickname field into view, and subscribes
 * to one-shot view-model events for navigation, error dialogs and finishing. It then starts the
 * profile fetch. Icon menu choices come back through a bottom-sheet view model that is scoped to
 * the activity.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.concurrent.NetUtilsKt
import core.CoreSettings
import app.customer.api.CaldaToRepository as AccountRepository
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import app.payment.SessionRepository as ApiClient
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.databinding.CaldaToFragmentRemittanceInputNicknameBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleBottomSheetDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleBottomSheetDialogViewModel
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType
import app.viewmodel.CustomerInfoViewModel as RemittanceInputNicknameViewModel

/**
 * 送金ニックネーム入力画面
 */
class RemittanceInputNicknameFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner{
    /**
     * Delay in milliseconds, here 500, that scrollingNicknameText waits before it scrolls the
     * scroll view.
     */
    val delayMillis = 500L

    private lateinit var binding: CaldaToFragmentRemittanceInputNicknameBinding
    private lateinit var viewModel: RemittanceInputNicknameViewModel
    /**
     * Created lazily and then reused, so the isAdded check in the loading observer can stop a
     * second show of the same dialog.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy {
        LoadingDialogFragment()
    }
    private val exceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so dialogs shown elsewhere share this instance and its state
     * LiveData with this fragment.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })
    private val simpleBottomDialogViewModel: SimpleBottomSheetDialogViewModel by viewModels({ requireActivity() })

    /**
     * Each value matches an index in the item array built in showIconEditMenu. CANCEL (2) has no
     * branch there, so choosing it only closes the sheet.
     */
    enum class IconEditMenuType(val value: Int) {
        PICK_PICTURE(0),
        TAKE_PICTURE(1),
        CANCEL(2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate, so the lateinit viewModel is set before onCreateView reads it.
        // Reading it any earlier would throw.
        val factory = RemittanceInputNicknameViewModel.Factory(CoreSettings.ownerApplicationContext, AccountRepository(), ApiClient())
        viewModel = ViewModelProvider(viewModelStore, factory).get(RemittanceInputNicknameViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentRemittanceInputNicknameBinding.inflate(inflater, container, false)
        binding.viewModel = this.viewModel

        // While true, the dialog is shown unless it is already added. On false,
        // dismissAllowingStateLoss lets the dismiss go through even after the state has been
        // saved.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                if (!loadingDialogFragment.isAdded()) {
                    loadingDialogFragment.show(childFragmentManager, null)
                }
            } else {
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })

        viewModel.iconUrl.observe(viewLifecycleOwner, Observer {
            // A null URL is skipped, so the image that is already loaded stays.
            it?.let {
                binding.userIconUrlImageView.loadImage(it)
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //関係ない箇所タッチされたら入力フォーカスを外す
        view.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Moving focus to the root view takes it away from the nickname field.
                view.requestFocus()
                activity?.hideKeyboard(view)
            }
            // Passes the touch on to the view's own handling, and returns true only when v is
            // null.
            v?.onTouchEvent(event) ?: true
        }

        //テキストを縦スクロールできるようにタッチ処理を実装
        var scrollState = 0.0F
        // The y position at ACTION_DOWN is compared with the one at ACTION_UP. For example, down
        // at 300 and up at 300 counts as a tap, so focus is cleared and the keyboard hidden. Down
        // at 300 and up at 120 counts as a scroll and changes nothing.
        binding.remittanceInputNicknameScrollView.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN){
                scrollState = event.y
            }

            if (event.actionMasked == MotionEvent.ACTION_UP
                && NetUtilsKt.isNearlyEqual(scrollState, event.y)) {
                view.requestFocus()
                activity?.hideKeyboard(view)
            }
            v?.onTouchEvent(event) ?: true
        }

        //テキストをやや上部にスクロールさせる
        fun scrollingNicknameText() {
            // The posted scroll runs after delayMillis, and its target is the scroll view's bottom
            // coordinate.
            binding.remittanceInputNicknameScrollView.postDelayed({
                binding.remittanceInputNicknameScrollView.smoothScrollTo(0, binding.remittanceInputNicknameScrollView.bottom)
            }, delayMillis)
        }

        binding.nicknameText.setOnClickListener { scrollingNicknameText() }

        // Gaining focus scrolls the field, and the click listener also covers taps made while the
        // field already has focus.
        binding.nicknameText.setOnFocusChangeListener { _, hasFocus ->
            if( hasFocus ) {
                scrollingNicknameText()
            }
        }

        // Data-binding expressions that read view-model LiveData update only once a lifecycle
        // owner is set.
        binding.lifecycleOwner = viewLifecycleOwner

        // EventObserver handles each SingleEvent only once, so navigation does not repeat when the
        // view is recreated.
        viewModel.moveToQrCodeGeneratorEvent.observe(viewLifecycleOwner, EventObserver {
            //キーボードを閉じる
            this.view?.let { activity?.hideKeyboard(it) }
            findNavController().navigate(R.id.action_remittance_input_nickname_to_remittance_qr_code_generator, null, null)
        })

        viewModel.showIconEditMenuEvent.observe(viewLifecycleOwner, EventObserver {
            //キーボードを閉じる
            this.view?.let { activity?.hideKeyboard(it) }
            showIconEditMenu()
        })

        viewModel.apiExceptionEvent.observe(viewLifecycleOwner, EventObserver {
            it?.let {
                exceptionDialog.show(it)
            }
        })

        viewModel.finishEvent.observe(viewLifecycleOwner, EventObserver {
            activity?.finish()
        })

        this.setupSSENotifiable(viewLifecycleOwner)

        setUpToolbarParameter(requireActivity())

        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            // 子Fragmentが表示されていなければ何もしない
            val fragmentManager = childFragmentManager
            // The state change is ignored while no child fragment is shown.
            if (fragmentManager.fragments.isEmpty()) {
                return@Observer
            }

            // The pending flag is cleared before the event is posted, so one dialog result is
            // forwarded only once.
            if (viewModel.isDialogResultPending) {
                viewModel.isDialogResultPending = false
                viewModel.dialogResultEvent.value = SingleEvent(true)
            }
        })

        // Loading is set before the fetch, so the loading dialog shows while the profile is
        // requested.
        viewModel.isLoading.value = true

        viewModel.fetchProfile()
    }

    private fun showIconEditMenu() {
        val items = arrayOf(
            getString(R.string.coin_plus_remittance_input_nickname_pick_picture),
            getString(R.string.coin_plus_remittance_input_nickname_take_picture),
            getString(R.string.coin_plus_cancel)
        )
        // The sheet is added to the child fragment manager with an empty tag.
        SimpleBottomSheetDialogFragment.show(items, true, childFragmentManager, "")

        // The old observer is removed before adding a new one. Without this, each menu opening
        // would stack another observer, and one selection would navigate several times.
        simpleBottomDialogViewModel.state.removeObservers(viewLifecycleOwner)
        simpleBottomDialogViewModel.state.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                IconEditMenuType.PICK_PICTURE.value -> {
                    findNavController().navigate(R.id.action_to_setting_account_icon_pick_picture, null, null)
                }
                IconEditMenuType.TAKE_PICTURE.value -> {
                    findNavController().navigate(R.id.action_to_setting_account_icon_take_picture, null, null)
                }
            }
        })
    }

    /**
     * Safe cast, so this is null when the host activity is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override val toolbarId: Int
        get() = R.id.toolbar

    override fun getTitle(): String? =
        getString(R.string.coin_plus_remittance_enter_nickname_title)

    override fun getType(): ToolbarType =
        ToolbarType.TITLE_ONLY
}
