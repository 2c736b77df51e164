/*
 * Shows a two-tab charge screen, bank account and cash register, in a ViewPager driven by
 * ChargeTabViewModel. onCreateView builds the binding and view model, observes loading, tab state
 * and amount text, sets up the toolbar and then calls startupCheck. Only a chargeTabState emission
 * creates the pager adapter and picks the first page, so the pager stays empty until the view
 * model posts that state. onViewCreated adds error and tap-event observers, and onStart reruns
 * enabledCheck each time the fragment starts. selectCharge keeps the header tabs, selector marks
 * and pager page in step, and cash register notifications go to whichever page is showing.
 */
package jp.caldato.sdk.android.ui.view

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.util.ViewUtils
import jp.caldato.core.android.model.ChargeTab
import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentChargeBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType
import jp.caldato.core.android.event.EventObserver as SseNotificationObserver
import androidx.lifecycle.ViewModelProvider
import app.storage.SecurePreferences as ChargeRepository
import app.logging.screen.BankAccountDepositModalTap
import app.logging.screen.BankAccountDepositTap
import app.logging.screen.CashRegisterDepositTap
import app.logging.screen.CashRegisterModalDepositTap
import app.customer.api.CaldaToRepository as ChargeService
import app.viewmodel.ChargeTabViewModel
import app.viewmodel.ScreenViewModelFactory2 as ChargeViewModelFactory
import jp.caldato.core.android.data.exception.ApiException

