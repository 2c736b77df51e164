package app.callback

import actionmode.ActionModeHandle
import actionmode.ModeCallback
import analytics.FetchAnalyticsInfo
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebStorage
import androidx.camera.core.impl.W_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.F_2
import api.FinishListener
import api.RequestError
import api.RequestListener
import api.ResponseListener
import api.RestoreTarget
import api.ShopListRequest
import appcore.AppInstance
import bridges.ListenerBridge
import buttons.DialogButtons
import bytes.Buffer
import bytes.ByteString
import checks.Preconditions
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
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import compat.AnimatorListenerBridge
import compat.CompatDelegate
import compat.TextJoin
import completion.CompletionCallback
import connection.ConnectionEvent
import connection.ConnectionState
import connection.ConnectionStateNotifier
import connection.ErrorConverter
import encoding.EncodeOptions
import encoding.EncodeStrategy
import encoding.ResourceEncoder
import engine.InstallationEntryBuilder
import engine.Resource
import errors.SdkConfigError
import framing.ErrorCode
import handlers.EventDataHandler
import http.PostRequest
import http.RequestOptions
import http2.Settings
import insets.PaddingInsetsListener
import insets.RelativePadding
import installations.PersistedInstallationEntry
import installations.RegistrationStatus
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.RandomAccessFile
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URI
import java.net.URL
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.EnumMap
import java.util.IdentityHashMap
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import jobs.JobHandlerMapper
import jobs.SharedRepository
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.AnalyticsInfoResponse
import jp.caldato.core.android.data.network.Response
import jp.caldato.sdk.android.data.network.AnalyticsRequest
import jp.caldato.sdk.android.data.network.LogApiHeader
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.LazyStandaloneCoroutine
import kotlinx.coroutines.StandaloneCoroutine
import listeners.TaskListenerHolder
import logging.DebugLog
import menu.MenuModel
import net.velnebex.passport.android.ModalActivity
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
import polling.LongPollingCall
import polling.LongPollingClient
import polling.ReconnectBlock
import pool.BitmapPool
import preferences.PreferenceKey
import preferences.PreferenceManager
import requests.ApiCalls
import results.ApiFailure
import results.ApiSuccess
import rpc.AttributeKey
import rpc.Attributes
import rpc.ManagedRunnable
import sdkconfig.SdkHelper
import sorting.SortComparator
import storage.PreferenceStore
import tasks.PendingTask
import tracking.UserTracking
import transport.ClientTransport
import transport.Direction
import transport.SettingName
import viewcompat.InsetsListener
import viewcompat.InsetsRequester
import viewcompat.ViewAnimations
import viewcompat.WindowInsetsWrapper
import web.RequestUrl
import whitelist.WhitelistDomains
import wrappers.Wrapper

