package app.handler3

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import android.view.MenuItem
import androidx.biometric.FingerprintHelperFragment
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.X_2
import androidx.camera.core.impl.y_2
import androidx.core.app.m_2
import androidx.core.app.n_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.ApiRequest
import app.api.LoadListener
import app.auth2.AuthPrefs
import app.cache.UrlBitmapFetcher
import app.customer.api.CaldaToRepository
import app.customer.api.ServiceGateway
import app.api.ServerListRequest
import app.veldavel.SettlementCallback
import app.viewmodel.BannerAttribute
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.internal.core.PinpointContext
import com.amazonaws.mobileconnectors.pinpoint.targeting.TargetingClient
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfile
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileLocation
import com.amazonaws.mobileconnectors.pinpoint.targeting.endpointProfile.EndpointProfileUser
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.gson.internal.ObjectConstructor
import connection.IdleConnectionPool
import debuglog.DebugLog
import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.model.CampaignBannerInfo
import jp.caldato.core.android.model.CustomerStatus
import jp.caldato.core.android.model.IdentityPreset
import kotlinx.coroutines.withContext
import monitor.MonitorConfig
import monitor.MonitorContext
import navigation.NavigationOptions
import net.velnebex.passport.android.BottomNavListener
import net.velnebex.passport.android.MainActivity
import net.velnebex.passport.android.MainTab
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
import net.velnebex.passport.android.view.viewutil.RestoreSettingType
import org.json.JSONException
import org.json.JSONObject
import parser.StreamParser
import popup.ActionRunnable
import popup.Entry
import popup.MenuBuilder
import popup.MenuCallback
import popup.MenuPresenter
import popup.PopupHelper
import requesttree.FragmentTreeNode
import requesttree.RequestFragment
import resources.ResourceStrings
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import app.account.state.CustomerStatusWithResult
import app.account.state.IdentityPresetOutput
import tasks.TaskScheduler
import widget.MenuHoverListener
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Multi-purpose handler: [kind] selects which behaviour applies and what [target] holds.
 */
