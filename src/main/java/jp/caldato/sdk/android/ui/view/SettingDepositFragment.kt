/*
 * Lists the user's deposit bank accounts and lets each one be made the default or released, using
 * a bottom-sheet menu and a confirmation dialog. onCreateView builds the view model through a
 * factory, binds the layout, and wires up the loading dialog and the list adapter, whose edit
 * callback opens the menu. onActivityCreated runs after that and observes the view model's
 * LiveData to refetch accounts, refresh the list, show dialogs, navigate and report errors. Menu
 * and dialog choices come back through view models scoped to the activity, so each showing
 * replaces the earlier observer before adding its own. onResume fetches the list again and onPause
 * marks the view model inactive.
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.customer.api.ServiceGateway as ApiClient
import jp.caldato.core.android.event.Event
import jp.caldato.core.android.event.EventObserver
import app.handler4.BankAccountListAdapter as BankAccountAdapter
import app.viewmodel.CustomerInputViewModel as SettingDepositViewModel
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.model.BankAccount
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingDepositBinding
import jp.caldato.sdk.android.ui.FundTransferAccountRegistrationActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleBottomSheetDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleBottomSheetDialogViewModel
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import kotlinx.coroutines.launch
import app.handler4.SetBankAccountListListener
import app.viewmodel.ScreenViewModelFactory2
import app.viewmodel.fetchBankAccounts
import app.viewmodel.setDefaultBankAccount
import app.viewmodel.releaseBankAccount

class SettingDepositFragment :
    Fragment(),
    CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    /**
     * Assigned in onCreateView; onActivityCreated, onPause and onResume all read it, so they
     * depend on that call having run first.
     */
    private lateinit var viewModel: SettingDepositViewModel
    private lateinit var binding: CaldaToFragmentSettingDepositBinding
    /**
     * A single instance is reused for every show, which is why the loading observer checks isAdded
     * before showing it again.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    /**
     * Scoped to the activity, so the choice made in the bottom sheet (shown through
     * childFragmentManager) reaches this fragment through the shared state LiveData.
     */
    private val menuBottomSheet by viewModels<SimpleBottomSheetDialogViewModel>({ requireActivity() })
    private val simpleDialogViewModel by viewModels<SimpleDialogViewModel>({ requireActivity() })
    /**
     * Built when the fragment is constructed, with the fragment passed in; every commonError event
     * is shown through it.
     */
    private val apiExceptionDialog = APIExceptionDialog(this)

    override val toolbarId get() = R.id.setting_toolbar

    override fun getTitle() = getString(R.string.coin_plus_setting_deposit_title)

    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    // メニューの表示
    private fun showMenu(account: BankAccount) {
        // tag is the fragment's nullable tag, and Kotlin's String?.plus turns a null into
        // "null_edit_menu". The same string is used to find the sheet again when a choice arrives.
        val tag = tag + "_edit_menu"
        // The option list depends on the default flag, so an index means different things: for a
        // default account 0 is release and 1 is cancel; otherwise 0 sets default, 1 releases and 2
        // cancels.
        val selectTags = if (account.defaultAccountFlag) {
            // すでにデフォルト口座に設定済み
            arrayOf(
                getString(R.string.coin_plus_setting_deposit_menu_item_release),
                getString(R.string.coin_plus_cancel)
            )
        } else {
            // デフォルト口座ではないのですべて選択可能
            arrayOf(
                getString(R.string.coin_plus_setting_deposit_menu_item_default),
                getString(R.string.coin_plus_setting_deposit_menu_item_release),
                getString(R.string.coin_plus_cancel)
            )
        }

        // BottomSheetの表示
        SimpleBottomSheetDialogFragment.show(
            selectTags, true, childFragmentManager,
            tag
        )

        // The state lives in an activity-scoped view model, so an observer left from an earlier
        // menu would still act on its old account; clearing this view's observers first leaves
        // only the handler for the current account.
        menuBottomSheet.state.removeObservers(viewLifecycleOwner)
        menuBottomSheet.state.observe(viewLifecycleOwner, EventObserver { index ->
            // BottomSheetのインデックスを取得
            (childFragmentManager.findFragmentByTag(tag))?.let { menuFragment ->
                // インデックスに一致した処理を実施
                when (index) {
                    // On a default account, index 0 means release, so it goes through the
                    // confirmation dialog. Otherwise loading is shown first and
                    // setDefaultBankAccount runs in the view model's scope.
                    0 -> {
                        if (account.defaultAccountFlag) {
                            viewModel.showReleaseDialog.value = Event(account)
                        } else {
                            viewModel.loading.value = true
                            viewModel.viewModelScope.launch {
                                viewModel.setDefaultBankAccount(account.bankAccountSequence)
                            }
                        }
                    }
                    // Index 1 only releases a non-default account; for a default account it is
                    // cancel, and like index 2 it just closes the sheet.
                    1 -> if (!account.defaultAccountFlag) {
                        viewModel.showReleaseDialog.value = Event(account)
                    }
                }

                // BottomSheetを削除する
                val ft = childFragmentManager.beginTransaction()
                // The sheet is removed after every choice, including cancel. A choice is ignored
                // when no fragment with this tag is found.
                ft.remove(menuFragment)
                ft.commit()
            }
        })
    }

    // 口座解除ボタンが押下された場合の処理
    private fun showReleaseDialog(account: BankAccount) {
        // Adding the account sequence to the tag makes findFragmentByTag return the dialog for
        // this particular account.
        val tag = "release_dialog_" + account.bankAccountSequence
        SimpleDialogFragment.show(
            "",
            getString(
                R.string.coin_plus_setting_deposit_release_dialog_message,
                account.bankKanjiName, account.branchKanjiName, account.accountNumber
            ),
            resources.getString(R.string.coin_plus_setting_deposit_release_dialog_release),
            resources.getString(R.string.coin_plus_setting_deposit_release_dialog_cancel),
            null,
            false,
            childFragmentManager,
            tag,
            R.style.coin_plus_ThemeOverlay_Setting_Deposit_Release_Dialog_Alert
        )

        // ダイアログアクション受け取る

        simpleDialogViewModel.state.removeObservers(viewLifecycleOwner)
        // Clears this view's earlier observers of the shared dialog state and adds one tied to
        // this account, for the same reason as in showMenu.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer { action ->
            val dialogFragment = childFragmentManager.findFragmentByTag(tag)

            // An action that arrives when no dialog with this tag exists is ignored.
            dialogFragment?.let {
                when (action) {
                    // 押されたアクションによって分岐させる
                    "positive_button" -> {
                        val find = childFragmentManager.findFragmentByTag(tag)
                        if (find?.tag != null) {
                            // Only "positive_button" starts the release; any other action only
                            // closes the dialog below.
                            viewModel.loading.value = true
                            // 解除
                            viewModel.viewModelScope.launch {
                                viewModel.releaseBankAccount(account.bankAccountSequence)
                            }
                        }
                    }
                }
                // ダイアログを消す
                val ft = childFragmentManager.beginTransaction()
                ft.remove(dialogFragment)
                ft.commit()
            }
        })
    }

    // 口座を更新
    private fun updateBankList(list: List<BankAccount>) {
        // The adapter is null when no context existed while it was being built. The nullable cast
        // then skips the update instead of throwing, and notifyDataSetChanged redraws the whole
        // list.
        val adapter = binding.bankAccountList.adapter as BankAccountAdapter?
        adapter?.apply {
            bankAccounts = list
            notifyDataSetChanged()
        }
    }

    /**
     * Every observer here is bound to viewLifecycleOwner, so it is removed together with the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fetch runs only when the flag emits true.
        viewModel.shouldFetchBankAccounts.observe(viewLifecycleOwner, Observer {
            if (it) viewModel.fetchBankAccounts()
        })
        // Null emissions are skipped, so the list keeps its previous contents.
        viewModel.bankList.observe(viewLifecycleOwner, Observer { it?.let { bankAccounts -> updateBankList(bankAccounts) } })

        viewModel.showReleaseDialog.observe(viewLifecycleOwner, EventObserver {
            showReleaseDialog(it)
        })

        // Navigation happens only when the event's payload is true.
        viewModel.transitionToBankAccountNotOpen.observe(viewLifecycleOwner, EventObserver({
            if (it) {
                val action = SettingDepositFragmentDirections.actionSettingDepositToSettingBankAccountNotOpenView()
                findNavController().navigate(action)
            }
        }))

        // Passes the name of the confirm registration step as the destination argument and uses
        // the push animation.
        viewModel.transitToFundTransferAccountRegistration.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(
                    SettingDepositFragmentDirections.actionToFundTransferAccountRegistrationActivity(
                        FundTransferAccountRegistrationActivity.RegistrationStep.FUND_TRANSFER_ACCOUNT_REGISTRATION_CONFIRM.name
                    ),
                    NavOptions.pushAnimation()
                )
            }
        )

        viewModel.commonError.observe(
            viewLifecycleOwner,
            EventObserver { error ->
                apiExceptionDialog.show(error)
            }
        )

        // Reacts to any dialog action while a child fragment is still present. It raises
        // closeEvent only when isActive is exactly true, so a null value counts as inactive.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            // すでにダイアログを閉じている場合には何もしない
            if (childFragmentManager.fragments.isEmpty()) return@Observer

            if (viewModel.isActive == true) {
                // 閉じる
                viewModel.closeEvent.value = Event(true)
            }
        })

        // A dismiss event navigates through the shared action_Dismiss destination.
        viewModel.dismiss.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.action_Dismiss)
        })

        // Error messages use a fixed "error_dialog" tag and offer only an OK button.
        viewModel.errorDialogMessage.observe(
            viewLifecycleOwner,
            EventObserver { message ->
                SimpleDialogFragment.show(
                    null,
                    message,
                    getString(R.string.coin_plus_ok),
                    null,
                    null,
                    false,
                    childFragmentManager,
                    "error_dialog"
                )
            }
        )

        setupSSENotifiable(viewLifecycleOwner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the container only supplies the layout parameters.
        binding = CaldaToFragmentSettingDepositBinding.inflate(inflater, container, false)
        // The `!!` throws if the application context is null. The factory receives the API client
        // and that context, and `get` returns the existing instance when this fragment already has
        // one.
        viewModel =
            ViewModelProvider(
                this,
                ScreenViewModelFactory2(
                    ApiClient(APIService.default(), 8),
                    SGCApplication.INSTANCE.getApplicationContext()!!
                )
            )
                .get(SettingDepositViewModel::class.java)
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        setUpToolbarParameter(activity)

        // The loading dialog is shown on the activity's fragment manager, not the child one.
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after state has
        // been saved.
        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    if (!loadingDialogFragment.isAdded) {
                        activity?.supportFragmentManager?.also {
                            loadingDialogFragment.show(it, "loading")
                        }
                    }
                } else {
                    loadingDialogFragment.dismissAllowingStateLoss()
                }
            }
        )

        // 口座リストの表示
        val bankAccountList = binding.bankAccountList
        // The adapter starts empty; updateBankList later replaces its list once bankList emits.
        val bankAccounts = arrayListOf<BankAccount>()
        val adapter = context?.let { BankAccountAdapter(it, bankAccounts) }
        bankAccountList.layoutManager = context?.let { LinearLayoutManager(it) }
        bankAccountList.adapter = adapter
        bankAccountList.setHasFixedSize(true)
        // Tapping a row's edit button opens the menu for that account.
        adapter?.listener = (object :
            SetBankAccountListListener {
            override fun editButtonTapped(bankAccount: BankAccount) {
                showMenu(bankAccount)
            }
        })

        return binding.root
    }

    /**
     * Clearing isActive stops the dialog-state observer from raising closeEvent while the fragment
     * is paused.
     */
    override fun onPause() {
        super.onPause()
        // 動作の終了
        viewModel.isActive = false
    }

    override fun onResume() {
        super.onResume()
        // Fetches again each time the fragment resumes, so the list reflects changes made while it
        // was in the background.
        viewModel.fetchBankAccounts()
    }
}
