/*
 * Shows the link ID screen and reacts to its view model's state through observers. onCreateView
 * inflates the binding and builds the view model, and onActivityCreated, which runs later,
 * attaches observers to it. Those observers show or hide the loading dialog, open the setting
 * screen, show API errors and navigate back. The activity-scoped dialog view model reports the
 * positive button, which ends in navigateUp. Each onResume turns the loading state on and starts a
 * new fetch.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import jp.caldato.sdk.android.R
import kotlinx.coroutines.launch
import app.customer.api.ServiceGateway
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import app.viewmodel.SettingLinkIdStatusFetcher
import app.viewmodel.DocumentViewModel as SettingLinkIdViewModel
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingLinkIdViewBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

/**
 * LINK ID表示画面での各種イベントの実行を担います。
 */
class SettingLinkIdViewFragment : Fragment(), CommonToolbarDisplayable,
    SSENotifiableShowingBanner {
    private val apiExceptionDialog: APIExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so dialog results are shared with other fragments and outlive this
     * fragment's view.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({
        requireActivity()
    })
    private lateinit var viewModel: SettingLinkIdViewModel
    private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment() }
    private lateinit var binding: CaldaToFragmentSettingLinkIdViewBinding

    /**
     * LINK ID表示画面において、ローディングメッセージの表示/非表示や、イベントの実行を担います。
     * @param savedInstanceState 過去のインスタンス状態からの復元に必要なデータを含む[Bundle]データ
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModel must already be set by onCreateView, or this lateinit access throws.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { shouldShow: Boolean ->
            if (shouldShow) {
                // Showing a fragment that is already added throws an exception, so a repeated true
                // value is ignored while the dialog is up.
                if (!loadingDialogFragment.isAdded) {
                    activity?.supportFragmentManager?.let { loadingDialogFragment.show(it, "loading") }
                }
            } else {
                // The state-loss variant keeps a false value that arrives after state is saved
                // from throwing.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })
        viewModel.navigateToSettingEvent.observe(viewLifecycleOwner, EventObserver { visibile: Boolean ->
            if (visibile) {
                findNavController()
                    .navigate(
                        R.id.action_setting_link_id_view_to_setting_link_id_setting_view,
                        null,
                        NavOptions.presentAnimation()
                    )
            }
        })
        viewModel.apiExceptionEvent.observe(viewLifecycleOwner, EventObserver { apiException: ApiException ->
            apiExceptionDialog.show(apiException)
        })
        // Fired by the dialog observer below, so confirming the dialog leaves this screen.
        viewModel.positiveButtonEvent.observe(viewLifecycleOwner, EventObserver { isFinished: Boolean ->
            if (isFinished) {
                findNavController().navigateUp()
            }
        })

        setupSSENotifiable(viewLifecycleOwner)

        val positiveButtonObserver = Observer<String> {
            when (it) {
                "positive_button" -> {
                    // The pending flag limits the navigation to one trigger per request: it is
                    // cleared before the event is posted. A later delivery of the same
                    // "positive_button" value, such as when a new view re-observes the state, does
                    // nothing.
                    if (viewModel.isPositiveButtonPending) {
                        viewModel.isPositiveButtonPending = false
                        viewModel.positiveButtonEvent.value = SingleEvent(true)
                    }
                }
                else -> {
                }
            }
        }

        simpleDialogViewModel.state.observe(viewLifecycleOwner, positiveButtonObserver)
    }

    /**
     * LinkId表示画面において、ローディング表示を開始し、ステータスフェッチャーの呼び出しを行います。
     */
    override fun onResume() {
        super.onResume()

        // Set before launching, so the loading dialog is up for the whole fetch. The view model's
        // loadingState is presumably switched back off by the fetcher when it finishes.
        viewModel.loadingState.value = true
        // Launched in the view model's scope, not the fragment's, so it runs again on every resume
        // rather than once.
        viewModel.viewModelScope.launch {
            SettingLinkIdStatusFetcher(viewModel).fetch()
        }
    }

    /**
     * ホストのActivityが[AppCompatActivity]の場合にそのインスタンスを返します。
     */
    override val appCompatActivity: AppCompatActivity? get() {
        return activity as? AppCompatActivity
    }

    /**
     * Toolbar 上に表示されるタイトル文字列の参照の際に利用されます。
     * @return {@link jp.caldato.sdk.android.R.string#coin_plus_settings_link_id}
     */
    override fun getTitle(): String {
        return getString(R.string.coin_plus_settings_link_id)
    }

    /**
     * ActionBar をセットアップするためのToolbarのレイアウトファイルのリソースIDです。
     * @return {@link jp.caldato.sdk.android.R.id#setting_toolbar}
     */
    override val toolbarId: Int get() {
        return R.id.setting_toolbar
    }

    /**
     * レイアウトをインフレートし、ViewModelとToolbarをセットアップします。
     * @param inflater フラグメントのUIを `onCreateView（）`内にインフレートするために使用される[LayoutInflater]データ
     * @param container 親ビューとして設定された[ViewGroup]データ
     * @param savedInstanceState このフラグメントが以前の保存状態から再構築されている場合、フラグメントの以前の状態が与えられるバンドル
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CaldaToFragmentSettingLinkIdViewBinding.inflate(inflater, container, false)
        // A new view model is built on each view creation instead of coming from a provider. Any
        // state it holds therefore lasts only as long as this view.
        viewModel = SettingLinkIdViewModel(ServiceGateway(jp.caldato.core.android.data.network.APIService.default(), 4), context)
        binding.viewModel = viewModel
        // Lets the data binding layout observe LiveData on the view model using the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        setUpToolbarParameter(activity)
        return binding.root
    }
}
