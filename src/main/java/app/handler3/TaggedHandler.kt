/*
 * Adapts one object to several callback roles: a bottom-navigation selection handler, two suspend
 * loaders that combine repository results, a reflective no-argument constructor,
 * settlement-setting load callbacks, an endpoint-profile updater and a frame-metrics remover. Each
 * instance method starts by casting the shared target field to the type its role expects. A caller
 * must therefore build the handler with a kind whose target matches that role, or the cast throws
 * ClassCastException. The settlement callbacks unwrap two levels: this handler's target is another
 * TaggedHandler, whose own target is the SettlementCallback that holds the fragment.
 * updatePinpointProfile is the only member that writes target, replacing it with the targeting
 * client before use.
 */
package app.handler3

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import android.view.MenuItem
import androidx.core.app.FrameMetricsAggregator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.LoadListener
import app.auth2.AuthPrefs
import app.cache.UrlBitmapFetcher
import app.customer.api.CaldaToRepository
import app.customer.api.ServiceGateway
import net.velnebex.passport.android.R
import repository.CustomerRepository
import app.api.ServerListRequest
import app.veldavel.SettlementCallback
import app.viewmodel.BannerAttribute
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.targeting.TargetingClient
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfile
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileLocation
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileUser
import com.google.gson.internal.ObjectConstructor
import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.model.CampaignBannerInfo
import jp.caldato.core.android.model.CustomerStatus
import jp.caldato.core.android.model.IdentityPreset
import kotlinx.coroutines.withContext
import androidx.navigation.NavOptions
import app.concurrent.NetUtilsKt
import http.DeviceHelper
import net.velnebex.passport.android.MainActivityState
import net.velnebex.passport.android.BottomNavListener
import net.velnebex.passport.android.MainActivity
import net.velnebex.passport.android.common.MujiApplication
import net.velnebex.passport.android.fragment.common.MujiBaseFragment
import net.velnebex.passport.android.fragment.common.WebFragment
import net.velnebex.passport.android.model.Account
import net.velnebex.passport.android.model.Gift
import net.velnebex.passport.android.model.adobeAnalytics.ContextData
import net.velnebex.passport.android.model.veldaVel.AuthType
import net.velnebex.passport.android.model.veldaVel.PaySetting
import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment
import net.velnebex.passport.android.view.fragment.quadaVex.QuadaVexFragment
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationSelectionFragment
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment
import net.velnebex.passport.android.view.fragment.search.CategoryListFragment
import net.velnebex.passport.android.view.fragment.search.FeatureListFragment
import net.velnebex.passport.android.view.fragment.search.RecentCategoryListFragment
import net.velnebex.passport.android.view.fragment.search.SearchFragment
import net.velnebex.passport.android.view.helper.CustomNavHostFragment
import net.velnebex.passport.android.view.viewutil.Gender
import net.velnebex.passport.android.view.viewutil.RestoreSetting
import org.json.JSONObject
import app.result.ApiFailure
import app.result.ApiResult
import app.result.ApiSuccess
import app.account.state.CustomerStatusWithResult
import app.account.state.IdentityPresetOutput
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Objects

/**
 * Multi-purpose handler: [kind] selects which behaviour applies and what [target] holds.
 */
class TaggedHandler : LoadListener, ObjectConstructor<Any?> {

    /**
     * Kinds that fix the target type: 9 FrameMetricsAggregator, 14 SharedPreferences, 18 and 20
     * CaldaToRepository, 19 CustomerRepository; the shared HTTP client's holder (MujiApplication) has an
     * OkHttpClient.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable: updatePinpointProfile overwrites it, so after that call the handler holds a
     * TargetingClient whatever kind it was built with.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kinds not listed in createTargetFor(kind) get no target.
     */
    constructor(kind: Int) : this(createTargetFor(kind), kind) {

    }

    /**
     * Builds a handler with no target, so target must be assigned before any member that casts it
     * is called.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind) {
    }

    /**
     * Wraps another handler under kind 27; onError2, onSuccess and onFailure2 read the wrapped
     * handler's target as the SettlementCallback that owns the settlement fragment.
     */
    constructor(credentials: TaggedHandler) : this(credentials, 27) {
    }

