/*
 * One class fills several unrelated callback and helper roles, and the kind value picks which role
 * an instance has. The roles cover the shop-search map list, account restore with analytics user
 * properties, SSE reconnection, URL host whitelisting, SDK client settings and analytics log
 * posting. The types held in primary and secondary change with that role. Only onSuccess, onError2
 * and onFailure2 branch on kind. Every other method just casts primary or secondary to the type it
 * needs, so calling a method on a holder built for another role throws ClassCastException. The
 * companion's analyticsServerName is cached once and shared by every instance.
 */
package app.callback

import app.auth.FetchAnalyticsDomain
import app.api.ItemListener
import app.api.LoadListener
import app.api.PagedListLoader
import app.api.ServerListRequest
import app.concurrent.NetUtilsKt
import app.storage.SecurePreferences
import app.storage.StorageKey
import android.location.Location
import android.view.View
import android.webkit.WebStorage
import androidx.fragment.app.Fragment
import app.api.FinishListener
import client.ClientInfo
import clientinfo.ClientInfoFailure
import clientinfo.ClientInfoResult
import clientinfo.ClientInfoResults
import clientinfo.ClientInfoSuccess
import clientinfo.ClientSetting
import clientinfo.SettingLoadError
import clientinfo.SettingLoaded
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import app.caldato.SdkErrorType
import app.caldato.support.NetworkUtils
import app.payment.ChargeEventData
import app.payment.ChargeEventType
import app.payment.ChargeSessionManager
import app.payment.ErrorMapper
import app.sse.SseClient
import app.sse.SseRequest
import app.sse.TransportHandler
import clientinfo.SettingLoadResult
import jp.caldato.core.android.data.exception.ApiException
import handlers.EventDataHandler
import http.PostRequest
import net.jalvovia.result.HttpConfig
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URI
import java.net.URL
import java.util.Collections
import java.util.regex.Pattern
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.AnalyticsInfoResponse
import jp.caldato.core.android.data.network.Response
import jp.caldato.sdk.android.data.network.AnalyticsRequest
import jp.caldato.sdk.android.data.network.LogApiHeader
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import net.velnebex.passport.android.ModalActivity
import net.velnebex.passport.android.R
import net.velnebex.passport.android.common.MujiApplication
import net.velnebex.passport.android.dialog.AlertDialogFragment
import net.velnebex.passport.android.fragment.common.MujiBaseFragment
import net.velnebex.passport.android.fragment.other.RestoreIDFragment
import net.velnebex.passport.android.model.Account
import net.velnebex.passport.android.model.Shop
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment
import org.json.JSONException
import org.json.JSONObject
import parsing.ServerEventParser
import polling.ReconnectBlock
import app.result.ApiFailure
import app.result.ApiSuccess
import app.result.ApiResult
import app.account.state.BalanceOutput
import app.account.state.WalletRepository
import sdkconfig.SdkHelper
import app.auth2.AuthPrefs
import app.handler3.AdobeAnalyticsTracker
import ui.bankaccount.PrefsUtil
import whitelist.WhitelistDomains

