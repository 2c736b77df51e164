/*
 * Shows the account settings screen as a list of profile rows, with taps that open per-field edit
 * screens and a tappable user icon. onCreateView builds the fragment-scoped view model and
 * binding. onResume reloads the customer on every resume, and the customerResource observer turns
 * the result into rows through getMenuList. Loading, error and icon-update LiveData are observed
 * in onViewCreated. A tap on the icon area fires selectIcon, whose observer opens a bottom sheet;
 * that sheet's activity-scoped state then drives navigation to the pick or take picture screens.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.customer.api.CaldaToRepository
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.core.android.model.Customer
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountBinding
import app.handler4.SettingAccountMenuAdapter
import app.handler4.ProfileMenuItem as MenuItem
import app.handler4.ProfileField as MenuItemType
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleBottomSheetDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleBottomSheetDialogViewModel
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import app.viewmodel.FormViewModel as SettingAccountViewModel
import app.viewmodel.loadCustomerInfo
import util.formatDate
import util.parseDate
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * Meets the toolbar contract through appCompatActivity, getTitle and toolbarId, which
 * onViewCreated feeds to the activity's CommonToolbar.
 */
internal class SettingAccountFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, onResume and onPause use it.
     */
    private lateinit var viewModel: SettingAccountViewModel

    /**
     * A single lazily created instance, so the isAdded check in the isLoading observer can stop
     * the same dialog being shown twice.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment() }

    private val apiExceptionDialog = APIExceptionDialog(this)

    /**
     * Obtained from the activity's ViewModelStore through requireActivity(), so it is shared with
     * anything else that resolves it from the same activity; its state is read by the observer at
     * the end of onViewCreated.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels(
        { requireActivity() }
    )

    /**
     * Also scoped to the activity; showCustomerIconChoiceMenu reads the index chosen in the bottom
     * sheet from its state.
     */
    private val menuBottomSheet: SimpleBottomSheetDialogViewModel by viewModels(
        { requireActivity() }
    )

    private lateinit var binding: CaldaToFragmentSettingAccountBinding

    /**
     * authenticationToken is passed to the name, date of birth, gender and address edit actions;
     * the phone and nickname actions take no argument.
     */
    private val args: SettingAccountFragmentArgs by navArgs()

    /**
     * Returns an empty list when the fragment has no context. Otherwise it returns six rows in a
     * fixed order: phone, name, nickname, birth date, gender, address. That order becomes the
     * adapter position, and the click handler reads menuCode to pick a screen. The fourth MenuItem
     * argument is true when the value is missing, except for phone and name, which always pass
     * false.
     */
    private fun getMenuList(customer: Customer?): List<MenuItem> {
        val menuList = arrayListOf<MenuItem>()
        context?.let {
            //携帯番号
            val strPhoneNumber = customer?.phoneNumber ?: ""
            menuList.add(
                MenuItem(
                    MenuItemType.PHONE_NUMBER,
                    it.getString(R.string.coin_plus_mobile_phone),
                    strPhoneNumber, false
                )
            )

            //名前
            val nameBuilder = StringBuilder("")
            customer?.let {
                // With no kanji parts, only the katakana names are shown, e.g. "AB". Otherwise the
                // kanji name is followed by the katakana in full-width brackets, e.g. "XY（AB）".
                if (it.kanjiLastName.isNullOrEmpty() && it.kanjiFirstName.isNullOrEmpty()) {
                    nameBuilder.append(it.katakanaLastName)
                    nameBuilder.append(it.katakanaFirstName)
                } else {
                    nameBuilder.append(it.kanjiLastName ?: "")
                    nameBuilder.append(it.kanjiFirstName ?: "")
                    nameBuilder.append("（")
                    nameBuilder.append(it.katakanaLastName)
                    nameBuilder.append(it.katakanaFirstName)
                    nameBuilder.append("）")
                }
            }

            menuList.add(
                MenuItem(
                    MenuItemType.NAME,
                    it.getString(R.string.coin_plus_name),
                    nameBuilder.toString(), false
                )
            )

            //ニックネーム
            menuList.add(
                MenuItem(
                    MenuItemType.NICKNAME,
                    it.getString(R.string.coin_plus_nickname),
                    customer?.nickname ?: "",
                    customer?.nickname.isNullOrEmpty()
                )
            )

            //生年月日
            val dateOfBirth =
                customer?.dateOfBirth?.let { parseDate(it) }?.let { formatDate(it) } ?: ""
            // dateOfBirth is empty when the customer or its date is null, or when parseDate yields
            // null. The row is then flagged as missing.
            menuList.add(
                MenuItem(
                    MenuItemType.DATE_OF_BIRTH,
                    it.getString(R.string.coin_plus_date_of_birth),
                    dateOfBirth, dateOfBirth.isEmpty()
                )
            )

            //性別
            val genderCode = customer?.genderCode?.text ?: ""
            // The flag checks genderCode for null, not whether its text is empty.
            menuList.add(
                MenuItem(
                    MenuItemType.GENDER_CODE,
                    it.getString(R.string.coin_plus_gender),
                    genderCode, customer?.genderCode == null
                )
            )

            // A postal code gets a trailing space only when it is non-empty. Prefecture and
            // address follow with no separator, so "123-4567", "P" and "Q" give "123-4567 PQ".
            var zip = ""
            if (customer != null) {
                zip = if (customer.postalCode.isNullOrEmpty()) {
                    ""
                } else {
                    "${customer.postalCode} "
                }
                zip += customer.prefecture ?: ""
                zip += customer.address ?: ""
            }

            menuList.add(
                MenuItem(
                    MenuItemType.ADDRESS,
                    it.getString(R.string.coin_plus_address),
                    zip, zip.isEmpty()
                )
            )
        }
        return menuList
    }

    private fun showCustomerIconChoiceMenu() {
        // The sheet is tagged from this fragment's own tag, so the observer below can find this
        // sheet again with findFragmentByTag.
        val tag = "${this.tag}_customer_icon_choice_menu"
        val items = arrayListOf<String>().apply {
            add(getString(R.string.coin_plus_settings_account_icon_pick_picture))
            add(getString(R.string.coin_plus_settings_account_icon_take_picture))
            add(getString(R.string.coin_plus_cancel))
        }.toTypedArray()
        SimpleBottomSheetDialogFragment.show(
            items,
            true,
            childFragmentManager,
            tag
        )
        // Old observers are removed first, so repeated calls don't stack observers that would each
        // navigate on a single choice.
        menuBottomSheet.state.removeObservers(viewLifecycleOwner)
        menuBottomSheet.state.observe(
            viewLifecycleOwner,
            EventObserver { index ->
                childFragmentManager.findFragmentByTag(tag)?.let {
                    // Runs only while the sheet is still attached. Index 0 picks a picture and 1
                    // takes one; index 2, cancel, navigates nowhere.
                    if (index == 0) {
                        findNavController().navigate(
                            SettingAccountFragmentDirections.actionIconPickPicture(),
                            NavOptions.pushAnimation()
                        )
                    } else if (index == 1) {
                        findNavController().navigate(
                            SettingAccountFragmentDirections.actionIconTakePicture(),
                            NavOptions.pushAnimation()
                        )
                    }
                    // The sheet is removed after every choice, cancel included.
                    childFragmentManager.beginTransaction().remove(it).commit()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CaldaToFragmentSettingAccountBinding.inflate(inflater, container, false).also {
            // Built with the fragment's own viewModelStore, so the view model lives as long as
            // this fragment. The factory gives it a new CaldaToRepository.
            viewModel =
                ViewModelProvider(
                    viewModelStore,
                    viewModelFactory { initializer {
                        SettingAccountViewModel(CaldaToRepository())
                    } }
                )
                    .get(SettingAccountViewModel::class.java)
            it.viewModel = viewModel
            // Set so that LiveData used in the layout's binding expressions updates with the view
            // lifecycle.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // backPress is reset on every pause; the dialog observer reads it to decide whether to
        // finish the activity.
        viewModel.backPress = false
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including a return from an edit screen, sets isLoading (which shows the
        // loading dialog) and reloads the customer, so edited values reach the list.
        viewModel.isLoading.value = true
        viewModel.loadCustomerInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Toolbar
        setUpToolbarParameter(requireActivity())
        activity?.findViewById<CommonToolbar>(toolbarId)?.setParameters(
            getType(),
            getTitle(),
            getSubtitle(),
            getNavigationIconId()
        )

        // The adapter is null without a context; the customerResource observer casts it to
        // SettingAccountMenuAdapter.
        binding.settingViewList.adapter = context?.let { SettingAccountMenuAdapter(it) }
        // Each row's MenuItem carries the menuCode that picks the edit destination below.
        binding.settingViewList.setOnItemClickListener { parent, _, position, _ ->
            when ((parent?.getItemAtPosition(position) as MenuItem).menuCode) {
                MenuItemType.PHONE_NUMBER -> {
                    findNavController().navigate(
                        SettingAccountFragmentDirections.actionPhoneEdit(),
                        NavOptions.pushAnimation()
                    )
                }
                MenuItemType.NAME -> {
                    findNavController().navigate(
                        SettingAccountFragmentDirections.actionNameEdit(args.authenticationToken),
                        NavOptions.pushAnimation()
                    )
                }
                MenuItemType.NICKNAME -> {
                    findNavController().navigate(
                        SettingAccountFragmentDirections.actionNicknameEdit(),
                        NavOptions.pushAnimation()
                    )
                }
                MenuItemType.DATE_OF_BIRTH -> {
                    findNavController().navigate(
                        SettingAccountFragmentDirections.actionDateOfBirthEdit(args.authenticationToken),
                        NavOptions.pushAnimation()
                    )
                }
                MenuItemType.GENDER_CODE -> {
                    findNavController().navigate(
                        SettingAccountFragmentDirections.actionGenderEdit(args.authenticationToken),
                        NavOptions.pushAnimation()
                    )
                }
                MenuItemType.ADDRESS -> {
                    findNavController().navigate(
                        SettingAccountFragmentDirections.actionAddressEdit(
                            args.authenticationToken
                        ),
                        NavOptions.pushAnimation()
                    )
                }
            }
        }

        setupSSENotifiable(viewLifecycleOwner)

        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                // Shown on the activity's fragment manager under the tag "loading", not on
                // childFragmentManager.
                if (!loadingDialogFragment.isAdded) {
                    activity?.supportFragmentManager?.also { fm ->
                        loadingDialogFragment.show(fm, "loading")
                    }
                }
            } else {
                // dismissAllowingStateLoss lets the dismiss go through even after the state has
                // been saved.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        }

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                // Empty messages are consumed without showing a dialog.
                if (it.isNotEmpty()) {
                    SimpleDialogFragment.show(
                        null,
                        it,
                        getString(R.string.coin_plus_ok),
                        null,
                        null,
                        false,
                        childFragmentManager,
                        "error_dialog"
                    )
                }
            }
        )

        viewModel.errorAPIResource.observe(
            viewLifecycleOwner,
            EventObserver {
                apiExceptionDialog.show(it)
            }
        )

        viewModel.customerResource.observe(viewLifecycleOwner) {
            // A null value is ignored, so the rows shown last stay in place.
            if (it != null) {
                (binding.settingViewList.adapter as SettingAccountMenuAdapter).updateList(
                    getMenuList(it)
                )
            }
        }

        viewModel.settingAccountUpdate.observe(viewLifecycleOwner) {
            // Only a non-empty value is loaded into the icon view.
            if (it.isNotEmpty()) {
                binding.settingUserIconImageView.loadImage(it)
            }
        }

        binding.settingUserIconArea.setOnClickListener {
                // The area is disabled for 500 ms so that a double tap can't open two menus.
                it?.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        it?.isEnabled = true
                    }, 500
                )
            // The tap goes through a view model event, and the observer below opens the menu only
            // when the event holds true.
            viewModel.selectIcon.value = SingleEvent(true)
        }
        viewModel.selectIcon.observe(viewLifecycleOwner,
            EventObserver {
                if (it) {
                    showCustomerIconChoiceMenu()
                }
            })
        simpleDialogViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                "positive_button" -> {
                    // A positive button closes the activity only when backPress is true; every
                    // other state does nothing.
                    if (viewModel.backPress == true) {
                        activity?.finish()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Null when the host is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun getTitle(): String =
        getString(R.string.coin_plus_settings_account_title)

    override val toolbarId: Int get() = R.id.toolbar
}