    /**
     * Kind 14 gets the app-id SharedPreferences; any other kind gets the BiometricManager system
     * service, which getSystemService may return as null.
     */
    constructor(context: Context, kind: Int) : this(createTargetFor(context, kind), kind) {

    }

    companion object {
        @JvmField
        var instance: TaggedHandler? = null

        /**
         * Only kinds 9, 18 and 20 get a fresh object here; kind 19's CustomerRepository has to be
         * passed in through the two-argument constructor.
         */
        fun createTargetFor(kind: Int): Any? {
            when (kind) {
                9 -> return FrameMetricsAggregator()
                18 -> return CaldaToRepository()
                20 -> return CaldaToRepository()
                else -> return null
            }
        }

        fun createTargetFor(context: Context, kind: Int): Any? {
            if (kind == 14) {
                // Mode 0 opens the preferences file private to the app.
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("com.google.android.gms.appid", 0)
                // The marker file sits in the no-backup directory, which the platform excludes
                // from automatic backup, so after a restore the preferences can come back while
                // the marker does not.
                val file: File =
                    File(
                        ContextCompat.getNoBackupFilesDir(context),
                        "com.google.android.gms.appid-no-backup"
                    )
                if (!file.exists()) {
                    try {
                        // Preferences are cleared only when this call actually created the marker,
                        // so once the file exists later calls leave stored values alone; if
                        // creation throws IOException the preferences are left as they are and
                        // still returned.
                        if (file.createNewFile()) {
                            val map: Map<String, *> = sharedPreferences.all
                            if (!map.isEmpty()) {
                                // commit writes synchronously, so the cleared state is on disk
                                // before the preferences object is handed back.
                                sharedPreferences.edit().clear().commit()
                            }
                        }
                    } catch (e: IOException) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            e.message
                        }
                    }
                }
                return sharedPreferences
            } else {
                return context.getSystemService(BiometricManager::class.java)
            }
        }
    }

    /**
     * Returns false on every path that pops the back stack, selects a tab, dispatches the
     * favourites event or navigates. Returns false when the target is null. Returns true when a
     * reselection is left to the fragment, when the forced version-up dialog replaces the switch,
     * or when an IllegalArgumentException is caught and logged.
     */
    fun onNavigationItemSelected(
        menuBuilder: Any?,
        menuItem: MenuItem
    ): Boolean {
        // The target is the bottom navigation's listener.
        val listener = target as BottomNavListener?
        var handled: Boolean = false
        if (listener != null) {
            val mainActivity: MainActivity = listener.activity
            val selectedItemId: Int =
                mainActivity.bottomNav.menu.findItem(mainActivity.bottomNav.selectedItemId)
                    .itemId
            // Treats the first fragment of the activity's manager as the nav host and reads its
            // primary navigation fragment, so the manager must hold at least one fragment or
            // get(0) throws; a null result matches none of the type checks below.
            val fragment: Fragment? =
                (mainActivity.supportFragmentManager.fragments
                    .get(0) as Fragment).childFragmentManager.primaryNavigationFragment
            // The tapped item is the tab already selected, so this is a reselection; the else
            // branch further down handles switching to another tab.
            if (selectedItemId == menuItem.itemId) {
                if (fragment is WebFragment) {
                    try {
                        // On the search tab a web page is left by selecting the tab that suits the
                        // fragment, not by popping it.
                        if (selectedItemId == mainActivity.bottomNav.menu.getItem(MainActivityState.SEARCH.index).itemId) {
                            MainActivity.selectTabForFragment(mainActivity, fragment)
                            return false
                        }
                        // For these three tabs the activity is flagged to refresh its navigation
                        // before the web page is popped off the stack.
                        if (selectedItemId == mainActivity.bottomNav.menu.getItem(MainActivityState.FROM_MUJI.index).itemId || selectedItemId == mainActivity.bottomNav.menu.getItem(
                                MainActivityState.NET_STORE.index
                            ).itemId || selectedItemId == mainActivity.bottomNav.menu.getItem(MainActivityState.FAVORITE.index).itemId
                        ) {
                            mainActivity.needsNavRefresh = true
                        }
                        (mainActivity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as CustomNavHostFragment?)!!.navController
                            .popBackStack()
                        return false
                    } catch (e: IllegalArgumentException) {
                        // Logged only; control then falls out to handled = true, so the method
                        // reports true.
                        NetUtilsKt.logException(e)
                    }
                } else {
                    // List screens reached from search are handled like the search-tab web page
                    // and return false.
                    if (fragment is CategoryListFragment || fragment is FeatureListFragment || fragment is RecentCategoryListFragment) {
                        MainActivity.selectTabForFragment(mainActivity, fragment)
                        return false
                    }
                    // Tab-root fragments are told of the reselection through onTabReselected; any
                    // other fragment type is left untouched, and both cases end in a true result.
                    if (fragment is QuadaVexFragment) {
                        fragment.onTabReselected()
                    } else if (fragment is VelvaZaFragment) {
                        fragment.onTabReselected()
                    } else if (fragment is SearchFragment) {
                        fragment.onTabReselected()
                    } else if (fragment is FavoriteFragment) {
                        fragment.onTabReselected()
                    }
                }
            } else {
                // Every tab switch clears the search refresh flag and refreshes the coupon badge
                // before any navigation is tried.
                MujiBaseFragment.needsSearchRefresh = false
                mainActivity.updateCouponBadge()
                // pendingRefresh guards the terms-of-use request, so it is sent at most once while
                // the flag stays true.
                if (!mainActivity.pendingRefresh) {
                    mainActivity.pendingRefresh = true
                    // The request is stored on the activity and given its listener before loading
                    // starts, so its result reaches settingsListener.
                    val request = ServerListRequest(mainActivity.applicationContext, ServerListRequest.TYPE_TERMS_OF_USE)
                    mainActivity.settingsRequest = request
                    request.listener = mainActivity.settingsListener
                    request.loadCached(false)
                }
                val mujiApplication: MujiApplication =
                    mainActivity.application as MujiApplication
                // A forced version-up blocks the tab switch: only the dialog is shown, nothing is
                // navigated and selectedTab keeps its old value.
                if (mujiApplication.forceVersionUp) {
                    mainActivity.showVersionUpDialog()
                } else {
                    // When leaving the membership-card tab while its fragment is showing, that
                    // fragment's back-pressed flag is set.
                    if (selectedItemId == mainActivity.bottomNav.menu.getItem(MainActivityState.MEMBERSHIP_CARD.index).itemId && fragment is MembershipCardFragment) {
                        fragment.setBackPressed(true)
                    }
                    // selectedTab follows the tapped item; an item that matches none of the five
                    // tabs leaves it unchanged but is still navigated to.
                    if (menuItem.itemId == mainActivity.bottomNav.menu.getItem(MainActivityState.FROM_MUJI.index).itemId) {
                        MainActivity.selectedTab = MainActivityState.FROM_MUJI
                    } else if (menuItem.itemId == mainActivity.bottomNav.menu.getItem(MainActivityState.NET_STORE.index).itemId) {
                        MainActivity.selectedTab = MainActivityState.NET_STORE
                    } else if (menuItem.itemId == mainActivity.bottomNav.menu.getItem(
                            MainActivityState.SEARCH.index
                        ).itemId
                    ) {
                        MainActivity.selectedTab = MainActivityState.SEARCH
                    } else {
                        // The favourites tab is not navigated here: the activity dispatches a
                        // footer transition event and the method returns false, which also skips
                        // the voice-UI update.
                        if (menuItem.itemId == mainActivity.bottomNav.menu.getItem(MainActivityState.FAVORITE.index).itemId) {
                            MainActivity.dispatchFragmentEvent(
                                mainActivity,
                                TransitionSource.Footer.type
                            )
                            return false
                        } else if (menuItem.itemId == mainActivity.bottomNav.menu.getItem(
                                MainActivityState.MEMBERSHIP_CARD.index
                            ).itemId
                        ) {
                            MainActivity.selectedTab = MainActivityState.MEMBERSHIP_CARD
                        }
                    }
                    // Runs after selectedTab is set so the voice UI reflects the new tab.
                    mainActivity.updateVoiceUiVisibility(MainActivity.selectedTab)
                    try {
                        mainActivity.navController.navigate(
                            menuItem.itemId,
                            null,
                            NavOptions.Builder().build()
                        )
                        return false
                    } catch (e: IllegalArgumentException) {
                        // NavController.navigate throws IllegalArgumentException for a destination
                        // it cannot resolve; the exception is logged and the method returns true.
                        NetUtilsKt.logException(e)
                    }
                }
            }
            handled = true
        }
        return handled
    }

    /**
     * Kind 19 reads the target as CustomerRepository; every other kind reads it as
     * CaldaToRepository, so a handler built with any other kind fails the cast here.
     */
    suspend fun fetchResult(): Any? {
        return when (kind) {
            19 -> {
                // Customer data is fetched only after the status call succeeds; a failing status
                // is rewrapped with the same error, and fetchCustomer is not called.
                when (val result = (target as CustomerRepository).getCustomerStatus() as ApiResult<*>) {
                    is ApiSuccess<*> -> {
                        val customerStatus = result.value as CustomerStatus
                        // The customer result is kept whole, success or failure, so the outer
                        // result is a success even when this call fails; the third value is true
                        // when the bank is not registered.
                        val identityResult = (target as CustomerRepository).fetchCustomer(false) as ApiResult<*>
                        ApiSuccess(
                            CustomerStatusWithResult(
                                customerStatus,
                                identityResult,
                                !customerStatus.isBankRegistered
                            )
                        )
                    }
                    is ApiFailure -> ApiFailure(result.error)
                }
            }
            else -> {
                // A banner failure is returned unchanged; on success the image is downloaded only
                // when the banner has an image URL.
                when (val result = (target as CaldaToRepository).fetchCampaignBanner() as ApiResult<*>) {
                    is ApiSuccess<*> -> {
                        // Stays null for a banner with an empty image URL, which still yields a
                        // success that carries a null bitmap.
                        var bitmap: Bitmap? = null
                        val bannerInfo = result.value as CampaignBannerInfo
                        if (bannerInfo.bannerImageUrl.isNotEmpty()) {
                            val accessToken = APIHeaders.default().validatedLoginAccessToken()
                            val headers = LinkedHashMap<String, String>()
                            // Without a validated login token the request goes out with only the
                            // Accept header.
                            if (accessToken != null) {
                                headers["Authorization"] =
                                    APIHeaders.getTokenWithInformationAdded(
                                        accessToken
                                    )
                            }
                            headers["Accept"] = "image/*"
                            val header = APIHeaders.default().buildHeader(headers.toMap())
                            // The download runs on the IO dispatcher; a failed download returns
                            // its failure from the whole function, so the banner info already
                            // fetched is discarded.
                            val bitmapResult = withContext(
                                kotlinx.coroutines.Dispatchers.IO,
                                UrlBitmapFetcher(bannerInfo.bannerImageUrl, header) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
                            ) as ApiResult<*>
                            when (bitmapResult) {
                                is ApiSuccess<*> ->
                                    bitmap = bitmapResult.value as Bitmap?
                                is ApiFailure ->
                                    return bitmapResult
                            }
                        }
                        ApiSuccess(
                            BannerAttribute(
                                bitmap,
                                bannerInfo.destinationUrl,
                                bannerInfo.text,
                                bannerInfo.bannerImageUrl
                            )
                        )
                    }
                    is ApiFailure -> result
                }
            }
        }
    }

    /**
     * Implements Gson's ObjectConstructor by invoking the no-argument Constructor held in target;
     * each failure becomes an unchecked error.
     */
    override fun construct(): Any? {
        val constructor: Constructor<*> = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke " + constructor + " with no args", e)
        } catch (e: InvocationTargetException) {
            // The exception thrown inside the constructor is unwrapped so that the
            // RuntimeException's cause is that inner failure.
            throw RuntimeException("Failed to invoke " + constructor + " with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            // Access failures are treated as impossible and rethrown as an AssertionError.
            throw AssertionError(e)
        }
    }

    /**
     * Error path of the settlement-setting load: the progress indicator is hidden and the modal
     * made closable before the error code goes to the fragment's handler.
     */
    override fun onError2(error: Int) {
        NetUtilsKt.logCallerTrace()
        // Two-level unwrap: the outer target is the kind-27 wrapper, whose target is the
        // SettlementCallback.
        val tagged: TaggedHandler = target as TaggedHandler
        val callback: SettlementCallback = tagged.target as SettlementCallback
        val settlementSettingsFragment: SettlementSettingsFragment = callback.fragment
        settlementSettingsFragment.setProgressVisible(false)
        settlementSettingsFragment.setModalClosable(true)
        SettlementSettingsFragment.handleErrorCode(settlementSettingsFragment, error)
    }

    /**
     * Picks the next screen from the loaded pay setting: with no auth method the user is sent to
     * choose one; otherwise the flow depends on whether a payment method exists and whether
     * re-authentication is needed.
     */
    override fun onSuccess(jsonObject: JSONObject) {
        NetUtilsKt.logCallerTrace()
        val setting: PaySetting = PaySetting(jsonObject)
        val authType: AuthType? = setting.getAuthMethod()
        if (authType == null) {
            val settlementSettingsFragment: SettlementSettingsFragment =
                ((target as TaggedHandler).target as SettlementCallback).fragment
            settlementSettingsFragment.setProgressVisible(false)
            settlementSettingsFragment.setModalClosable(true)
            // The menu-tap action is tracked under the settlement-settings page name before the
            // screen changes.
            val contextData: ContextData = ContextData()
            contextData.setPageName(settlementSettingsFragment.getString(R.string.page_settlement_settings))
            val tracker: AdobeAnalyticsTracker =
                AdobeAnalyticsTracker.create(settlementSettingsFragment.context)
            tracker.trackAction(
                settlementSettingsFragment.getString(R.string.action_menu_tap),
                contextData
            )
            settlementSettingsFragment.replaceFragmentWithTag(
                AuthenticationSelectionFragment(),
                "AuthenticationSelectionFragment"
            )
            return
        }
        val settlementSettingsFragment2: SettlementSettingsFragment =
            ((target as TaggedHandler).target as SettlementCallback).fragment
        settlementSettingsFragment2.setProgressVisible(false)
        settlementSettingsFragment2.setModalClosable(true)
        // Payment method present: the setting is applied first, and settings open only when no
        // re-authentication is required; otherwise the configured flag is cleared on the fragment
        // and, through AuthPrefs, in stored preferences.
        if (setting.getPaymentMethod() != null) {
            SettlementSettingsFragment.applyPaySetting(settlementSettingsFragment2, setting)
            if (!settlementSettingsFragment2.requiresReauth(setting)) {
                SettlementSettingsFragment.openPaymentSettings(settlementSettingsFragment2)
            } else {
                settlementSettingsFragment2.isConfigured = false
                AuthPrefs.setPaySettingConfigured(settlementSettingsFragment2.context, false)
            }
        } else {
            // No payment method yet: settings open directly without the setting being applied.
            SettlementSettingsFragment.openPaymentSettings(settlementSettingsFragment2)
        }
    }

    /**
     * Needs a CaldaToRepository target (kind 18 or 20); a success is wrapped in
     * IdentityPresetOutput and a failure is rewrapped with the same error.
     */
    suspend fun loadIdentityPreset(identityId: String): Any? {
        return when (val result = (target as CaldaToRepository).fetchIdentityPreset(identityId) as ApiResult<*>) {
            is ApiSuccess<*> -> ApiSuccess(
                IdentityPresetOutput(result.value as IdentityPreset)
            )
            is ApiFailure -> ApiFailure(result.error)
        }
    }

    /**
     * Builds the endpoint profile from the account, gifts, stored preferences and app state, then
     * sends it through the targeting client. Each attribute is a list of strings, and an attribute
     * with no data is still sent as an empty list.
     */
    fun updatePinpointProfile(
        context: Context,
        pinpointManager: PinpointManager,
        account: Account?,
        gifts: List<Gift>?,
        isPush: Boolean,
        isPushChecked: Boolean
    ) {
        // A null account returns before target is touched, so the handler keeps its previous
        // target.
        if (account == null) {
            return
        }
        // From here on the handler's target is the targeting client, whatever kind the handler was
        // built with.
        target = pinpointManager.targetingClient
        val targetingClient: TargetingClient = target as TargetingClient
        val profile: EndpointProfile =
            targetingClient.currentEndpoint()
        // Location is rebuilt from the manager's context on each call.
        profile.location = EndpointProfileLocation(pinpointManager.pinpointContext)
        val endpointProfileUser: EndpointProfileUser =
            EndpointProfileUser()
        // userId falls back to an empty string when no app context is found or the stored
        // barcodeNo is missing or empty.
        val validContext: Context? = PassportUtils.getAppContext(context)
        var barcodeNo: String = ""
        if (validContext != null) {
            val string =
                PreferenceManager.getDefaultSharedPreferences(validContext)
                    .getString("barcodeNo", "")
            if (string != null && string != "") {
                barcodeNo = string
            }
        }
        endpointProfileUser.userId = barcodeNo
        val nicknames: ArrayList<String> = ArrayList()
        nicknames.add(account.getNickname())
        endpointProfileUser.addUserAttribute("ProfileNickname", nicknames)
        val genders: ArrayList<String> = ArrayList()
        // Gender code "1" maps to Male and "2" to Female; any other value, the empty one included,
        // maps to Unknown, so this list always holds exactly one entry.
        if (account.getGender().isNotEmpty()) {
            if (account.getGender() == "1") {
                val male: String = Gender.Male.genderName
                genders.add(male)
            } else if (account.getGender() == "2") {
                val female: String = Gender.Female.genderName
                genders.add(female)
            } else {
                val unknown: String = Gender.Unknown.genderName
                genders.add(unknown)
            }
        } else {
            val unknown: String = Gender.Unknown.genderName
            genders.add(unknown)
        }
        endpointProfileUser.addUserAttribute("ProfileGender", genders)
        val birthYears: ArrayList<String> = ArrayList()
        val birthMonths: ArrayList<String> = ArrayList()
        val birthDays: ArrayList<String> = ArrayList()
        // A non-empty birthday is cut as four-digit year, two-digit month and the rest as day:
        // "19900415" gives "1990", "04", "15"; a value shorter than six characters makes substring
        // throw.
        if (account.getBirthday().isNotEmpty()) {
            birthYears.add(account.getBirthday().substring(0, 4))
            birthMonths.add(account.getBirthday().substring(4, 6))
            birthDays.add(account.getBirthday().substring(6))
        }
        endpointProfileUser.addUserAttribute("ProfileBirthYear", birthYears)
        endpointProfileUser.addUserAttribute("ProfileBirthMonth", birthMonths)
        endpointProfileUser.addUserAttribute("ProfileBirthDay", birthDays)
        val mileTotals: ArrayList<String> = ArrayList()
        // Numeric counters are sent as decimal strings, e.g. a total of 120 becomes "120".
        mileTotals.add(java.lang.String.valueOf(account.getMileTotal()))
        endpointProfileUser.addUserAttribute("MileTotal", mileTotals)
        val milePushStages: ArrayList<String> = ArrayList()
        milePushStages.add(account.getMilePushStage())
        endpointProfileUser.addUserAttribute("MilePushStage", milePushStages)
        val couponIds: ArrayList<String> = ArrayList()
        // A null gift list sends an empty CouponList; otherwise there is one gift id per gift, in
        // list order.
        if (gifts != null) {
            for (gift: Gift in gifts) {
                couponIds.add(gift.getGiftId())
            }
        }
        endpointProfileUser.addUserAttribute("CouponList", couponIds)
        val unreadNormal: ArrayList<String> = ArrayList()
        unreadNormal.add(java.lang.String.valueOf(account.getUnreadNormalCount()))
        endpointProfileUser.addUserAttribute("UnreadNoticeNormal", unreadNormal)
        val unreadImportant: ArrayList<String> = ArrayList()
        unreadImportant.add(java.lang.String.valueOf(account.getUnreadImportantCount()))
        endpointProfileUser.addUserAttribute("UnreadNoticeImportant", unreadImportant)
        endpointProfileUser.addUserAttribute(
            "FavoriteArticleList",
            AuthPrefs.getStringListPref(context, "favoriteArticleList") as List<String>
        )
        val storeNames: ArrayList<String> = ArrayList()
        // The store name is added only when the stored preference is non-empty.
        if (AuthPrefs.getStringPref(context, "lastCheckInStoreName").isNotEmpty()) {
            storeNames.add(AuthPrefs.getStringPref(context, "lastCheckInStoreName"))
        }
        endpointProfileUser.addUserAttribute("LastCheckinStoreName", storeNames)
        val cartFlags: ArrayList<String> = ArrayList()
        // ItemsInTheCart is "true" when the app-wide cart count is above zero, and "false" for
        // zero or less.
        if (MujiApplication.cartItemCount > 0) {
            cartFlags.add("true")
        } else {
            cartFlags.add("false")
        }
        endpointProfileUser.addUserAttribute("ItemsInTheCart", cartFlags)
        val passportIds: ArrayList<String> = ArrayList()
        // PassportID reads barcodeNo through AuthPrefs with no empty check, unlike userId above.
        passportIds.add(AuthPrefs.getStringPref(context, "barcodeNo"))
        endpointProfileUser.addUserAttribute("PassportID", passportIds)
        profile.user = endpointProfileUser
        // The two push flags are endpoint attributes, not user attributes, each sent as "on" or
        // "off".
        profile.addAttribute("RemindPush", Arrays.asList(if (isPush) "on" else "off"))
        profile.addAttribute(
            "CampaignPush",
            Arrays.asList(if (isPushChecked) "on" else "off")
        )
        // One entry for each linked sign-in service, always in this fixed order; an account with
        // no links sends an empty list.
        val restoreSettings: ArrayList<String> = ArrayList()
        if (account.isVelvaZaLinked()) {
            val velvaZaRestoreSettingName = RestoreSetting.VelvaZa.restoreSettingName
            restoreSettings.add(velvaZaRestoreSettingName)
        }
        if (account.isMujiCardLinked()) {
            val muJICardRestoreSettingName = RestoreSetting.MUJICard.restoreSettingName
            restoreSettings.add(muJICardRestoreSettingName)
        }
        if (account.isLineLinked()) {
            val lineRestoreSettingName = RestoreSetting.Line.restoreSettingName
            restoreSettings.add(lineRestoreSettingName)
        }
        if (account.isFacebookLinked()) {
            val facebookRestoreSettingName = RestoreSetting.Facebook.restoreSettingName
            restoreSettings.add(facebookRestoreSettingName)
        }
        if (account.isTwitterLinked()) {
            val twitterRestoreSettingName = RestoreSetting.Twitter.restoreSettingName
            restoreSettings.add(twitterRestoreSettingName)
        }
        if (account.isAppleLinked()) {
            val appleRestoreSettingName = RestoreSetting.Apple.restoreSettingName
            restoreSettings.add(appleRestoreSettingName)
        }
        if (account.isGoogleLinked()) {
            val googleRestoreSettingName = RestoreSetting.Google.restoreSettingName
            restoreSettings.add(googleRestoreSettingName)
        }
        profile.addAttribute("RestoreSetting", restoreSettings)
        val osVersions: ArrayList<String> = ArrayList()
        // No separator is added: release "13" yields "Android13".
        osVersions.add("Android" + Build.VERSION.RELEASE)
        profile.addAttribute("OSversion", osVersions)
        val client: TargetingClient = target as TargetingClient
        // The client's global attributes and metrics are already part of its current endpoint.
        client.updateEndpointProfile(profile)
        NetUtilsKt.logCallerTrace()

        Objects.toString(profile.getAttribute("RemindPush"))
        Objects.toString(profile.getAttribute("CampaignPush"))
        Objects.toString(profile.getAttribute("RestoreSetting"))
        Objects.toString(endpointProfileUser.userAttributes)
        Objects.toString(profile.allAttributes)
        NetUtilsKt.logCallerTrace()
    }

    /**
     * Communication-failure path: besides restoring the modal, it turns the switch off and shows
     * the fixed communication error alert.
     */
    override fun onFailure2(msg: String?) {
        NetUtilsKt.logCallerTrace()
        val callback: SettlementCallback =
            (target as TaggedHandler).target as SettlementCallback
        val settlementSettingsFragment: SettlementSettingsFragment = callback.fragment
        settlementSettingsFragment.setProgressVisible(false)
        settlementSettingsFragment.setModalClosable(true)
        settlementSettingsFragment.setSwitchChecked(false)
        val string: String = DeviceHelper.getString(R.string.error_message_communication)
        settlementSettingsFragment.showAlert(string)
    }

    /**
     * Needs a kind-9 handler, whose target is the FrameMetricsAggregator made by createTargetFor.
     */
    fun removeFrameListener(activity: Activity) {
        // Stops collecting this activity's frame metrics.
        (target as FrameMetricsAggregator).remove(activity)
    }
}