// kind によって primary / secondary の中身と各メソッドの役割が切り替わる
@Suppress("UNCHECKED_CAST")
class ClientCallbackHolder(
    var kind: Int,
    var primary: Any?,
    @JvmField var secondary: Any?
) :
    LoadListener,
    ItemListener,
    ErrorMapper
{

    // Both slots start null and the flag is ignored, so the instance holds nothing until a caller
    // assigns primary and secondary.
    constructor(kind: Int, z: Boolean) : this(kind, null, null)

    // The arguments are passed on crosswise, so the value given as primary ends up in secondary
    // and the other way round.
    constructor(kind: Int, primary: Any?, secondary: Any?, z: Boolean) : this(kind, secondary, primary)

    // Kind 12 gets an APIService in primary and a LogApiHeader in secondary, which postLogsStart
    // and postLogEvent read back. Every other kind leaves both slots null.
    constructor(kind: Int) : this(kind, null, null) {

        when (kind) {
            12 -> {
                val apiService = APIService.default()
                val apiHeader = LogApiHeader()
                primary = apiService
                secondary = apiHeader
            }
        }
    }

    // Builds the kind-9 settings holder. If bit 0 of mask is set, a new SecurePreferences replaces
    // the given one, so null is acceptable there. Otherwise the passed value is stored as is.
    constructor(preferenceManager: SecurePreferences?, mask: Int) : this(
        9,
        if ((mask and 1) != 0) SecurePreferences() else preferenceManager,
        SdkHelper(6)
    )

    // If bit 0 of mask is set, this builds its own kind-9 settings holder, passing mask 3 so that
    // fresh SecurePreferences are used. Otherwise the given holder must be non-null, or the `!!`
    // throws. Both host arrays are spread into new ArrayLists, so addHost can grow the list
    // without touching the shared arrays.
    constructor(sdkClientInfoRepository: ClientCallbackHolder?, mask: Int) : this(
        if ((mask and 1) != 0) ClientCallbackHolder(null as SecurePreferences?, 3) else sdkClientInfoRepository!!,
        arrayListOf(*WhitelistDomains.hosts),
        arrayListOf(*WhitelistDomains.backwardHosts)
    )

    // Builds the kind-23 whitelist. Primary holds exact host names and secondary holds allowed
    // suffixes, as isAllowedUrl expects.
    constructor(
        sdkClientInfoRepository: ClientCallbackHolder,
        whitelist: ArrayList<String>,
        whitelistBackward: ArrayList<String>
    ) : this(23, whitelist, whitelistBackward) {
        // Adds the API host from the settings holder's client info to the exact-match list. This
        // makes the configured API server allowed even when it is absent from the static lists.
        addHost(ClientInfoResults.unwrap(sdkClientInfoRepository.loadClientInfo()).apiHost)
    }

    // Kind 4 wraps an SSE client in secondary for onFailure, which casts it back to SseClient. The
    // empty string in primary is never read by these methods.
    constructor(client: SseClient) : this(4, "", client)

    companion object {
        // Cached analytics server host, shared by all instances. buildLogUrl fills it on first
        // need and reuses it on later calls.
        @JvmField
        var analyticsServerName: String? = null

    }

    // Shop-search completion path: it ends the list request's loading state, then always shows the
    // communication-error dialog. It also turns off the activity's loading indicator when the host
    // is a ModalActivity.
    override fun onFinish() {
        NetUtilsKt.logCallerTrace()
        (primary as ServerListRequest).finishLoad()
        val shopSearchMapFragment: Fragment = secondary as ShopSearchMapFragment

        val progressDialogFragment = AlertDialogFragment.newInstance(
            shopSearchMapFragment, 1, null, null, shopSearchMapFragment.getString(
                R.string.error_message_communication
            ), false
        )
        progressDialogFragment.showDialog(shopSearchMapFragment.fragmentManager)
        if (shopSearchMapFragment.activity != null) {
            if (shopSearchMapFragment.activity is ModalActivity) {
                (shopSearchMapFragment.activity as ModalActivity).setLoadingVisible(false)
            }
        }
    }

    // ErrorMapper implementation that turns a failed network Response into an ApiException by
    // delegating to NetworkUtils. buildLogUrl passes this instance to NetworkUtils.sendResult.
    override fun toException(response: Response<*>): ApiException {
        return NetworkUtils.toApiException(response)
    }

    // For kind 26, any error status is treated as a success with no body, so the finish listener
    // still runs. Every other kind expects a RestoreIDFragment in secondary.
    override fun onError2(status: Int) {
        when (kind) {
            26 -> onSuccess(null)
            else -> {
                NetUtilsKt.logCallerTrace()

                val restoreIDFragment = secondary as RestoreIDFragment
                // Statuses 201 and 205 share the same-account dialog and 203 gets the mismatch
                // dialog. These dialog branches leave the progress indicator alone; only the
                // fallback branch hides it.
                when (status) {
                    201, 205 -> {
                        val apiErrorDialog = AlertDialogFragment.newInstance(
                            restoreIDFragment,
                            3,
                            null,
                            restoreIDFragment.getString(R.string.restore_error_title),
                            restoreIDFragment.getString(R.string.restore_error_same_account_message),
                            false
                        )
                        apiErrorDialog.showDialog(restoreIDFragment.fragmentManager)
                    }

                    203 -> {
                        val apiErrorDialog = AlertDialogFragment.newInstance(
                            restoreIDFragment,
                            3,
                            null,
                            restoreIDFragment.getString(R.string.restore_error_mismatch_title),
                            restoreIDFragment.getString(R.string.restore_error_mismatch_message),
                            false
                        )
                        apiErrorDialog.showDialog(restoreIDFragment.fragmentManager)
                    }

                    else -> {
                        restoreIDFragment.showErrorDialog(
                            restoreIDFragment.getString(R.string.restore_error_title),
                            restoreIDFragment.getString(R.string.restore_error_message),
                            null
                        )
                        restoreIDFragment.setProgressVisible(false)
                    }
                }
            }
        }
    }

    // Mirrors onError2. Kind 26 finishes through onSuccess(null), and other kinds show the generic
    // restore error and hide progress.
    override fun onFailure2(message: String?) {
        when (kind) {
            26 -> onSuccess(null)
            else -> {
                NetUtilsKt.logCallerTrace()
                val restoreIDFragment = secondary as RestoreIDFragment
                restoreIDFragment.showErrorDialog(
                    restoreIDFragment.getString(R.string.restore_error_title),
                    restoreIDFragment.getString(R.string.restore_error_message),
                    null
                )
                restoreIDFragment.setProgressVisible(false)
            }
        }
    }

    override fun onSuccess(jsonObject: JSONObject?) {
        when (kind) {
            // Kind 2 handles shop-search results. It measures each shop's distance from the
            // fragment's current position, formats the distance for display, sorts the list, fills
            // the list adapter and rebuilds the map markers.
            2 -> {
                NetUtilsKt.logCallerTrace()

                val shopListRequest = (primary as ServerListRequest)
                shopListRequest.finishLoad()
                // The same list object is stored in mapFragment.shops, so the in-place sort below
                // also reorders the fragment's shops. The marker loop later reads that sorted
                // list.
                val list = shopListRequest.getItems() as MutableList<Shop>?
                val mapFragment = secondary as ShopSearchMapFragment
                mapFragment.shops = list

                if (list != null && list.size != 0) {
                    for (shop: Shop in list) {
                        // Location.distanceBetween writes the metres into index 0. The other
                        // indices receive bearings, which are not used here.
                        val distanceResult = FloatArray(3)
                        Location.distanceBetween(
                            mapFragment.currentLatitude,
                            mapFragment.currentLongitude,
                            shop.getLatLng().latitude,
                            shop.getLatLng().longitude,
                            distanceResult
                        )
                        shop.setDistanceFromCurrentLocation(distanceResult[0])

                        val distanceFromShop = shop.getDistanceFromCurrentLocation()
                        // At 1000 m or more the value is shown in km with one decimal. For
                        // example, 1234.5 m becomes 1.2345, rounds HALF_UP to 1.2 and shows as
                        // "1.2". 1000 m becomes 1.0, and stripTrailingZeros plus toPlainString
                        // give "1" rather than "1.0".
                        shop.setDisplayDistance(if (1000.0f <= distanceFromShop) { // 1km以上
                            // Going through the Float's string form gives the shortest decimal
                            // text of the float, instead of the longer binary expansion that a
                            // direct widening to Double would produce.
                            BigDecimal.valueOf(distanceFromShop.toString().toDouble() / 1000.0)
                                .setScale(1, RoundingMode.HALF_UP) // 小数点以下1位で四捨五入
                                .stripTrailingZeros() // 0省略
                                .toPlainString() + MujiApplication.instance.getString(R.string.distance_unit_km)
                        } else { // 1000m未満
                            // Below 1000 m the metres are rounded HALF_UP to a whole number. For
                            // example, 456.5 shows as "457".
                            BigDecimal(distanceFromShop.toString())
                                .setScale(0, RoundingMode.HALF_UP) // 小数点以下を四捨五入
                                .toString() + MujiApplication.instance.getString(R.string.distance_unit_m)
                        })
                    }

                    // 店舗一覧を表示
                    Collections.sort(list, compareBy<Shop> { it.getDistanceFromCurrentLocation() })
                    // The list view is shown only when there is at least one shop. A null or empty
                    // result hides it instead.
                    mapFragment.shopList.visibility = View.VISIBLE
                    mapFragment.shopList.setHasFixedSize(false)
                    val shopListAdapter = mapFragment.shopAdapter
                    shopListAdapter.items = list
                    shopListAdapter.notifyDataSetChanged()
                } else {
                    mapFragment.shopList.visibility = View.GONE
                }

                // Markers are rebuilt only when the map is ready. The old markers and both lookup
                // maps are cleared first, so no stale shop stays reachable by position.
                val googleMap = mapFragment.googleMap
                if (googleMap != null) {
                    // マーカーを消す
                    googleMap.clear()
                    // マーカーを受け取るHashMapを消去
                    val markerMap = mapFragment.shopMarkers as MutableMap<String, Any?>
                    markerMap.clear()
                    // 店舗情報を取ってくるHashMapを消去
                    val shopMap = mapFragment.shopsByPosition as MutableMap<String, Any?>
                    shopMap.clear()

                    val shopList = mapFragment.shops
                    if (shopList != null && shopList.size != 0) {
                        val resizedBitmap: BitmapDescriptor =
                            BitmapDescriptorFactory.fromResource(R.drawable.map_marker)
                        for (shop: Shop in mapFragment.shops as List<Shop>) {
                            // The key is the latitude string followed by the longitude string. Two
                            // shops at identical coordinates share a key, so the later shop
                            // overwrites the earlier one in both maps.
                            val key: String = shop.getLatLng().latitude.toString() +
                                shop.getLatLng().longitude.toString()

                            val options = MarkerOptions()
                            options.position(shop.getLatLng())
                            options.title(shop.getShopName())
                            options.snippet(shop.getShopUrl())
                            options.icon(resizedBitmap)

                            // Marker and shop are stored under the same key, which lets a marker's
                            // position be traced back to its Shop.
                            markerMap[key] = mapFragment.googleMap.addMarker(options)
                            shopMap[key] = shop
                        }
                    }
                }

                // インジケーター停止
                if (mapFragment.activity != null) {
                    // The loading indicator is cleared only for a ModalActivity host. Any other
                    // activity keeps whatever indicator it shows.
                    if (mapFragment.activity is ModalActivity) {
                        (mapFragment.activity as ModalActivity).setLoadingVisible(false)
                    }
                }
            }

            // Kind 26 copies the account's linkage flag ("1" or "0") and its total mile count into
            // Firebase user properties. The `!!` on context throws if the fragment has no context.
            26 -> {
                if (jsonObject != null) {
                    val instance = FirebaseAnalytics.getInstance((secondary as MujiBaseFragment).context!!)
                    val account = Account(jsonObject)
                    // The finish listener in primary is called whether or not a body arrived,
                    // which also covers the error paths routed here with null.
                    instance.setUserProperty("link_net_store", if (account.isVelvaZaLinked()) "1" else "0")
                    instance.setUserProperty("total_mile", account.getTotalMile().toString())
                    account.isVelvaZaLinked()
                    NetUtilsKt.logCallerTrace()
                    NetUtilsKt.logCallerTrace()
                }
                (primary as FinishListener).onFinish()
            }

            else -> {
                // Any other kind completes an ID restore. It wipes WebView storage, stores the
                // returned barcode number and app auth key, removes cached per-account preferences
                // and resets auth state. It then re-identifies the user to the Adobe tracker.
                val restoreIDFragment = secondary as RestoreIDFragment
                NetUtilsKt.logCallerTrace()

                try {
                    restoreIDFragment.setProgressVisible(false)
                    val instance = WebStorage.getInstance()
                    instance.deleteAllData()

                    // barcodeNo is read and stored before app_auth_key. If only the second key is
                    // missing, the new barcode number is already saved when the JSONException
                    // moves control to the catch.
                    PrefsUtil.putString(
                        restoreIDFragment.activity,
                        "barcodeNo", jsonObject!!.getString("barcodeNo"))
                    AuthPrefs.setAppAuthKey(
                        restoreIDFragment.activity,
                        jsonObject.getString("app_auth_key"))
                    AuthPrefs.removePref(
                        restoreIDFragment.activity,
                        "checkinShops")
                    AuthPrefs.removePref(
                        restoreIDFragment.activity,
                        "last_date_get_general_list")
                    AuthPrefs.removePref(
                        restoreIDFragment.context,
                        "customerCode")
                    // Auth state is cleared after the new auth key is written, and the auto-login
                    // date is reset to null. Keep this order when adding steps.
                    AuthPrefs.clearAuthState(restoreIDFragment.activity)
                    PrefsUtil.putString(
                        MujiApplication.instance, "auto_login_last_date", null)
                    AdobeAnalyticsTracker.create(restoreIDFragment.context)
                    // The tracker identity is read back from AuthPrefs, not from the JSON, so it
                    // reflects whatever is stored under barcodeNo there.
                    AdobeAnalyticsTracker.identifyUser(
                        AuthPrefs.getStringPref(
                            restoreIDFragment.context,
                            "barcodeNo"
                        )
                    )

                } catch (e: JSONException) {
                    // Only JSONException is handled here. It is logged, and the user gets the
                    // generic restore error with progress hidden.
                    NetUtilsKt.logException(e)
                    restoreIDFragment.showErrorDialog(
                        restoreIDFragment.getString(R.string.restore_error_title),
                        restoreIDFragment.getString(R.string.restore_error_message),
                        null
                    )
                    restoreIDFragment.setProgressVisible(false)
                }
            }
        }
    }

    // SSE failure path. It first publishes an ERROR charge event, then either schedules one
    // reconnect or tears the transport down.
    fun onFailure(call: TransportHandler, e: IOException) {
        val client = secondary as SseClient
        ChargeSessionManager.eventState.postValue(ChargeEventData(ChargeEventType.ERROR, null))

        // Labelled block so an interrupted sleep can jump straight to the teardown below without
        // launching a reconnect.
        run retry@{
            // A reconnect is attempted only while a transport handler exists, the thread is not
            // interrupted and the handler is not paused. Any other state falls through to
            // teardown.
            if (client.transportHandler != null && !Thread.currentThread().isInterrupted) {
                val current = client.transportHandler
                if (current == null || !current.paused) {
                    // A fresh handler for the same request is installed before the wait. A pause
                    // set on client.transportHandler during the sleep is then seen by the second
                    // check.
                    client.transportHandler = TransportHandler(client.request)
                    try {
                        // Waits timeoutMillis before reconnecting. An interrupt here throws
                        // InterruptedException, which Java raises with the thread's interrupt flag
                        // already cleared, and the catch leaves the block.
                        Thread.sleep(client.timeoutMillis)
                    } catch (e2: InterruptedException) {
                        return@retry
                    }
                    if (!Thread.currentThread().isInterrupted) {
                        val next = client.transportHandler
                        // Rechecked after the sleep, because the handler may have been paused or
                        // removed while this thread waited.
                        if (next == null || !next.paused) {
                            // 再接続をコルーチンで開始する
                            val block = ReconnectBlock(client)
                            // Uses the client's IO dispatcher. If that context carries no
                            // ContinuationInterceptor, Dispatchers.Default is added so the
                            // coroutine has a dispatcher.
                            var context: CoroutineContext = client.ioDispatcher
                            if (context[ContinuationInterceptor] == null) {
                                context = context + kotlinx.coroutines.Dispatchers.Default
                            }
                            @Suppress("UNCHECKED_CAST")
                            kotlinx.coroutines.CoroutineScope(context).launch(block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                            // Returns so the teardown below is skipped and the new handler stays
                            // active for the launched reconnect.
                            return
                        }
                    }
                }
            }
        }

        // Teardown marks any current handler paused and then drops it. Later failures therefore
        // see a null handler and do not retry.
        client.transportHandler?.paused = true
        client.transportHandler = null
    }

    // Classifies one SSE line and forwards it to the event handler as an (event, data) pair.
    // Exactly one of the two is filled, or both are empty.
    fun onResponse(call: TransportHandler, str: String) {
        val callback = EventDataHandler(this, 1)
        if (str.length != 0) {
            // The prefix match is case-sensitive. An "event" line passes its extracted value as
            // the first argument, and a "data" line passes it as the second.
            if (str.startsWith("event", false)) {
                callback.invoke(ServerEventParser.extractValue(str), "")
                return
            }
            if (str.startsWith("data", false)) {
                callback.invoke("", ServerEventParser.extractValue(str))
                return
            }
        }
        // Empty lines and lines with any other prefix reach the handler as two empty strings.
        callback.invoke("", "")
    }

    // Throws MalformedURLException on an unparsable string. An empty host is skipped.
    fun addHost(urlString: String) {
        val url = URL(urlString)
        val host = url.host
        if (host.length > 0) {
            val host1 = url.host
            val hosts = primary as MutableList<String>
            // Adds the host only if it is not already listed, so repeated calls keep the list free
            // of duplicates.
            if (!hosts.contains(host1)) {
                hosts.add(url.host)
            }
        }
    }

    // A URL is allowed if it starts with about:blank, if its host ends with any suffix in
    // secondary, or if its host exactly matches an entry in primary.
    fun isAllowedUrl(urlString: String): Boolean {
        if (urlString.startsWith("about:blank", false)) {
            return true
        }
        // URI throws URISyntaxException on malformed input. Relative or opaque URIs give a null
        // host and are rejected below.
        val uri = URI(urlString)
        val host = uri.host
        if (host != null && host.length != 0) {
            // The suffix test is a plain string comparison with no dot boundary. Suffixes are
            // checked before the exact-host list.
            for (suffix in secondary as List<String>) {
                val host1 = uri.host
                if (host1.endsWith(suffix)) {
                    return true
                }
            }
            return (primary as List<String>).contains(uri.host)
        }
        return false
    }

    // Same UI handling as onFinish: the request is finished, the communication error is shown and
    // the ModalActivity loading indicator is hidden.
    override fun onLoadFailed(loader: PagedListLoader) {
        NetUtilsKt.logCallerTrace()

        val shopListRequest = (primary as ServerListRequest)
        shopListRequest.finishLoad()

        val map: Fragment = secondary as ShopSearchMapFragment
        val progressDialogFragment = AlertDialogFragment.newInstance(
            map,
            1, null, null, map.getString(
                R.string.error_message_communication
            ), false
        )
        progressDialogFragment.showDialog(map.fragmentManager)
        if (map.activity != null) {
            if (map.activity is ModalActivity) {
                (map.activity as ModalActivity).setLoadingVisible(false)
            }
        }

    }

    /** The bank-account charge screens' load (balance, accounts, fee-free data): the wallet repository's. */
    suspend fun load(refresh: Boolean): ApiResult<BalanceOutput> = WalletRepository().load(refresh)

    /** Kind 9: the SDK client settings (the host app's coin_plus.json), as loadClientInfo reads them. */
    fun buildClientSettings(): ClientInfoResult = loadClientInfo()

    // Posts a start log with an empty body. The post is skipped entirely when buildLogUrl cannot
    // resolve a URL.
    suspend fun postLogsStart() {
        val url = buildLogUrl("/logs/start")
        if (url != null) {
            val header = (secondary as LogApiHeader).buildHeader()
            // The PostRequest is passed as the block to run on Dispatchers.IO, together with the
            // header built from the LogApiHeader in secondary.
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.IO,
                PostRequest("", url, HttpConfig(), header, null)
            )
        }
    }

    suspend fun postLogEvent(request: AnalyticsRequest) {
        val url = buildLogUrl("/logs/event")
        if (url != null) {
            val header = (secondary as LogApiHeader).buildHeader()
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.IO,
                PostRequest(request, url, HttpConfig(), header, null)
            )
        }
    }

    suspend fun buildLogUrl(path: String): URL? {
        val serverName = analyticsServerName
        // Only a missing or empty cached host triggers the network lookup. Once a name is cached,
        // every later call skips it.
        if (serverName == null || serverName.length == 0) {
            val result = NetworkUtils.sendResult(this) { FetchAnalyticsDomain(this)() }

            if (result is ApiSuccess<*>) {
                // A successful lookup with no value yields no URL. An ApiFailure also yields none,
                // so callers then skip posting.
                val data = result.value ?: return null
                analyticsServerName = (data as AnalyticsInfoResponse).analyticsServerName
            } else if (result is ApiFailure) {
                return null
            }
        }
        return URL("https://" + analyticsServerName + path)
    }

    // Reads the client settings asset, validates it, and combines it with the stored foreign
    // unique key into a ClientInfo or a typed failure.
    fun loadClientInfo(): ClientInfoResult {
        val sdkHelper = secondary as SdkHelper

        val loadResult: SettingLoadResult = run {
            val clientId: String
            val apiDomain: String
            val authDomain: String
            val sseDomain: String
            val storeCodeConfigurationResult: ClientSetting
            // Any exception while opening or parsing the asset, including a missing "client"
            // object or a missing required key, becomes JSON_LOAD_ERROR.
            try {
                val resources = sdkHelper.context.resources
                val inputStream = resources.assets.open("coin_plus.json")
                val reader = InputStreamReader(inputStream)
                // use closes the reader, and with it the asset stream, even if readText throws.
                val settingJson = BufferedReader(reader).use { it.readText() }
                val jsonObject = JSONObject(settingJson).getJSONObject("client")
                clientId = jsonObject.getString("client_id")
                apiDomain = jsonObject.getString("api_domain")
                authDomain = jsonObject.getString("auth_domain")
                sseDomain = jsonObject.getString("sse_domain")
                // optBoolean gives false when the flag is absent, so older settings files still
                // load.
                val cashRegisterChargeAvailable = jsonObject.optBoolean("cash_register_charge_available")
                storeCodeConfigurationResult = ClientSetting(
                    clientId,
                    apiDomain,
                    authDomain,
                    sseDomain,
                    cashRegisterChargeAvailable
                )
            } catch (t: Exception) {
                return@run SettingLoadError(SdkErrorType.JSON_LOAD_ERROR)
            }

            // The checks run in a fixed order and the first failure wins. The client ID must be
            // exactly five digits: "01234" passes, while "1234" or "12a45" gives
            // CLIENT_ID_ERROR_INVALID. Empty gives NOT_SET.
            val clientIdResult = clientId.isNotEmpty()
            val clientIdPatternResult = if (clientIdResult) {
                val clientIdPattern = Pattern.compile("^[0-9]{5}$")
                clientIdPattern.matcher(clientId).matches()
            } else {
                false
            }
            val apiDomainResult = apiDomain.isNotEmpty()
            // Each domain is format-checked only when it is non-empty, so an empty domain reports
            // NOT_SET rather than INVALID.
            val apiDomainRegexResult = apiDomainResult && SdkHelper.isValidDomain(apiDomain)
            val authDomainResult = authDomain.isNotEmpty()
            val authDomainRegexResult = authDomainResult && SdkHelper.isValidDomain(authDomain)
            val sseDomainResult = sseDomain.isNotEmpty()
            val sseDomainRegexResult = sseDomainResult && SdkHelper.isValidDomain(sseDomain)

            // Error precedence is client ID, then API domain, then auth domain, then SSE domain.
            // Within each, the not-set error comes before the invalid error.
            val error: SdkErrorType? = when {
                !clientIdResult -> SdkErrorType.CLIENT_ID_ERROR_NOT_SET
                !clientIdPatternResult -> SdkErrorType.CLIENT_ID_ERROR_INVALID
                !apiDomainResult -> SdkErrorType.API_DOMAIN_ERROR_NOT_SET
                !apiDomainRegexResult -> SdkErrorType.API_DOMAIN_ERROR_INVALID
                !authDomainResult -> SdkErrorType.AUTH_DOMAIN_ERROR_NOT_SET
                !authDomainRegexResult -> SdkErrorType.AUTH_DOMAIN_ERROR_INVALID
                !sseDomainResult -> SdkErrorType.SSE_DOMAIN_ERROR_NOT_SET
                !sseDomainRegexResult -> SdkErrorType.SSE_DOMAIN_ERROR_INVALID
                else -> null
            }
            if (error == null) {
                SettingLoaded(storeCodeConfigurationResult)
            } else {
                SettingLoadError(error)
            }
        }

        val result: ClientInfoResult = when (loadResult) {
            is SettingLoaded -> {
                val setting = loadResult.setting
                val apiHost = "https://" + setting.apiDomain
                val authHost = "https://" + setting.authDomain
                val sdkAppServerHost = "https://" + setting.sseDomain
                // primary must hold the SecurePreferences set up by the kind-9 constructors.
                val foreignUniqueKey = (primary as SecurePreferences).readString(StorageKey.FOREIGN_UNIQUE_KEY)
                val isValidKey: Boolean
                if (foreignUniqueKey != null) {
                    // A stored key is valid only if it has at most 256 characters drawn from ASCII
                    // letters, digits and punctuation, with no spaces. The empty string also
                    // matches.
                    val pattern = Pattern.compile("^[a-zA-Z0-9!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~$]*$")
                    isValidKey = pattern.matcher(foreignUniqueKey).matches() && foreignUniqueKey.length <= 256
                } else {
                    isValidKey = true
                }
                // A missing key counts as valid but yields an empty token. An invalid key also
                // yields an empty token, with isValidKey false, so callers can tell the two cases
                // apart.
                val clientToken = if (!isValidKey || foreignUniqueKey == null) "" else foreignUniqueKey
                ClientInfoSuccess(
                    ClientInfo(
                        setting.clientId,
                        apiHost,
                        authHost,
                        sdkAppServerHost,
                        clientToken,
                        isValidKey,
                        setting.cashRegisterChargeAvailable
                    )
                )
            }
            is SettingLoadError -> ClientInfoFailure(loadResult.error)
        }
        return result
    }
}