class ChargeFragment :
    Fragment(),
    CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    private lateinit var binding: CaldaToFragmentChargeBinding

    private val args: ChargeFragmentArgs by navArgs()

    private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment() }

    /**
     * Built when the fragment is constructed, not per view, so it lives as long as the fragment
     * instance.
     */
    private val apiExceptionDialog = APIExceptionDialog(this)

    /**
     * Scoped to the activity, so other fragments that post to this dialog state reach the observer
     * set up in onCreateView.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    /**
     * Assigned only inside the chargeTabState observer; getCurrentNotifiable reads the pager's
     * adapter rather than this field.
     */
    private lateinit var adapter: FragmentPagerAdapter

    private lateinit var viewModel: ChargeTabViewModel

    /**
     * Indexes are fixed: 0 is the bank account page and 1 is the cash register page, matching
     * selectCharge and the page listener.
     */
    class ChargeTabAdapter(
        fragmentManager: FragmentManager,
        private val showGuide: Boolean,
        private val isPaymentCharge: Boolean,
        private val initialIndex: Int = 0
    ) : FragmentPagerAdapter(fragmentManager) {

        companion object {
            const val BANK_ACCOUNT_TAB_INDEX = 0
            const val CASH_REGISTER_TAB_INDEX = 1
        }

        private val tabCount = 2
        override fun getCount(): Int = tabCount

        /**
         * The bank account page gets !isSameIndex, which is true when that page is not the first
         * one shown. For example, initialIndex 1 gives GuideRegisterBankAccountFragment or an
         * inner tab a true flag, and initialIndex 0 gives false. Every other position, not only 1,
         * returns the cash register page.
         */
        override fun getItem(position: Int): Fragment {
            val isSameIndex = position == initialIndex
            return when (position) {
                BANK_ACCOUNT_TAB_INDEX -> when {
                    // The guide page comes before the payment check, so showGuide wins even when
                    // isPaymentCharge is true.
                    showGuide -> GuideRegisterBankAccountFragment(isPaymentCharge, !isSameIndex)
                    isPaymentCharge -> InnerTabPaymentChargeFragment(!isSameIndex)
                    else -> InnerTabBankAccountChargeFragment(!isSameIndex)
                }
                else -> CashRegisterChargeFragment(isPaymentCharge)
            }
        }
    }

    private fun selectCharge(tab: ChargeTab) {
        when (tab) {
            ChargeTab.BANK_ACCOUNT -> {
                binding.apply {
                    bankAccountChargeTab.isEnabled = false // enabledが常に逆でコントロールしているので分かりづらいが、trueにするとディアクティべートになる
                    cashRegisterChargeTab.isEnabled = true
                    selectorBankAccontCharge.visibility = View.VISIBLE
                    selectorCashRegisterCharge.visibility = View.INVISIBLE

                    // Jumps with no animation; setting the page also fires onPageSelected, which
                    // calls this method again with the same tab.
                    pager.setCurrentItem(0, false)
                }
            }
            ChargeTab.CASH_REGISTER -> {
                binding.apply {
                    bankAccountChargeTab.isEnabled = true
                    cashRegisterChargeTab.isEnabled = false
                    selectorBankAccontCharge.visibility = View.INVISIBLE
                    selectorCashRegisterCharge.visibility = View.VISIBLE

                    pager.setCurrentItem(1, false)
                }
            }
        }
    }

    override val toolbarId: Int
        get() = R.id.charge_toolbar

    override fun getTitle(): String? =
        getString(R.string.coin_plus_charge_select_title)

    /**
     * TITLE_ONLY when the navigation icon is not the back arrow, and TITLE_AND_SUBTITLE when it
     * is.
     */
    override fun getType(): ToolbarType =
        if (isBackArrowNavigation()) ToolbarType.TITLE_ONLY else ToolbarType.TITLE_AND_SUBTITLE

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun getNavigationIconId(): Int? =
        (args.navigation ?: CommonToolbar.NavigateOperation.BackArrow).navigationIconId

    /**
     * True only when args.navigation names an operation whose icon differs from BackArrow. With no
     * argument this is false.
     */
    fun isBackArrowNavigation(): Boolean =
        getNavigationIconId() != CommonToolbar.NavigateOperation.BackArrow.navigationIconId

    override fun getSubtitle(): String? =
        getString(R.string.coin_plus_toolbar_charge_subtitle, getString(R.string.coin_plus_hyphen))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentChargeBinding.inflate(inflater, container, false)
        // The factory is passed here, so a view model kept for this fragment is reused on later
        // onCreateView calls.
        viewModel = ViewModelProvider(
            this,
            ChargeViewModelFactory(ChargeRepository(), ChargeService(), 1)
        ).get(ChargeTabViewModel::class.java)

        binding.apply {
            viewModel = this@ChargeFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            this@ChargeFragment.viewModel.run {
                ViewUtils.observeOnChanged(isLoading, viewLifecycleOwner) {
                    if (it) {
                        // Checked so the same dialog fragment is not added twice while loading
                        // stays true over repeated emissions.
                        if (!loadingDialogFragment.isAdded) {
                            loadingDialogFragment.show(childFragmentManager, null)
                        }
                    } else {
                        loadingDialogFragment.dismissAllowingStateLoss() // 既に表示されていなければ影響しない
                    }
                }
                // first: 表示するタブ, second: ガイドを表示するかどうか
                ViewUtils.observeOnChanged(chargeTabState, viewLifecycleOwner) {
                    val showGuide = it.second
                    tabArea.visibility = View.VISIBLE
                    // Each tab state emission adds this listener, so swipes update the header and
                    // selector through selectCharge.
                    binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {}

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                        override fun onPageSelected(position: Int) {
                            when (position) {
                                0 -> selectCharge(ChargeTab.BANK_ACCOUNT)
                                1 -> selectCharge(ChargeTab.CASH_REGISTER)
                            }
                        }
                    })
                    // The payment flag uses the same test as isBackArrowNavigation. The initial
                    // index is 0 for BANK_ACCOUNT and 1 for anything else.
                    adapter = ChargeTabAdapter(
                        childFragmentManager,
                        showGuide,
                        getNavigationIconId() != CommonToolbar.NavigateOperation.BackArrow.navigationIconId,
                        if (it.first == ChargeTab.BANK_ACCOUNT) 0 else 1
                    )
                    pager.adapter = adapter
                    // Needed on top of the adapter because the header tabs and selectors are not
                    // set by the pager itself.
                    when (it.first) {
                        ChargeTab.BANK_ACCOUNT -> {
                            selectCharge(ChargeTab.BANK_ACCOUNT)
                        }
                        ChargeTab.CASH_REGISTER -> {
                            selectCharge(ChargeTab.CASH_REGISTER)
                        }
                    }
                }
                amountText.observe(
                    viewLifecycleOwner,
                    Observer {
                        // A null amount falls back to the default subtitle, the hyphen
                        // placeholder. Otherwise the amount is put into the same format string.
                        setUpToolbarParameter(activity,
                            subtitle = it?.let { getString(R.string.coin_plus_toolbar_charge_subtitle, it) } ?: getSubtitle(),
                            navigationIconId = getNavigationIconId()
                        )
                    }
                )
            }

            simpleDialogViewModel.state.observe(
                viewLifecycleOwner,
                Observer {
                    // Any state change finishes the activity, but only while an API exception
                    // dialog from this fragment is showing.
                    if (apiExceptionDialog.hasApiExceptionDialog()) {
                        activity?.finish()
                    }
                }
            )

            // When the icon is not the back arrow, the toolbar shows only the title and the
            // navigation tap closes the whole activity, not just this fragment.
            if (isBackArrowNavigation()) {
                setUpToolbarParameter(activity,
                    type = ToolbarType.TITLE_ONLY,
                    navigationIconId = getNavigationIconId(),
                    onNavigationClick = { activity?.finish() }
                )
            } else {
                setUpToolbarParameter(activity,
                    navigationIconId = getNavigationIconId()
                )
            }

            // Runs last, after all observers here are attached, so emissions it starts reach them.
            // The error and tap observers are attached later, in onViewCreated.
            this@ChargeFragment.viewModel.startupCheck()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Passes true when the icon is the back arrow. It runs on every start, for example after
        // returning from another screen.
        viewModel.enabledCheck(!isBackArrowNavigation())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lifecycleOwner = viewLifecycleOwner

        // Registers this fragment for SSE notifications tied to the view lifecycle, so the
        // forwarding overrides below only run while the view exists.
        setupSSENotifiable(lifecycleOwner)

        viewModel.run {
            error.observe(
                lifecycleOwner,
                SseNotificationObserver { (it as? ApiException)?.let { e -> apiExceptionDialog.show(e) } }
            )
            dialogEvent.observe(
                lifecycleOwner,
                SseNotificationObserver {
                    if (it) {
                        // The modal variant of the tap event is logged when the icon is not the
                        // back arrow, the same test that picks the title-only toolbar.
                        val eventType = if (isBackArrowNavigation()) {
                            BankAccountDepositModalTap.INSTANCE
                        } else {
                            BankAccountDepositTap.INSTANCE
                        }
                        AnalyticsTracker.instance.logEvent(eventType)
                        // Switches to page 0 after logging, so the event is recorded even if that
                        // tab is already shown.
                        selectCharge(ChargeTab.BANK_ACCOUNT)
                    }
                }
            )
            navigationEvent.observe(
                lifecycleOwner,
                SseNotificationObserver {
                    if (it) {
                        val eventType = if (isBackArrowNavigation()) {
                            CashRegisterModalDepositTap.INSTANCE
                        } else {
                            CashRegisterDepositTap.INSTANCE
                        }
                        AnalyticsTracker.instance.logEvent(eventType)
                        selectCharge(ChargeTab.CASH_REGISTER)
                    }
                }
            )
        }
    }

    // 表示中のタブのFragmentを通知先として取得する
    fun getCurrentNotifiable(): SSENotifiableShowingBanner {
        // Throws if the view is gone or the adapter is not yet set, because binding is lateinit
        // and the cast does not allow null.
        val currentIndex = binding.pager.currentItem
        // instantiateItem returns the fragment the FragmentPagerAdapter already holds for that
        // page, or makes a new one. Each page fragment must implement SSENotifiableShowingBanner,
        // or the cast fails.
        return (binding.pager.adapter as ChargeTabAdapter).instantiateItem(binding.pager, currentIndex) as SSENotifiableShowingBanner
    }

    override fun cashRegisterChargeNotificationStartEvent() {
        // Each of these overrides forwards the event unchanged to the page that is showing when it
        // arrives, so a page swiped away misses later events.
        getCurrentNotifiable().cashRegisterChargeNotificationStartEvent()
    }

    override fun cashRegisterChargeNotificationCompletedEvent(dto: CashRegisterChargeNotificationDto) {
        getCurrentNotifiable().cashRegisterChargeNotificationCompletedEvent(dto)
    }

    override fun cashRegisterChargeNotificationPaymentFailureEvent(dto: CashRegisterChargeNotificationDto) {
        getCurrentNotifiable().cashRegisterChargeNotificationPaymentFailureEvent(dto)
    }

    override fun cashRegisterChargeNotificationErrorEvent() {
        getCurrentNotifiable().cashRegisterChargeNotificationErrorEvent()
    }
}