// kind によって primary / secondary の中身と各メソッドの役割が切り替わる
@Suppress("UNCHECKED_CAST")
class ClientCallbackHolder(
    var kind: Int,
    var primary: Any?,
    var secondary: Any?
) :
    ResourceEncoder<Any>,
    DecodeCallbacks,
    ResponseListener,
    InsetsListener,
    ErrorConverter,
    ObjectConstructor<Any?>,
    ModeCallback,
    RequestListener
{

    constructor(kind: Int, z: Boolean) : this(kind, null, null)

    // This overload stores the second argument in secondary and the third in primary, the reverse
    // of the main constructor.
    constructor(kind: Int, primary: Any?, secondary: Any?, z: Boolean) : this(kind, secondary, primary)

    constructor(kind: Int) : this(kind, null, null) {

        when (kind) {
            12 -> {
                val apiService = APIService.default()
                val apiHeader = LogApiHeader()
                primary = apiService
                secondary = apiHeader
            }
            16 -> {
                val jobHandlerMapper = JobHandlerMapper()
                val sharedRepository = SharedRepository(8)
                primary = jobHandlerMapper
                secondary = sharedRepository
            }
            19 -> {
                primary = AtomicReference<Any?>()
                secondary = androidx.collection.b_2<Any?>(0)
            }
            20 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = F_2<Any>()
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    // With bit 1 of mask set, the passed manager is ignored and a new one is created. Kind 9 uses
    // primary for the stored key and secondary for loading settings.
    constructor(preferenceManager: PreferenceManager?, mask: Int) : this(
        9,
        if ((mask and 1) != 0) PreferenceManager() else preferenceManager,
        SdkHelper(6)
    )

    // With bit 1 of mask set, a default settings holder is built. Otherwise the passed holder must
    // be non-null, or !! throws NullPointerException.
    constructor(sdkClientInfoRepository: ClientCallbackHolder?, mask: Int) : this(
        if ((mask and 1) != 0) ClientCallbackHolder(null as PreferenceManager?, 3) else sdkClientInfoRepository!!,
        arrayListOf(*WhitelistDomains.hosts),
        arrayListOf(*WhitelistDomains.backwardHosts)
    )

    // Kind 23: primary is the exact-host list and secondary the suffix list. The API host from the
    // client info is added so that its URLs pass isAllowedUrl.
    constructor(
        sdkClientInfoRepository: ClientCallbackHolder,
        whitelist: ArrayList<String>,
        whitelistBackward: ArrayList<String>
    ) : this(23, whitelist, whitelistBackward) {
        addHost(ClientInfoResults.unwrap(sdkClientInfoRepository.loadClientInfo()).apiHost)
    }

    constructor(client: LongPollingClient) : this(4, "", client)

    constructor(request: ClientCallbackHolder) : this(
        29,
        request.primary as RequestUrl,
        Wrapper(request.secondary as W_2)
    )

    // Kind 6: the listener holder is attached to the task before it is stored as primary.
    constructor(task: PendingTask, callback: CompletionCallback) : this(6, null, callback) {
        val holder = TaskListenerHolder()
        holder.task = task
        task.addListener(ListenerBridge(holder, 17))
        primary = holder
    }

    // Kind 25: the level is checked before the logger, and both are required.
    constructor(level: Level) : this(25, null, null) {
        val logger = Logger.getLogger(ClientTransport::class.java.name)
        Preconditions.checkNotNull(level, "level")
        secondary = level
        Preconditions.checkNotNull(logger, "logger")
        primary = logger
    }

    constructor(app: AppInstance) : this(18, null, app)

    constructor(attributes: Attributes) : this(21, attributes, null)

    constructor(runnable: ManagedRunnable, future: ScheduledFuture<*>) : this(22, runnable, null) {
        Preconditions.checkNotNull(future, "future")
        secondary = future
    }

    // Picks an allocator that creates objects without running their constructors.
    // sun.misc.Unsafe.allocateInstance is tried first, then ObjectStreamClass.newInstance, then
    // ObjectInputStream.newInstance. Any exception (class absent or access denied) moves on to the
    // next choice. The last allocator needs no reflective lookup.
    constructor(type: Class<*>) : this(14, null, type) {
        // 利用できる方法を順に試してインスタンス生成手段を選ぶ
        var allocator: UnsafeAllocator
        try {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val declaredField = unsafeClass.getDeclaredField("theUnsafe")
            declaredField.isAccessible = true
            val unsafe = declaredField.get(null)
            val method = unsafeClass.getMethod("allocateInstance", Class::class.java)
            allocator = com.google.gson.internal.o_2(method, unsafe)
        } catch (e1: Exception) {
            try {
                val declaredMethod =
                    ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                declaredMethod.isAccessible = true
                // The constructor id of Object is looked up once and passed with every newInstance
                // call.
                val constructorId = declaredMethod.invoke(null, Any::class.java) as Int
                val newInstanceMethod = ObjectStreamClass::class.java.getDeclaredMethod(
                    "newInstance",
                    Class::class.java,
                    Int::class.javaPrimitiveType
                )
                newInstanceMethod.isAccessible = true
                allocator = com.google.gson.internal.p_2(newInstanceMethod, constructorId)
            } catch (e2: Exception) {
                try {
                    val declaredMethod = ObjectInputStream::class.java.getDeclaredMethod(
                        "newInstance",
                        Class::class.java,
                        Class::class.java
                    )
                    declaredMethod.isAccessible = true
                    allocator = com.google.gson.internal.q_2(declaredMethod)
                } catch (e3: Exception) {
                    allocator = com.google.gson.internal.r_2()
                }
            }
        }
        primary = allocator
    }

    companion object {
        @JvmField
        var analyticsServerName: String? = null

        /**
         * Takes an exclusive lock on a file in the app's files directory so that only one process
         * at a time holds it. FileChannel.lock() blocks until the lock is free. On success, the
         * returned kind 17 holder owns the open channel and lock and must release them through
         * releaseAndClose().
         */
        @JvmStatic
        fun acquire(context: Context): ClientCallbackHolder? {
            var fileChannel: FileChannel? = null
            var lock: FileLock? = null
            try {
                fileChannel =
                    RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                lock = fileChannel.lock()
                return ClientCallbackHolder(17, fileChannel, lock)
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }

            // Only the failure path reaches this cleanup, because success returns above.
            try {
                lock?.release()
            } catch (e: IOException) {

            }

            try {
                fileChannel?.close()
            } catch (e: IOException) {

            }
            return null
        }

        @JvmStatic
        fun toHexPreview(buffer: Buffer): String {
            val size: Long = buffer.size
            if (size <= 64) {
                return buffer.readByteString().hex()
            } else {
                return buffer.readByteString(Math.min(size, 64L)
                    .toInt()).hex() + "..."
            }
        }
    }

    // A key joins the priority list the first time it is requested. That order is the search order
    // in getResourceClasses. The returned list is the one stored in the map, so adding to it
    // registers entries.
    @Synchronized
    fun getOrAddEntryList(key: String): List<Any?> {

        val bucketPriorityList = primary as ArrayList<String>
        if (!bucketPriorityList.contains(key)) {
            bucketPriorityList.add(key)
        }

        val map = secondary as HashMap<String, MutableList<Any?>>
        return map.getOrElse(key) {
            mutableListOf<Any?>().also {
                map[key] = it
            }
        }
    }

    // Keys are walked in priority order, and keys with no entries are skipped. An entry counts
    // when it accepts `from` and produces a class assignable to `to`. Duplicates are dropped, and
    // first-seen order is kept.
    @Synchronized
    fun getResourceClasses(from: Class<*>, to: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (key in primary as ArrayList<String>) {
            val entriesPerKey = (secondary as HashMap<String, List<registry.DecoderEntry>>)[key] ?: continue

            for (entry in entriesPerKey) {
                if (entry.dataClass.isAssignableFrom(from)
                    && to.isAssignableFrom(entry.resourceClass)
                    && !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    // 同名のヘッダーをすべて削除してから追加する
    fun setHeader(name: String, value: String?) {
        val builder = secondary as W_2
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        val length = name.length
        var index = 0
        for (i in 0 until length) {
            val c = name[i]
            if (c <= '\u001f' || c >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header name: %s", c.code, i, name
                    )
                )
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        val valueLength = value.length
        for (i in 0 until valueLength) {
            val c = value[i]
            if (c <= '\u001f' || c >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header value: %s", c.code, i, value
                    )
                )
            }
        }
        // b holds alternating name and value entries. A match removes the pair, and index -= 2
        // cancels the += 2 so the entry that shifted into this slot is checked too. [Accept, x,
        // accept, y] with setHeader("ACCEPT", "z") ends as [ACCEPT, z].
        while (index < builder.b.size) {
            val namesAndValues = builder.b
            if (name.equals(namesAndValues[index] as String, ignoreCase = true)) {
                namesAndValues.removeAt(index)
                namesAndValues.removeAt(index)
                index -= 2
            }
            index += 2
        }
        builder.b.add(name)
        builder.b.add(value.trim())
    }

    // The JSON goes to a temp file in the same directory and is then renamed onto the data file,
    // so readers never see a half-written file. JSON and I/O failures are swallowed and the
    // previous data file stays.
    fun writeEntry(entry: PersistedInstallationEntry) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("Fid", entry.fid)
            // Status is stored as an enum ordinal, and readEntry indexes values() with it.
            // Reordering RegistrationStatus would change the meaning of files already written.
            jsonObject.put("Status", entry.registrationStatus.ordinal)
            jsonObject.put("AuthToken", entry.authToken)
            jsonObject.put("RefreshToken", entry.refreshToken)
            jsonObject.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            jsonObject.put("ExpiresInSecs", entry.expiresInSecs)
            jsonObject.put("FisError", entry.fisError)
            val app = secondary as AppInstance
            app.checkNotDeleted()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.applicationContext.filesDir)
            val stream = FileOutputStream(file)
            stream.write(JSONObjectInstrumentation.toString(jsonObject).toByteArray(charset("UTF-8")))
            stream.close()
            if (!file.renameTo(getDataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    // Every log method builds its message only when this level is enabled.
    fun isEnabled(): Boolean {
        return (primary as Logger).isLoggable(secondary as Level)
    }

    fun logData(direction: Direction, streamId: Int, data: Buffer, length: Int, endStream: Boolean) {
        if (isEnabled()) {
            val message =
                "$direction DATA: streamId=$streamId endStream=$endStream length=$length bytes=${toHexPreview(data)}"
            (primary as Logger).log(secondary as Level, message)
        }
    }

    fun logGoAway(direction: Direction, lastStreamId: Int, errorCode: ErrorCode, debugData: ByteString) {
        if (isEnabled()) {
            val directionText = direction.toString()
            val errorCodeText = errorCode.toString()
            val length = debugData.size()
            // The debug data is copied into a fresh buffer, and the preview reads from that copy.
            val buffer = Buffer(0)
            buffer.write(debugData)
            val message =
                "$directionText GO_AWAY: lastStreamId=$lastStreamId errorCode=$errorCodeText length=$length bytes=${toHexPreview(buffer)}"
            (primary as Logger).log(secondary as Level, message)
        }
    }

    fun logPing(direction: Direction, data: Long) {
        if (isEnabled()) {
            val message = "$direction PING: ack=false bytes=$data"
            (primary as Logger).log(secondary as Level, message)
        }
    }

    fun logRstStream(direction: Direction, streamId: Int, errorCode: ErrorCode) {
        if (isEnabled()) {
            val message = "$direction RST_STREAM: streamId=$streamId errorCode=$errorCode"
            (primary as Logger).log(secondary as Level, message)
        }
    }

    fun logSettings(direction: Direction, settings: Settings) {
        if (isEnabled()) {
            val builder = StringBuilder().append(direction).append(" SETTINGS: ack=false settings=")
            // EnumMap prints in declaration order, so the output order is stable. Only settings
            // whose bit is set appear.
            val map = EnumMap<SettingName, Int>(SettingName::class.java)
            for (setting in SettingName.values()) {
                if (settings.isSet(setting.getBit())) {
                    val bit = setting.getBit()
                    map[setting] = (settings.data as IntArray)[bit]
                }
            }
            val message = builder.append(map.toString()).toString()
            (primary as Logger).log(secondary as Level, message)
        }
    }

    fun logWindowsUpdate(direction: Direction, streamId: Int, windowSizeIncrement: Long) {
        if (isEnabled()) {
            val message = "$direction WINDOW_UPDATE: streamId=$streamId windowSizeIncrement=$windowSizeIncrement"
            (primary as Logger).log(secondary as Level, message)
        }
    }

    // A missing, unreadable or malformed file reads as an empty object. The entry then has null
    // fid and tokens, status ATTEMPT_MIGRATION and zero times. A stored status outside the enum
    // range throws ArrayIndexOutOfBoundsException.
    fun readEntry(): PersistedInstallationEntry {
        val stream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val jsonObject: JSONObject = try {
            FileInputStream(getDataFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    stream.write(buffer, 0, read)
                }
                JSONObject(stream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = jsonObject.optString("Fid", null)
        val attemptMigration = RegistrationStatus.ATTEMPT_MIGRATION
        val status = jsonObject.optInt("Status", attemptMigration.ordinal)
        val authToken = jsonObject.optString("AuthToken", null)
        val refreshToken = jsonObject.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = jsonObject.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = jsonObject.optLong("ExpiresInSecs", 0L)
        val fisError = jsonObject.optString("FisError", null)
        val builder = InstallationEntryBuilder()
        // Defaults are set first and then overwritten by the parsed values, which already carry
        // the same fallbacks.
        builder.tokenCreationEpochInSecs = 0L
        builder.setRegistrationStatus(attemptMigration)
        builder.expiresInSecs = 0L
        builder.fid = fid
        builder.setRegistrationStatus(RegistrationStatus.values()[status])
        builder.authToken = authToken
        builder.refreshToken = refreshToken
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs
        builder.expiresInSecs = expiresInSecs
        builder.fisError = fisError
        return builder.build()
    }

    // The decoded bitmap goes back to the pool before the stream's exception is rethrown, so it is
    // not lost on failure.
    override fun onDecodeComplete(bitmapPool: BitmapPool, downsampled: Bitmap?) {
        val exception = (secondary as streams.ExceptionCatchingStream).exception
        if (exception != null) {
            if (downsampled != null) {
                bitmapPool.put(downsampled)
            }
            throw exception
        }
    }

    override fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean {
        return (primary as ModeCallback).onActionItemClicked(mode, item)
    }

    override fun onRequestFailed() {
        DebugLog.trace()
        (primary as ShopListRequest).finish()
        val shopSearchMapFragment: Fragment = secondary as ShopSearchMapFragment

        val progressDialogFragment = AlertDialogFragment.newInstance(
            shopSearchMapFragment, 1, null, null, shopSearchMapFragment.getString(
                2131951871
            ), false
        )
        progressDialogFragment.showDialog(shopSearchMapFragment.fragmentManager)
        // The activity is null when the fragment is detached. The progress indicator is hidden
        // only in a ModalActivity.
        if (shopSearchMapFragment.activity != null) {
            if (shopSearchMapFragment.activity is ModalActivity) {
                (shopSearchMapFragment.activity as ModalActivity).setProgressVisible(false)
            }
        }
    }

    override fun construct(): Any? {
        val type = secondary as Class<*>
        try {
            return (primary as UnsafeAllocator).newInstance(type)
        } catch (e2: Exception) {
            // Allocation failures are rethrown as a RuntimeException that names the type and keeps
            // the cause.
            throw RuntimeException(
                ("Unable to create instance of $type"
                        + ". Registering an InstanceCreator"
                        + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."),
                e2
            )
        }
    }

    override fun toError(response: Response<*>): jp.caldato.core.android.data.exception.b_2 {
        return ApiCalls.toApiError(response)
    }

    override fun onPrepareActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        val subDecor =
            (secondary as CompatDelegate).subDecor
        InsetsRequester.requestApplyInsets(subDecor)
        return (primary as ModeCallback).onPrepareActionMode(mode, menu)
    }

    override fun onCreateActionMode(mode: ActionModeHandle, menu: MenuModel): Boolean {
        return (primary as ModeCallback).onCreateActionMode(mode, menu)
    }

    // The delegate is told first, then any pending popup show is removed and the view fades to 0.
    // The finished mode is reported before actionMode is cleared, because the callback receives
    // that field.
    override fun onDestroyActionMode(mode: ActionModeHandle) {
        (primary as ModeCallback).onDestroyActionMode(mode)

        val compatDelegate = secondary as CompatDelegate
        if (compatDelegate.actionModePopup != null) {
            compatDelegate.window.decorView.removeCallbacks(compatDelegate.showActionModePopup)
        }

        if (compatDelegate.actionModeView != null) {
            // Any earlier fade is cancelled so two animations never drive the alpha at once.
            compatDelegate.fadeAnim?.cancel()

            val animate = ViewAnimations.animate(compatDelegate.actionModeView)
            animate.alpha(0.0f)
            compatDelegate.fadeAnim = animate
            animate.setListener(AnimatorListenerBridge(this, 2))

        }

        compatDelegate.appCompatCallback?.onSupportActionModeFinished(compatDelegate.actionMode)
        compatDelegate.actionMode = null
        InsetsRequester.requestApplyInsets(compatDelegate.subDecor)
    }

    /**
     * On Applied WindowInsets
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        // The listener gets a fresh copy on every pass, so the stored initial padding is never
        // changed through this call.
        val initialPadding = RelativePadding()
        val initialState = secondary as RelativePadding
        initialPadding.start = initialState.start
        initialPadding.top = initialState.top
        initialPadding.end = initialState.end
        initialPadding.bottom = initialState.bottom

        return (primary as PaddingInsetsListener).applyInsets(view, windowInsets, initialPadding)
    }

    override fun onErrorCode(status: Int) {
        when (kind) {
            // For kind 26, failures are routed to onSuccess(null), so they only trigger onFinish.
            26 -> onSuccess(null)
            else -> {
                DebugLog.trace()

                val restoreIDFragment = secondary as RestoreIDFragment
                when (status) {
                    201, 205 -> {
                        val apiErrorDialog = AlertDialogFragment.newInstance(
                            restoreIDFragment,
                            3,
                            null,
                            restoreIDFragment.getString(2131953335),
                            restoreIDFragment.getString(2131953408),
                            false
                        )
                        apiErrorDialog.showDialog(restoreIDFragment.fragmentManager)
                    }

                    203 -> {
                        val apiErrorDialog = AlertDialogFragment.newInstance(
                            restoreIDFragment,
                            3,
                            null,
                            restoreIDFragment.getString(2131953342),
                            restoreIDFragment.getString(2131953343),
                            false
                        )
                        apiErrorDialog.showDialog(restoreIDFragment.fragmentManager)
                    }

                    else -> {
                        restoreIDFragment.showErrorDialog(
                            restoreIDFragment.getString(2131953335),
                            restoreIDFragment.getString(2131953336),
                            DialogButtons.create(
                                restoreIDFragment.getString(2131953112),
                                restoreIDFragment.getString(2131953118),
                                false
                            )
                        )
                        restoreIDFragment.setProcessing(false)
                    }
                }
            }
        }
    }

    override fun onErrorMessage(message: String?) {
        when (kind) {
            26 -> onSuccess(null)
            else -> {
                DebugLog.trace()
                val restoreIDFragment = secondary as RestoreIDFragment
                restoreIDFragment.showErrorDialog(
                    restoreIDFragment.getString(2131953335),
                    restoreIDFragment.getString(2131953336),
                    DialogButtons.create(
                        restoreIDFragment.getString(2131953112),
                        restoreIDFragment.getString(2131953118),
                        false
                    )
                )
                restoreIDFragment.setProcessing(false)
            }
        }
    }

    override fun onSuccess(jsonObject: JSONObject?) {
        when (kind) {
            2 -> {
                DebugLog.trace()

                val shopListRequest = (primary as ShopListRequest)
                shopListRequest.finish()
                val list = shopListRequest.getResultList() as MutableList<Shop>?
                val mapFragment = secondary as ShopSearchMapFragment
                mapFragment.shopList = list

                if (list != null && list.size != 0) {
                    for (shop: Shop in list) {
                        val distanceResult = FloatArray(3)
                        // distanceBetween writes the distance in meters into result[0]. The array
                        // must have at least one element.
                        Location.distanceBetween(
                            mapFragment.currentLatitude,
                            mapFragment.currentLongitude,
                            shop.getLatLng().latitude,
                            shop.getLatLng().longitude,
                            distanceResult
                        )
                        shop.setDistance(distanceResult[0])

                        val distanceFromShop = shop.getDistance()
                        shop.setDistanceText(if (1000.0f <= distanceFromShop) { // 1km以上
                            // The Float goes through toString before widening, so the double keeps
                            // the shown digits and not binary noise (0.1f widens to
                            // 0.10000000149). 1234.5 m becomes 1.2345, rounds to 1.2 and shows
                            // "1.2" plus the unit. 2000 m becomes 2.0, and stripTrailingZeros
                            // gives "2". toPlainString keeps "10" from turning into "1E+1".
                            BigDecimal(distanceFromShop.toString().toDouble() / 1000.0)
                                .setScale(1, RoundingMode.HALF_UP) // 小数点以下1位で四捨五入
                                .stripTrailingZeros() // 0省略
                                .toPlainString() + MujiApplication.instance.getString(2131952763)
                        } else { // 1000m未満
                            // Below 1000 m, the meters are rounded half-up to whole numbers: 523.5
                            // gives "524".
                            BigDecimal(distanceFromShop.toString())
                                .setScale(0, RoundingMode.HALF_UP) // 小数点以下を四捨五入
                                .toString() + MujiApplication.instance.getString(2131952764)
                        })
                    }

                    // 店舗一覧を表示
                    Collections.sort(list, SortComparator(6))
                    mapFragment.shopListView.visibility = View.VISIBLE
                    mapFragment.shopListView.setHasFixedSize(false)
                    val shopListAdapter = mapFragment.shopListAdapter
                    shopListAdapter.shops = list
                    shopListAdapter.notifyDataSetChanged()
                } else {
                    mapFragment.shopListView.visibility = View.GONE
                }

                // Old markers and both lookup maps are cleared before rebuilding, so no marker
                // from a previous result stays. Without a map instance, only the list is updated.
                val googleMap = mapFragment.googleMap
                if (googleMap != null) {
                    // マーカーを消す
                    googleMap.clear()
                    // マーカーを受け取るHashMapを消去
                    val markerMap = mapFragment.markerMap
                    markerMap.clear()
                    // 店舗情報を取ってくるHashMapを消去
                    val shopMap = mapFragment.shopMap
                    shopMap.clear()

                    val shopList = mapFragment.shopList
                    if (shopList != null && shopList.size != 0) {
                        // One icon descriptor is created and shared by every marker.
                        val resizedBitmap: BitmapDescriptor =
                            BitmapDescriptorFactory.fromResource(2131230925)
                        for (shop: Shop in mapFragment.shopList as List<Shop>) {
                            // The key is built from the coordinates, so shops at identical
                            // coordinates share one map entry and the later shop wins.
                            val key: String = TextJoin.join(
                                shop.getLatLng().latitude.toString(),
                                shop.getLatLng().longitude.toString()
                            )

                            val options = MarkerOptions()
                            options.position(shop.getLatLng())
                            options.title(shop.getName())
                            options.snippet(shop.getSnippet())
                            options.icon(resizedBitmap)

                            markerMap[key] = mapFragment.googleMap.addMarker(options)
                            shopMap[key] = shop
                        }
                    }
                }

                // インジケーター停止
                if (mapFragment.activity != null) {
                    if (mapFragment.activity is ModalActivity) {
                        (mapFragment.activity as ModalActivity).setProgressVisible(false)
                    }
                }
            }

            // Analytics user properties are strings, so the link flag is sent as "1" or "0".
            // onFinish runs even for a null object, which is what the error callbacks pass for
            // kind 26.
            26 -> {
                if (jsonObject != null) {
                    val instance = FirebaseAnalytics.getInstance((secondary as MujiBaseFragment).context!!)
                    val account = Account(jsonObject)
                    instance.setUserProperty("link_net_store", if (account.isVelvaZaLinked()) "1" else "0")
                    instance.setUserProperty("total_mile", account.getTotalMile().toString())
                    account.isVelvaZaLinked()
                    DebugLog.trace()
                    DebugLog.trace()
                }
                (primary as FinishListener).onFinish()
            }

            else -> {
                val restoreIDFragment = secondary as RestoreIDFragment
                DebugLog.trace()

                // A missing "barcodeNo" or "app_auth_key" throws JSONException, which shows the
                // error dialog and clears processing. Steps already done before the throw stay
                // done.
                try {
                    restoreIDFragment.hideProgress()
                    val instance = WebStorage.getInstance()
                    instance.deleteAllData()

                    // The barcode is written before tracking is reinitialised, which reads it back
                    // from preferences.
                    PreferenceStore.putString(
                        restoreIDFragment.activity,
                        "barcodeNo", jsonObject!!.getString("barcodeNo"))
                    PreferenceStore.saveAppAuthKey(
                        restoreIDFragment.activity,
                        jsonObject.getString("app_auth_key"))
                    (primary as RestoreTarget)
                        .onRestored()
                    PreferenceStore.remove(
                        restoreIDFragment.activity,
                        "checkinShops")
                    PreferenceStore.remove(
                        restoreIDFragment.activity,
                        "last_date_get_general_list")
                    PreferenceStore.remove(
                        restoreIDFragment.context,
                        "customerCode")
                    PreferenceStore.clearUserData(restoreIDFragment.activity)
                    PreferenceStore.putString(
                        MujiApplication.instance, "auto_login_last_date", null)
                    UserTracking.initialize(restoreIDFragment.context)
                    UserTracking.setUserIdentifier(
                        PreferenceStore.getString(
                            restoreIDFragment.context,
                            "barcodeNo"
                        )
                    )

                    restoreIDFragment.postAction(Wrapper(this, 19))

                } catch (e: JSONException) {
                    DebugLog.error(e)
                    restoreIDFragment.showErrorDialog(
                        restoreIDFragment.getString(2131953335),
                        restoreIDFragment.getString(2131953336),
                        DialogButtons.create(
                            restoreIDFragment.getString(2131953112),
                            restoreIDFragment.getString(2131953118),
                            false
                        )
                    )
                    restoreIDFragment.setProcessing(false)
                }
            }
        }
    }

    override fun onObtainBounds() {
        val stream = primary as BufferedStream
        synchronized(stream) {
            // The mark limit is raised to the current buffer size under the stream's lock.
            stream.markLimit = stream.buffer.size
        }
    }

    // The ERROR event is posted first, whether or not a retry follows. A retry needs a current
    // call, an uninterrupted thread and no cancellation. The current call is replaced before
    // sleeping, and cancellation is checked again afterwards, so a cancel during the wait still
    // stops the reconnect.
    fun onFailure(call: LongPollingCall, e: IOException) {
        val client = secondary as LongPollingClient
        ConnectionStateNotifier.events.post(ConnectionEvent(ConnectionState.ERROR, null))

        run retry@{
            if (client.currentCall != null && !Thread.currentThread().isInterrupted) {
                val current = client.currentCall
                if (current == null || !current.isCanceled) {
                    client.currentCall = LongPollingCall(client.request)
                    try {
                        // This blocks the calling thread for the retry interval. An interrupt here
                        // abandons the retry and falls through to clearing the call.
                        Thread.sleep(client.retryIntervalMillis)
                    } catch (e2: InterruptedException) {
                        return@retry
                    }
                    if (!Thread.currentThread().isInterrupted) {
                        val next = client.currentCall
                        if (next == null || !next.isCanceled) {
                            // 再接続をコルーチンで開始する
                            val block = ReconnectBlock(client, null)
                            // The reconnect runs in the client's coroutine context. The default
                            // dispatcher is added only when that context has no interceptor of its
                            // own, so the client's dispatcher is kept when set.
                            var context: CoroutineContext =
                                kotlinx.coroutines.C.h(EmptyCoroutineContext, client.coroutineContext, true)
                            val defaultDispatcher = kotlinx.coroutines.L_2.a
                            if (context !== defaultDispatcher && context[ContinuationInterceptor] == null) {
                                context = context + defaultDispatcher
                            }
                            val start = CoroutineStart.DEFAULT
                            val coroutine = if (start.isLazy) {
                                LazyStandaloneCoroutine(context, block)
                            } else {
                                StandaloneCoroutine(context, true)
                            }
                            start.invoke(block, coroutine, coroutine)
                            // Returning here skips the cleanup below, so a scheduled reconnect
                            // keeps the new call as current.
                            return
                        }
                    }
                }
            }
        }

        // Reached when no reconnect was started: the call is marked canceled and cleared.
        client.currentCall?.isCanceled = true
        client.currentCall = null
    }

    // Prefixes are case-sensitive. An "event" line passes its value first, and a "data" line
    // passes it second. Empty or other lines pass two empty strings.
    fun onResponse(call: LongPollingCall, str: String) {
        val callback = EventDataHandler(this, 1)
        if (str.length != 0) {
            if (str.startsWith("event", false)) {
                callback.invoke(ServerEventParser.extractValue(str), "")
                return
            }
            if (str.startsWith("data", false)) {
                callback.invoke("", ServerEventParser.extractValue(str))
                return
            }
        }
        callback.invoke("", "")
    }

    // Only the host part is kept, so scheme, port and path do not matter. Duplicates and host-less
    // URLs are skipped. URL throws MalformedURLException for an unknown protocol.
    fun addHost(urlString: String) {
        val url = URL(urlString)
        val host = url.host
        if (host.length > 0) {
            val host1 = url.host
            val hosts = primary as MutableList<String>
            if (!hosts.contains(host1)) {
                hosts.add(url.host)
            }
        }
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val bitmap = ((data as Resource<*>).get() as BitmapDrawable).bitmap
        val bitmapPool = primary as BitmapPool
        val bitmapResource = BitmapResource(bitmapPool, bitmap)
        return (secondary as ResourceEncoder<Any>).encode(bitmapResource, file, options)
    }

    // Applies pending overrides copy-on-write. A base entry is copied only when the pending map
    // lacks its key, so values passed to set() win. Base {a=1, b=2} plus set(b, 3) builds {a=1,
    // b=3}. Clearing secondary makes later calls return the same Attributes until set() is called
    // again.
    fun build(): Attributes {
        if (secondary != null) {
            // IdentityHashMap compares keys by reference, so only the very same AttributeKey
            // instance overrides an entry.
            val source = secondary as IdentityHashMap<AttributeKey, Any?>

            for (entry in ((primary as Attributes).data as Map<AttributeKey, Any?>).entries) {
                if (!source.containsKey(entry.key)) {
                    source[entry.key] = entry.value
                }
            }
            primary = Attributes(source)

            secondary = null
        }

        return primary as Attributes
    }

    override fun toString(): String {
        return when (kind) {
            29 -> "Request{url=" + (primary as RequestUrl) + "}"
            else -> super.toString()
        }
    }

    // The base Attributes is never edited in place. A copy without the key replaces it, and the
    // key is also dropped from any pending overrides so build() cannot bring it back.
    fun discard(key: AttributeKey) {
        if ((primary as Attributes).data.containsKey(key)) {
            val result = IdentityHashMap<AttributeKey, Any?>((primary as Attributes).data as Map<AttributeKey, Any?>)
            result.remove(key)
            primary = Attributes(result)
        }

        (secondary as IdentityHashMap<AttributeKey, Any?>?)?.remove(key)
    }

    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return (secondary as ResourceEncoder<Any>).getEncodeStrategy(options)
    }

    // Anything starting with "about:blank" is allowed. Other URLs need a non-empty host that ends
    // with an entry of the suffix list (secondary) or equals an entry of the exact list (primary).
    // URLs without a host are refused. URI throws URISyntaxException on malformed input.
    fun isAllowedUrl(urlString: String): Boolean {
        if (urlString.startsWith("about:blank", false)) {
            return true
        }
        val uri = URI(urlString)
        val host = uri.host
        if (host != null && host.length != 0) {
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

    // The flag is set before cancelling, so a run that has already started can still see it.
    // cancel(false) does not interrupt a running task.
    fun cancel() {
        (primary as ManagedRunnable).isCancelled = true
        (secondary as ScheduledFuture<*>).cancel(false)
    }

    override fun onRequestError(error: RequestError) {
        DebugLog.trace()

        val shopListRequest = (primary as ShopListRequest)
        shopListRequest.finish()

        val map: Fragment = secondary as ShopSearchMapFragment
        val progressDialogFragment = AlertDialogFragment.newInstance(
            map,
            1, null, null, map.getString(
                2131951871
            ), false
        )
        progressDialogFragment.showDialog(map.fragmentManager)
        if (map.activity != null) {
            if (map.activity is ModalActivity) {
                (map.activity as ModalActivity).setProgressVisible(false)
            }
        }

    }

    // The path is resolved lazily with double-checked locking, so concurrent first calls build it
    // once. Each persistence key gets its own file, "PersistedInstallation.<key>.json".
    fun getDataFile(): File {
        if ((primary as File?) == null) {
            synchronized(this) {
                if ((primary as File?) == null) {
                    val app = secondary as AppInstance
                    app.checkNotDeleted()
                    val filesDir = app.applicationContext.filesDir
                    val name = "PersistedInstallation." + (secondary as AppInstance).getPersistenceKey() + ".json"
                    primary = File(filesDir, name)
                }
            }
        }
        return primary as File
    }

    suspend fun sendStartLog() {
        val url = buildLogUrl("/logs/start")
        if (url != null) {
            val header = (secondary as LogApiHeader).buildHeader()
            kotlinx.coroutines.C.t(
                kotlinx.coroutines.L_2.b,
                PostRequest("", url, RequestOptions(), header, null)
            )
        }
    }

    suspend fun sendEventLog(request: AnalyticsRequest) {
        val url = buildLogUrl("/logs/event")
        if (url != null) {
            val header = (secondary as LogApiHeader).buildHeader()
            kotlinx.coroutines.C.t(
                kotlinx.coroutines.L_2.b,
                PostRequest(request, url, RequestOptions(), header, null)
            )
        }
    }

    suspend fun buildLogUrl(path: String): URL? {
        val serverName = analyticsServerName
        if (serverName == null || serverName.length == 0) {
            val result = ApiCalls.execute(this, FetchAnalyticsInfo(this, null))

            if (result is ApiSuccess<*>) {
                val data = result.data ?: return null
                analyticsServerName = (data as AnalyticsInfoResponse).analyticsServerName
            } else if (result is ApiFailure) {
                return null
            }
        }
        return URL(TextJoin.appendAndBuild(StringBuilder("https://"), analyticsServerName, path))
    }

    fun loadClientInfo(): ClientInfoResult {
        val sdkHelper = secondary as SdkHelper

        // Any exception while opening or parsing the bundled settings asset becomes
        // JSON_LOAD_ERROR. Otherwise the fields are checked in a fixed order and only the first
        // failure is reported: client id, then API, auth and SSE domains, each checked for "not
        // set" before "invalid".
        val loadResult: android.support.v4.media.session.a_2 = run {
            val clientId: String
            val apiDomain: String
            val authDomain: String
            val sseDomain: String
            val storeCodeConfigurationResult: ClientSetting
            try {
                val resources = sdkHelper.context.resources
                val inputStream = resources.assets.open("coin_plus.json")
                val reader = InputStreamReader(inputStream)
                val settingJson = BufferedReader(reader).readText()
                val jsonObject = JSONObject(settingJson).getJSONObject("client")
                clientId = jsonObject.getString("client_id")
                apiDomain = jsonObject.getString("api_domain")
                authDomain = jsonObject.getString("auth_domain")
                sseDomain = jsonObject.getString("sse_domain")
                val cashRegisterChargeAvailable = jsonObject.optBoolean("cash_register_charge_available")
                storeCodeConfigurationResult = ClientSetting(
                    clientId,
                    apiDomain,
                    authDomain,
                    sseDomain,
                    cashRegisterChargeAvailable
                )
            } catch (t: Exception) {
                return@run SettingLoadError(SdkConfigError.JSON_LOAD_ERROR)
            }

            val clientIdResult = clientId.isNotEmpty()
            val clientIdPatternResult = if (clientIdResult) {
                // The client id must be exactly five ASCII digits: "01234" passes, while "1234"
                // and "123456" give CLIENT_ID_ERROR_INVALID.
                val clientIdPattern = Pattern.compile("^[0-9]{5}$")
                clientIdPattern.matcher(clientId).matches()
            } else {
                false
            }
            val apiDomainResult = apiDomain.isNotEmpty()
            val apiDomainRegexResult = apiDomainResult && SdkHelper.isValidDomain(apiDomain)
            val authDomainResult = authDomain.isNotEmpty()
            val authDomainRegexResult = authDomainResult && SdkHelper.isValidDomain(authDomain)
            val sseDomainResult = sseDomain.isNotEmpty()
            val sseDomainRegexResult = sseDomainResult && SdkHelper.isValidDomain(sseDomain)

            val error: SdkConfigError? = when {
                !clientIdResult -> SdkConfigError.CLIENT_ID_ERROR_NOT_SET
                !clientIdPatternResult -> SdkConfigError.CLIENT_ID_ERROR_INVALID
                !apiDomainResult -> SdkConfigError.API_DOMAIN_ERROR_NOT_SET
                !apiDomainRegexResult -> SdkConfigError.API_DOMAIN_ERROR_INVALID
                !authDomainResult -> SdkConfigError.AUTH_DOMAIN_ERROR_NOT_SET
                !authDomainRegexResult -> SdkConfigError.AUTH_DOMAIN_ERROR_INVALID
                !sseDomainResult -> SdkConfigError.SSE_DOMAIN_ERROR_NOT_SET
                !sseDomainRegexResult -> SdkConfigError.SSE_DOMAIN_ERROR_INVALID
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
                val foreignUniqueKey = (primary as PreferenceManager).getString(PreferenceKey.FOREIGN_UNIQUE_KEY)
                val isValidKey: Boolean
                // The stored key is optional. When absent, isValidKey stays true and the token is
                // "". When present, it must use only the listed printable ASCII characters and be
                // at most 256 chars. An empty stored key also matches because of the `*`. A
                // rejected key gives an empty token with isValidKey false.
                if (foreignUniqueKey != null) {
                    val pattern = Pattern.compile("^[a-zA-Z0-9!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~$]*$")
                    isValidKey = pattern.matcher(foreignUniqueKey).matches() && foreignUniqueKey.length <= 256
                } else {
                    isValidKey = true
                }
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

    fun set(key: AttributeKey, value: Any?) {
        if ((secondary as IdentityHashMap<AttributeKey, Any?>?) == null) {
            // The pending map is created on first use only. An expected size of 1 keeps it small
            // for the common single override.
            secondary = IdentityHashMap<AttributeKey, Any?>(1)
        }

        val map = secondary as IdentityHashMap<AttributeKey, Any?>
        map[key] = value
    }

    fun releaseAndClose() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (t: IOException) {
        }
    }
}