class TaggedHandler : X_2, MenuCallback, LoadListener, ObjectConstructor<Any?>, StreamParser, FragmentTreeNode,
    MenuHoverListener {

    /**
     * Kinds that fix the target type: 9 n_2, 14 SharedPreferences, 17 ServerListRequest, 18 and 20
     * CaldaToRepository, 19 ServiceGateway, 21 RequestFragment, 22 SupportRequestManagerFragment,
     * 25 IdleConnectionPool.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kinds not listed in createTargetFor(kind) get ServerListRequest(15).
     */
    constructor(kind: Int) : this(createTargetFor(kind), kind) {

    }

    constructor(kind: Int, flag: Boolean) : this(null, kind) {
    }

    constructor(credentials: TaggedHandler) : this(null, 27) {
    }

    /**
     * Kind 25 holds the connection pool built from the keep-alive duration and its unit.
     */
    constructor(keepAliveDuration: Int, timeUnit: TimeUnit) : this(
        IdleConnectionPool(TaskScheduler.INSTANCE, keepAliveDuration, timeUnit),
        25
    ) {
    }

    constructor(context: Context, kind: Int) : this(createTargetFor(context, kind), kind) {

    }

    override fun onMenuChanged(menu: MenuBuilder?, menuPresenter: MenuPresenter?) {
        val popupHelper: PopupHelper = this.target as PopupHelper
        // Pending hover work for every menu is dropped before the search, so a new hover always
        // replaces the previous one, even when the menu is not found below.
        popupHelper.hoverHandler.removeCallbacksAndMessages(null)
        val showingMenus: ArrayList<*> = popupHelper.showingMenus
        var index: Int = -1
        var position: Int = 0
        val last: Int = showingMenus.size - 1
        // Find the showing menu that owns the hovered item.
        while (true) {
            if (position > last) {
                break
            }
            if (menu === (showingMenus[position] as Entry).menu) {
                index = position
                break
            }
            position++
        }
        // A menu not found among those showing gets no delayed action. Its pending callbacks are
        // already cleared.
        if (index == -1) {
            return
        }

        val nextIndex: Int = index + 1
        // This is the menu shown just after the hovered one, or null when the hovered menu is the
        // last one showing.
        val entry: Entry? = if (nextIndex < showingMenus.size) showingMenus.get(nextIndex) as Entry else null
        // The hovered menu is passed as the token, so onMenuDismissed can cancel this runnable by
        // that same menu. Example: a hover at uptime 10,000 ms fires at 10,200 ms unless it is
        // cancelled first.
        popupHelper.hoverHandler.postAtTime(
            ActionRunnable(this, entry, menuPresenter, menu, 0),
            menu,
            SystemClock.uptimeMillis() + 200
        )
    }

    companion object {
        @JvmField
        var instance: TaggedHandler? = null

        fun createTargetFor(kind: Int): Any {
            when (kind) {
                9 -> return n_2(0)
                17 -> return ServerListRequest(20)
                18 -> return CaldaToRepository(4)
                20 -> return CaldaToRepository(2)
                else -> return ServerListRequest(15)
            }
        }

        /**
         * Kind 14 returns the Firebase app-id preferences. The marker file lives in the no-backup
         * directory, which Android leaves out of backups while ordinary preferences can be
         * restored. A missing marker therefore means any stored preferences came from a restore,
         * and they are wiped once. Every other kind returns BiometricManager, which
         * getSystemService may return as null.
         */
        fun createTargetFor(context: Context, kind: Int): Any? {
            if (kind == 14) {
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences("com.google.android.gms.appid", 0)
                val file: File =
                    File(
                        ContextCompat.getNoBackupFilesDir(context),
                        "com.google.android.gms.appid-no-backup"
                    )
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            val map: Map<String, *> = sharedPreferences.all
                            if (!map.isEmpty()) {
                                // This runs only for the caller whose createNewFile call created
                                // the marker, so the wipe happens at most once per install.
                                // commit() writes synchronously, so the preferences are already
                                // empty on disk when they are returned. If file creation throws
                                // IOException, the preferences are returned untouched.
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
     * Every branch that handles the tap itself returns false. The method returns true only when a
     * listener exists and no branch returned early, including after a caught
     * IllegalArgumentException. It returns false when there is no listener.
     */
    override fun onNavigationItemSelected(
        menuBuilder: MenuBuilder?,
        menuItem: MenuItem
    ): Boolean {
        val navigationView: com.google.android.material.navigation.d_2 =
            target as com.google.android.material.navigation.d_2
        val listener = navigationView.i
        var handled: Boolean = false
        if (listener != null) {
            val mainActivity: MainActivity =
                (listener as BottomNavListener).activity
            val selectedItemId: Int =
                mainActivity.bottomNav.menu.findItem(mainActivity.bottomNav.selectedItemId)
                    .itemId
            // This may be null. In that case none of the type checks below match.
            val fragment: Fragment? =
                (mainActivity.supportFragmentManager.c.f()
                    .get(0) as Fragment).childFragmentManager.x
            // A tap on the tab that is already selected is handled here. The else branch handles
            // switching to a different tab.
            if (selectedItemId == menuItem.itemId) {
                if (fragment is WebFragment) {
                    try {
                        // A web page opened from the search tab is handed to selectTabForFragment
                        // instead of popping the back stack.
                        if (selectedItemId == mainActivity.bottomNav.menu.getItem(MainTab.SEARCH.index).itemId) {
                            MainActivity.selectTabForFragment(mainActivity, fragment)
                            return false
                        }
                        if (selectedItemId == mainActivity.bottomNav.menu.getItem(MainTab.FROM_MUJI.index).itemId || selectedItemId == mainActivity.bottomNav.menu.getItem(
                                MainTab.NET_STORE.index
                            ).itemId || selectedItemId == mainActivity.bottomNav.menu.getItem(MainTab.FAVORITE.index).itemId
                        ) {
                            // The refresh flag is set before the pop below, so the tab it returns
                            // to can see it.
                            mainActivity.needsNavRefresh = true
                        }
                        (mainActivity.supportFragmentManager.findFragmentById(2131363262) as CustomNavHostFragment?)!!.x()
                            .q()
                        return false
                    } catch (e: IllegalArgumentException) {
                        DebugLog.logException(e)
                    }
                } else {
                    if (fragment is CategoryListFragment || fragment is FeatureListFragment || fragment is RecentCategoryListFragment) {
                        MainActivity.selectTabForFragment(mainActivity, fragment)
                        return false
                    }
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
                MujiBaseFragment.needsSearchRefresh = false
                mainActivity.updateCouponBadge()
                // pendingRefresh stops further taps from sending another settings request while it
                // is set.
                if (!mainActivity.pendingRefresh) {
                    mainActivity.pendingRefresh = true
                    val request = ApiRequest(mainActivity.applicationContext, 5)
                    mainActivity.requestManager = request
                    request.listener = mainActivity.settingsListener
                    request.send(false)
                }
                val mujiApplication: MujiApplication =
                    mainActivity.application as MujiApplication
                // While a version update is required, only the dialog is shown. Nothing is
                // navigated, and the method returns true.
                if (mujiApplication.isVersionUpRequired) {
                    mainActivity.showVersionUpDialog()
                } else {
                    if (selectedItemId == mainActivity.bottomNav.menu.getItem(MainTab.MEMBERSHIP_CARD.index).itemId && fragment is MembershipCardFragment) {
                        fragment.onTabLeft(true)
                    }
                    if (menuItem.itemId == mainActivity.bottomNav.menu.getItem(MainTab.FROM_MUJI.index).itemId) {
                        MainActivity.selectedTab = MainTab.FROM_MUJI
                    } else if (menuItem.itemId == mainActivity.bottomNav.menu.getItem(MainTab.NET_STORE.index).itemId) {
                        MainActivity.selectedTab = MainTab.NET_STORE
                    } else if (menuItem.itemId == mainActivity.bottomNav.menu.getItem(
                            MainTab.SEARCH.index
                        ).itemId
                    ) {
                        MainActivity.selectedTab = MainTab.SEARCH
                    } else {
                        // The favorite tab is not navigated here. It dispatches a footer event and
                        // returns before selectedTab, the voice UI or the nav controller are
                        // touched.
                        if (menuItem.itemId == mainActivity.bottomNav.menu.getItem(MainTab.FAVORITE.index).itemId) {
                            MainActivity.dispatchFragmentEvent(
                                mainActivity,
                                FavoriteOrigin.Footer.type
                            )
                            return false
                        } else if (menuItem.itemId == mainActivity.bottomNav.menu.getItem(
                                MainTab.MEMBERSHIP_CARD.index
                            ).itemId
                        ) {
                            MainActivity.selectedTab = MainTab.MEMBERSHIP_CARD
                        }
                    }
                    // The voice UI is updated for the new selectedTab before navigation starts.
                    mainActivity.updateVoiceUiVisibility(MainActivity.selectedTab)
                    try {
                        mainActivity.navController.navigate(
                            menuItem.itemId,
                            null,
                            NavigationOptions(false, false, -1, false, false, -1, -1, -1, -1)
                        )
                        return false
                    } catch (e: IllegalArgumentException) {
                        DebugLog.logException(e)
                    }
                }
            }
            handled = true
        }
        return handled
    }

    suspend fun fetchResult(): Any? {
        return when (kind) {
            19 -> {
                // The identity fetch runs only after the customer status succeeds. Its result,
                // success or failure, is passed through inside the combined success value. The
                // last flag is true when the bank is not registered.
                when (val result = (target as ServiceGateway).fetchCustomerStatus() as ApiResult) {
                    is ApiSuccess -> {
                        val customerStatus = result.value as CustomerStatus
                        val identityResult = (target as ServiceGateway).fetchIdentity(false) as ApiResult
                        ApiSuccess(
                            CustomerStatusWithResult(
                                customerStatus,
                                identityResult,
                                !customerStatus.isBankRegistered()
                            )
                        )
                    }
                    is ApiFailure -> ApiFailure(result.errorCode)
                }
            }
            else -> {
                when (val result = (target as CaldaToRepository).fetchCampaignBanner() as ApiResult) {
                    is ApiSuccess -> {
                        var bitmap: Bitmap? = null
                        val bannerInfo = result.value as CampaignBannerInfo
                        // An empty image URL skips the download and yields a banner with a null
                        // bitmap.
                        if (bannerInfo.bannerImageUrl.isNotEmpty()) {
                            val accessToken = APIHeaders.default().validatedLoginAccessToken()
                            val headers = LinkedHashMap<String, String>()
                            // The Authorization header is added only when a validated login token
                            // exists. Otherwise the image is requested without it.
                            if (accessToken != null) {
                                headers["Authorization"] =
                                    APIHeaders.getTokenWithInformationAdded(
                                        accessToken
                                    )
                            }
                            headers["Accept"] = "image/*"
                            val header = APIHeaders.default().buildHeader(headers.toMap())
                            val bitmapResult = withContext(
                                kotlinx.coroutines.L_2.b,
                                UrlBitmapFetcher(bannerInfo.bannerImageUrl, header)
                            ) as ApiResult
                            when (bitmapResult) {
                                is ApiSuccess ->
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
     * Target must be a no-argument Constructor. InvocationTargetException is unwrapped, so the
     * cause carries what the constructor itself threw. IllegalAccessException becomes an
     * AssertionError rather than a RuntimeException.
     */
    override fun construct(): Any? {
        val constructor: Constructor<*> = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke " + constructor + " with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke " + constructor + " with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    override fun onMenuDismissed(menuBuilder: MenuBuilder?, menuPresenter: MenuPresenter?) {
        (target as PopupHelper).hoverHandler.removeCallbacksAndMessages(menuBuilder)
    }

    override fun onMenuOpened(menuBuilder: MenuBuilder?) {

    }

    override fun onError2(error: Int) {
        DebugLog.trace()
        // Target is another TaggedHandler whose own target is the SettlementCallback. All three
        // settlement callbacks go through these two levels.
        val tagged: TaggedHandler = target as TaggedHandler
        val callback: SettlementCallback = tagged.target as SettlementCallback
        val settlementSettingsFragment: SettlementSettingsFragment = callback.fragment
        // Progress is hidden and buttons are re-enabled before any outcome is handled, so the
        // screen never stays locked.
        settlementSettingsFragment.showProgress(false)
        settlementSettingsFragment.setButtonsEnabled(true)
        SettlementSettingsFragment.handleError(settlementSettingsFragment, error)
    }

    override fun onSuccess(jsonObject: JSONObject) {
        DebugLog.trace()
        val setting: PaySetting = PaySetting(jsonObject)
        val authType: AuthType? = setting.getAuthType()
        // With no auth type yet, the user is sent to choose one after the action is tracked.
        if (authType == null) {
            val settlementSettingsFragment: SettlementSettingsFragment =
                ((target as TaggedHandler).target as SettlementCallback).fragment
            settlementSettingsFragment.showProgress(false)
            settlementSettingsFragment.setButtonsEnabled(true)
            val contextData: ContextData = ContextData()
            contextData.setPageName(settlementSettingsFragment.getString(2131951774))
            val tracker: AnalyticsTracker =
                AnalyticsTracker.getInstance(settlementSettingsFragment.context)
            tracker.trackAction(
                settlementSettingsFragment.getString(2131951700),
                contextData
            )
            settlementSettingsFragment.pushFragment(
                AuthenticationSelectionFragment(),
                "AuthenticationSelectionFragment"
            )
            return
        }
        val settlementSettingsFragment2: SettlementSettingsFragment =
            ((target as TaggedHandler).target as SettlementCallback).fragment
        settlementSettingsFragment2.showProgress(false)
        settlementSettingsFragment2.setButtonsEnabled(true)
        // With no payment method, settings are shown directly. Otherwise the setting is applied
        // first.
        if (setting.getPaymentMethod() != null) {
            SettlementSettingsFragment.applyPaySetting(settlementSettingsFragment2, setting)
            if (settlementSettingsFragment2.isSetupComplete(setting)) {
                SettlementSettingsFragment.showSettings(settlementSettingsFragment2)
            } else {
                // An incomplete setup is marked both on the fragment and in persisted AuthPrefs.
                settlementSettingsFragment2.setPendingSetup(true)
                AuthPrefs.setPendingSetup(settlementSettingsFragment2.context, true)
            }
        } else {
            SettlementSettingsFragment.showSettings(settlementSettingsFragment2)
        }
    }

    override fun p(): y_2? {
        return T_2.f
    }

    @Throws(IOException::class)
    override fun parseJson(inputStream: InputStream): Any? {
        try {
            // JSONException is wrapped so callers only need to handle the IOException declared
            // above.
            return JSONObject((target as ServerListRequest).readString(inputStream))
        } catch (e: JSONException) {
            throw IOException(e)
        }
    }

    suspend fun loadIdentityPreset(identityId: String): Any? {
        // The failure is rebuilt with only its error code. On success the preset is wrapped in an
        // IdentityPresetOutput.
        return when (val result = (target as CaldaToRepository).fetchIdentityPreset(identityId) as ApiResult) {
            is ApiSuccess -> ApiSuccess(
                IdentityPresetOutput(result.value as IdentityPreset)
            )
            is ApiFailure -> ApiFailure(result.errorCode)
        }
    }

    fun setupContext(config: MonitorConfig?) {
        val context: MonitorContext = MonitorContext.getInstance()
        val newConfig: MonitorConfig = MonitorConfig(1)
        (target as TaggedHandler).setupContext(newConfig)
    }

    override fun toString(): String {
        when (kind) {
            // Kinds 21 and 22 append the held fragment, which may be null.
            21 -> return super.toString() + "{fragment=" + (target as RequestFragment?) + "}"
            22 -> return super.toString() + "{fragment=" + (target as SupportRequestManagerFragment?) + "}"
            else -> return super.toString()
        }
    }

    fun onFingerprintError(errMsgId: Int, errString: CharSequence?) {
        val fragment: FingerprintHelperFragment = target as FingerprintHelperFragment
        val handler: Handler = fragment.x.e as Handler
        // Message 3 is always sent. The error callback is forwarded through the fragment's
        // executor only when the check below returns false.
        val message: Message = handler.obtainMessage(3)
        message.sendToTarget()
        if (!android.support.v4.media.session.a_2.n()) {
            fragment.y.execute(androidx.biometric.j_2(this, errMsgId, errString, 0))
        }
    }

    fun updatePinpointProfile(
        context: Context,
        pinpointManager: PinpointManager,
        account: Account?,
        gifts: List<Gift>?,
        isPush: Boolean,
        isPushChecked: Boolean
    ) {
        // With no account nothing is sent, and target stays unchanged.
        if (account == null) {
            return
        }
        // This replaces whatever target held before. Later lines cast it back to TargetingClient.
        target = pinpointManager.c
        val targetingClient: TargetingClient = target as TargetingClient
        val profile: EndpointProfile =
            targetingClient.a()
        profile.e = EndpointProfileLocation(pinpointManager.a)
        val endpointProfileUser: EndpointProfileUser =
            EndpointProfileUser()
        val validContext: Context? = PassportUtils.getValidContext(context)
        // This stays empty when there is no valid context or the stored value is empty.
        var barcodeNo: String = ""
        if (validContext != null) {
            val string =
                PreferenceManager.getDefaultSharedPreferences(validContext)
                    .getString("barcodeNo", "")
            if (string != null && string != "") {
                barcodeNo = string
            }
        }
        endpointProfileUser.a = barcodeNo
        val nicknames: ArrayList<String> = ArrayList()
        nicknames.add(account.getNickname())
        endpointProfileUser.b("ProfileNickname", nicknames)
        val genders: ArrayList<String> = ArrayList()
        if (account.getGender().isNotEmpty()) {
            // Mapping: "1" becomes Male, "2" becomes Female, and any other value, including empty,
            // becomes Unknown.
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
        endpointProfileUser.b("ProfileGender", genders)
        val birthYears: ArrayList<String> = ArrayList()
        val birthMonths: ArrayList<String> = ArrayList()
        val birthDays: ArrayList<String> = ArrayList()
        // A non-empty birthday must have at least six characters, or substring throws. For
        // example, "19900415" gives year "1990", month "04" and day "15". An empty birthday still
        // sends the three attributes as empty lists.
        if (account.getBirthday().isNotEmpty()) {
            birthYears.add(account.getBirthday().substring(0, 4))
            birthMonths.add(account.getBirthday().substring(4, 6))
            birthDays.add(account.getBirthday().substring(6))
        }
        endpointProfileUser.b("ProfileBirthYear", birthYears)
        endpointProfileUser.b("ProfileBirthMonth", birthMonths)
        endpointProfileUser.b("ProfileBirthDay", birthDays)
        val mileTotals: ArrayList<String> = ArrayList()
        mileTotals.add(java.lang.String.valueOf(account.getMileTotal()))
        endpointProfileUser.b("MileTotal", mileTotals)
        val milePushStages: ArrayList<String> = ArrayList()
        milePushStages.add(account.getMilePushStage())
        endpointProfileUser.b("MilePushStage", milePushStages)
        val couponIds: ArrayList<String> = ArrayList()
        if (gifts != null) {
            for (gift: Gift in gifts) {
                couponIds.add(gift.getCouponId())
            }
        }
        endpointProfileUser.b("CouponList", couponIds)
        val unreadNormal: ArrayList<String> = ArrayList()
        unreadNormal.add(java.lang.String.valueOf(account.getUnreadNormalCount()))
        endpointProfileUser.b("UnreadNoticeNormal", unreadNormal)
        val unreadImportant: ArrayList<String> = ArrayList()
        unreadImportant.add(java.lang.String.valueOf(account.getUnreadImportantCount()))
        endpointProfileUser.b("UnreadNoticeImportant", unreadImportant)
        endpointProfileUser.b(
            "FavoriteArticleList",
            AuthPrefs.getStringList(context, "favoriteArticleList")
        )
        val storeNames: ArrayList<String> = ArrayList()
        // Only a non-empty store name is added. Otherwise the attribute is sent as an empty list.
        if (AuthPrefs.getString(context, "lastCheckInStoreName").isNotEmpty()) {
            storeNames.add(AuthPrefs.getString(context, "lastCheckInStoreName"))
        }
        endpointProfileUser.b("LastCheckinStoreName", storeNames)
        val cartFlags: ArrayList<String> = ArrayList()
        // The cart flag is the string "true" or "false", not a count.
        if (MujiApplication.cartItemCount > 0) {
            cartFlags.add("true")
        } else {
            cartFlags.add("false")
        }
        endpointProfileUser.b("ItemsInTheCart", cartFlags)
        val passportIds: ArrayList<String> = ArrayList()
        // PassportID comes from AuthPrefs, while the user id above comes from the default shared
        // preferences.
        passportIds.add(AuthPrefs.getString(context, "barcodeNo"))
        endpointProfileUser.b("PassportID", passportIds)
        profile.h = endpointProfileUser
        profile.b("RemindPush", Arrays.asList(if (isPush) "on" else "off"))
        profile.b(
            "CampaignPush",
            Arrays.asList(if (isPushChecked) "on" else "off")
        )
        val restoreSettings: ArrayList<String> = ArrayList()
        if (account.isVelvaZaLinked()) {
            val velvaZaRestoreSettingName = RestoreSettingType.VelvaZa.restoreSettingName
            restoreSettings.add(velvaZaRestoreSettingName)
        }
        if (account.isMujiCardLinked()) {
            val muJICardRestoreSettingName = RestoreSettingType.MUJICard.restoreSettingName
            restoreSettings.add(muJICardRestoreSettingName)
        }
        if (account.isLineLinked()) {
            val lineRestoreSettingName = RestoreSettingType.Line.restoreSettingName
            restoreSettings.add(lineRestoreSettingName)
        }
        if (account.isFacebookLinked()) {
            val facebookRestoreSettingName = RestoreSettingType.Facebook.restoreSettingName
            restoreSettings.add(facebookRestoreSettingName)
        }
        if (account.isTwitterLinked()) {
            val twitterRestoreSettingName = RestoreSettingType.Twitter.restoreSettingName
            restoreSettings.add(twitterRestoreSettingName)
        }
        if (account.isAppleLinked()) {
            val appleRestoreSettingName = RestoreSettingType.Apple.restoreSettingName
            restoreSettings.add(appleRestoreSettingName)
        }
        if (account.isGoogleLinked()) {
            val googleRestoreSettingName = RestoreSettingType.Google.restoreSettingName
            restoreSettings.add(googleRestoreSettingName)
        }
        profile.b("RestoreSetting", restoreSettings)
        val osVersions: ArrayList<String> = ArrayList()
        // There is no separator. For example, release "13" is sent as "Android13".
        osVersions.add("Android" + Build.VERSION.RELEASE)
        profile.b("OSversion", osVersions)
        val client: TargetingClient = target as TargetingClient
        val globalAttributes = client.b
        // The client's attribute and metric maps are copied onto the profile before it is handed
        // to client.b below.
        if (!globalAttributes.isEmpty()) {
            for (entry in globalAttributes.entries) {
                profile.b(entry.key as String, entry.value as List<String>)
            }
        }
        val globalMetrics = client.c
        if (!globalMetrics.isEmpty()) {
            for (entry in globalMetrics.entries) {
                profile.c(entry.key as String, entry.value as Double)
            }
        }
        client.b(profile)
        DebugLog.trace()

        val pinpointContext: PinpointContext = profile.a
        pinpointContext.n.d()
        DebugLog.trace()

        val endpointProfileLocation = profile.e
        val locationValue = endpointProfileLocation.a
        DebugLog.trace()

        val endpointProfileUser2 = profile.h
        val userId = endpointProfileUser2.a
        DebugLog.trace()

        pinpointContext.n.e()
        DebugLog.trace()

        profile.d()
        DebugLog.trace()

        val map = profile.b
        Objects.toString(map["RemindPush"] as List<*>?)
        DebugLog.trace()

        Objects.toString(map["CampaignPush"] as List<*>?)
        DebugLog.trace()

        Objects.toString(map["RestoreSetting"] as List<*>?)
        DebugLog.trace()

        Objects.toString(endpointProfileUser.b)
        DebugLog.trace()

        Objects.toString(Collections.unmodifiableMap(map))
        DebugLog.trace()
    }

    override fun onFailure2(msg: String?) {
        DebugLog.trace()
        val callback: SettlementCallback =
            (target as TaggedHandler).target as SettlementCallback
        val settlementSettingsFragment: SettlementSettingsFragment = callback.fragment
        settlementSettingsFragment.showProgress(false)
        settlementSettingsFragment.setButtonsEnabled(true)
        settlementSettingsFragment.resetState()
        val string: String = ResourceStrings.get(2131951871)
        settlementSettingsFragment.showErrorMessage(string)
    }

    fun removeFrameListener(activity: Activity) {
        val frameMetrics: n_2 = target as n_2
        val activities: ArrayList<Any?> = frameMetrics.c as ArrayList<Any?>
        val iterator: Iterator<*> = activities.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val next: WeakReference<*> =
                iterator.next() as WeakReference<*>
            if (next.get() === activity) {
                // The loop breaks right after removal. Continuing to iterate after changing the
                // list would throw ConcurrentModificationException. Only the first reference to
                // this activity is removed.
                activities.remove(next)
                break
            }
        }
        // The frame-metrics listener is removed from the window whether or not the activity was
        // found in the list.
        activity.getWindow()
            .removeOnFrameMetricsAvailableListener(frameMetrics.d_3 as m_2?)
    }
}
