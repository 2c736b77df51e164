/*
 * Shows and edits a nickname through a view model, built here with the application context and a
 * repository and bound to the layout. The view model's LiveData drives a loading dialog, an error
 * dialog, API exception dialogs and navigation back up. An activity-scoped dialog view model
 * reports button presses. A positive press leads back only when an API exception dialog is present
 * and the view model's pending flag is set. viewModel must be assigned in onCreateView before
 * onActivityCreated reads it. Touching the background moves focus to the root view and hides the
 * keyboard; the keyboard is also hidden in onStop.
 */
package jp.caldato.sdk.android.ui.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.customer.api.CaldaToRepository
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import app.viewmodel.ProfileEditViewModel as SettingAccountNicknameViewModel
import app.viewmodel.loadNickname
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountNicknameBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import kotlinx.coroutines.launch
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * ニックネームの設定フラグメントを定義しています
 */
class SettingAccountNicknameFragment :
    Fragment(),
    CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SettingAccountNicknameViewModel
    private lateinit var binding: CaldaToFragmentSettingAccountNicknameBinding

    /**
     * Lazy holds one instance, so the isAdded check below reflects whether this very dialog is
     * already showing.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    /**
     * SimpleDialogの状態を一元管理するViewModel。
     */
    private val simpleDialogViewModel by viewModels<SimpleDialogViewModel>(
        ownerProducer = { requireActivity() },
    )

    /**
     * Built when the fragment is constructed; it shows API errors and is also asked whether a
     * token-expiry dialog is open.
     */
    private val apiExceptionDialog: APIExceptionDialog = APIExceptionDialog(
        fragment = this
    )

    /**
     * API エラーによって生成されたダイアログが存在するかを真偽値で返却します
     * @return 存在する場合は true, しない場合は false
     */
    private fun hasApiExceptionDialog(): Boolean {
        // Each dialog type's name is used as a tag in the child fragment manager; if any lookup
        // finds a fragment, the result is true.
        val hasApiExceptionDialog = APIExceptionDialog.DialogType.values().map {
            childFragmentManager.findFragmentByTag(it.name)
        }.any {
            it?.tag != null
        }
        return hasApiExceptionDialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupSSENotifiable(viewLifecycleOwner)

        // The loading dialog goes to the activity's fragment manager, not the child one; the
        // isAdded guard stops repeated true values from adding it twice.
        viewModel.shouldShowLoading.observe(viewLifecycleOwner, { shouldShowLoading ->
            if (shouldShowLoading) {
                if (!loadingDialogFragment.isAdded) {
                    activity?.supportFragmentManager?.run {
                        loadingDialogFragment.show(
                            this, "loading"
                        )
                    }
                }
            } else {
                // Allowing state loss lets the dismissal run even after the activity has saved its
                // state.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })

        // An empty message shows no dialog.
        viewModel.shouldShowErrorDialog.observe(viewLifecycleOwner, EventObserver {
            if (it.isNotEmpty()) {
                SimpleDialogFragment.show(
                    null,
                    it,
                    getString(R.string.coin_plus_ok),
                    null,
                    null,
                    false,
                    childFragmentManager,
                    "error_dialog",
                )
            }
        })

        viewModel.basicError.observe(viewLifecycleOwner, EventObserver {
            apiExceptionDialog.show(
                exception = it
            )
        })

        // A false event is ignored; only true navigates up.
        viewModel.backToAccountSettingView.observe(viewLifecycleOwner, EventObserver {
            if (it) findNavController().navigateUp()
        })

        // The state is shared across the activity, so the guards run in order. An open
        // token-expiry dialog wins; then an API exception dialog must exist and the pending flag
        // must be set.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, {
            when (it) {
                "positive_button" -> {
                    // 認証トークンの有効期限切れダイアログが表示中の場合は何もしない
                    if (apiExceptionDialog.hasAuthenticationTokenExpiredErrorDialog()) return@observe
                    if (!hasApiExceptionDialog()) return@observe
                    if (!viewModel.isApiExceptionDialogPending) return@observe
                    // The flag is cleared before emitting, so a second positive press does not
                    // navigate up again.
                    viewModel.isApiExceptionDialogPending = false
                    viewModel.backToAccountSettingView.value = SingleEvent(true)
                }
            }
        })

        // Runs on every activity creation: loading is shown and the pending flag reset before the
        // nickname load is launched in the view model's scope.
        viewModel.apply {
            shouldShowLoading.value = true
            isApiExceptionDialogPending = false
            viewModelScope.launch { loadNickname() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CaldaToFragmentSettingAccountNicknameBinding.inflate(inflater, container, false)
        // The provider is scoped to this fragment, so the initializer runs only when no instance
        // already exists for it.
        viewModel = ViewModelProvider(
            this, viewModelFactory { initializer { SettingAccountNicknameViewModel(
                SGCApplication.INSTANCE.applicationContext, CaldaToRepository()
            ) } }
        ).get(SettingAccountNicknameViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbarParameter(requireActivity())
        activity?.findViewById<CommonToolbar>(toolbarId)
            ?.setParameters(getType(), getTitle(), getSubtitle(), getNavigationIconId())

        // タッチ時にフォーカスを移し、キーボードを閉じる
        view.setOnTouchListener(object : View.OnTouchListener {
            // The result is the touched view's own onTouchEvent result, or true when no view is
            // passed.
            override fun onTouch(eventView: View?, event: MotionEvent?): Boolean {
                when (event?.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        view.requestFocus()
                        // キーボードを非表示にする
                        activity?.hideKeyboard(eventView!!)
                    }
                    MotionEvent.ACTION_UP -> {
                        // A click is performed on ACTION_UP so accessibility services see the
                        // touch as a click.
                        eventView?.performClick()
                    }
                }
                return eventView?.onTouchEvent(event) ?: true
            }
        })
    }

    /**
     * Null when the host activity is not an AppCompatActivity.
     */
    override val appCompatActivity get() = activity as? AppCompatActivity

    override val toolbarId get() = R.id.toolbar
    override fun getTitle() =
        getString(R.string.coin_plus_settings_account_nickname_title)

    /**
     * The keyboard is hidden whenever the fragment stops, so it does not stay open over the next
     * screen.
     */
    override fun onStop() {
        super.onStop()
        // キーボードを非表示にする
        view?.let { view -> activity?.hideKeyboard(view) }
    }
}
