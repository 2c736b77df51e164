/*
 * Static helpers gathered in a companion object. They wrap suspend network calls and turn failed
 * responses into ApiException subtypes by HTTP status and error-body code. They estimate
 * RecyclerView scrollbar extent, offset and range from the first and last visible child views,
 * format log lines and lenient templates, and drive the camera permission request. They also build
 * OkHttp Handshake and StatusLine values, resolve parent-activity intents and do colour math. The
 * two request wrappers follow one path: run the lambda, map a non-successful response through
 * ErrorMapper, and report and map any thrown exception. The only shared state is a per-thread
 * scratch array used by isLightColor.
 */
package app.caldato.support

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.EdgeEffect
import androidx.core.app.ActivityCompat
import androidx.core.app.NavUtils
import androidx.core.graphics.ColorUtils
import androidx.core.widget.EdgeEffectCompat
import androidx.fragment.app.Fragment
import com.google.android.material.resources.MaterialAttributes
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.TlsVersion
import okhttp3.internal.http.StatusLine
import okhttp3.internal.immutableListOf
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.ErrorResponse
import jp.caldato.core.android.data.network.RequestResult
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.data.network.ResponseUtil
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import logging.ErrorReporter
import logging.AndroidLogger
import app.payment.ErrorMapper
import app.ui2.CameraPermissionChecker
import app.ui2.PermissionSettingsObserver
import app.result.ApiFailure
import app.result.ApiResult
import app.result.ApiSuccess
import core.CoreSettings
import errors.PayServiceLocator
import app.storage.StorageKey
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ProtocolException
import java.security.cert.Certificate
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class NetworkUtils {

    companion object {
        /**
         * Each thread gets its own scratch array, so concurrent isLightColor calls on different
         * threads never write into the same buffer.
         */
        private val TEMP_ARRAY = ThreadLocal<DoubleArray>()

        /**
         * Runs the request lambda once and wraps the outcome in a RequestResult. A successful
         * response becomes success with the whole response. A non-successful one becomes failure
         * with whatever ErrorMapper.toException builds. Any Exception thrown by the lambda is
         * reported and then mapped by PayServiceLocator.mapError, so callers get a RequestResult
         * instead of an exception.
         */
        @JvmStatic
        suspend fun <T> sendRequest(
            errorMapper: ErrorMapper,
            request: suspend () -> Response<T>
        ): RequestResult<T> {
            return try {
                val response = request()
                if (response.isSuccessful) {
                    RequestResult.success(response)
                } else {
                    RequestResult.failure(errorMapper.toException(response))
                }
            } catch (t: Exception) {
                // The safe call skips reporting when no keyStoreHelper has been set; the failure
                // result is still returned.
                ErrorReporter.keyStoreHelper?.report(t)
                RequestResult.failure(PayServiceLocator.mapError(t))
            }
        }

        @JvmStatic
        fun toApiException(response: Response<*>): ApiException {
            // Only the second element of the pair is used; it is null when the body could not be
            // read as an ErrorResponse.
            val errorResponse =
                ResponseUtil.convertToResponseOrErrorResponse(response).second
            return when (response.code()) {
                400 -> {
                    // A null errorResponse makes the code null, which falls through to the else
                    // branch and yields Network.
                    when (errorResponse?.code) {
                        "10100" -> {
                            ApiException.Maintenance(null, errorResponse)
                        }

                        else -> ApiException.Network(null, errorResponse)
                    }
                }

                401 -> {
                    when (errorResponse?.code) {
                        "00005",
                        "00006",
                        "00007",
                        "00009" ->
                            ApiException.UnsupportedMediaType(null, errorResponse)

                        "00008" -> {
                            ApiException.RangeNotSatisfiable(null, errorResponse)
                        }

                        "00051" -> {
                            ApiException.GatewayTimeout(null, errorResponse)
                        }

                        else -> ApiException.Network(null, errorResponse)
                    }
                }

                // Every 404 becomes Cancelled, whatever the body contains.
                404 -> {
                    ApiException.Cancelled(null, errorResponse)
                }

                // Under 422 a missing body yields Network, while a body with an unlisted code, say
                // "12345", yields Offline.
                422 -> {
                    if (errorResponse != null) {
                        when (errorResponse.code) {
                            "00002" ->
                                ApiException.BadRequest(null, errorResponse)

                            "00010" ->
                                ApiException.ServiceUnavailable(null, errorResponse)

                            "00029" ->
                                ApiException.Code00029(null, errorResponse)

                            "00030" ->
                                ApiException.Code00030(null, errorResponse)

                            "00032" ->
                                ApiException.Code00032(null, errorResponse)

                            "10027" ->
                                ApiException.Throttled(null, errorResponse)

                            "10534" ->
                                ApiException.Parse(null, errorResponse)

                            "00016" ->
                                ApiException.Code00016(null, errorResponse)

                            "00017" ->
                                ApiException.Code00017(null, errorResponse)

                            "00018" ->
                                ApiException.Code00018(null, errorResponse)

                            "00019" ->
                                ApiException.Code00019(null, errorResponse)

                            "00020" ->
                                ApiException.Code00020(null, errorResponse)

                            "00021" ->
                                ApiException.Code00021(null, errorResponse)

                            "00022" ->
                                ApiException.Code00022(null, errorResponse)

                            "00023" ->
                                ApiException.Code00023(null, errorResponse)

                            "00024" ->
                                ApiException.Code00024(null, errorResponse)

                            "00025" ->
                                ApiException.Code00025(null, errorResponse)

                            "00026" ->
                                ApiException.Code00026(null, errorResponse)

                            "20005",
                            "20006",
                            "20007",
                            "20008",
                            "20010" ->
                                ApiException.UnsupportedMediaType(null, errorResponse)

                            "20011",
                            "20012",
                            "20013" ->
                                ApiException.Decryption(null, errorResponse)

                            else -> ApiException.Offline(null, errorResponse)
                        }
                    } else {
                        ApiException.Network(null, errorResponse)
                    }
                }

                // A 500 is ServerError only when an error body was parsed; otherwise Unknown,
                // which carries no body.
                500 -> {
                    if (errorResponse == null) {
                        ApiException.Unknown()
                    } else {
                        ApiException.ServerError(null, errorResponse)
                    }
                }

                // 503 and 504 always become Unknown and the parsed body is dropped.
                503,
                504 -> {
                    ApiException.Unknown()
                }

                else -> {
                    // For any other status, for example 403, an error already attached to the
                    // response takes priority and is mapped like a thrown exception; without one
                    // the result is Network with the body, if any.
                    if (response.error != null) {
                        PayServiceLocator.mapError(response.error!!)
                    } else {
                        ApiException.Network(null, errorResponse)
                    }
                }
            }
        }

        /**
         * Same control flow as sendRequest, but a success carries only the body rather than the
         * whole response, and failures are ApiFailure.
         */
        @JvmStatic
        suspend fun <T> sendResult(
            errorMapper: ErrorMapper,
            request: suspend () -> Response<T>,
        ): ApiResult<T?> {
            return try {
                val response = request()
                if (response.isSuccessful) {
                    // The body may be null even for a successful response, which is why the result
                    // type is ApiResult<T?>.
                    ApiSuccess(response.body())
                } else {
                    ApiFailure(errorMapper.toException(response))
                }
            } catch (t: Exception) {
                ErrorReporter.keyStoreHelper?.report(t)
                ApiFailure(PayServiceLocator.mapError(t))
            }
        }

        /**
         * Returns the scrollbar extent. When reverseLayout is false it counts positions from start
         * to end inclusive: positions 3 and 7 give 5. When true it measures the decorated pixel
         * span from start to end, capped at the visible space: end 900, start 100, totalSpace 600
         * gives 600.
         */
        @JvmStatic
        fun countItemsBetween(
            state: RecyclerView.State,
            helper: OrientationHelper,
            start: View?,
            end: View?,
            layoutManager: RecyclerView.LayoutManager,
            reverseLayout: Boolean,
        ): Int {
            return when {
                // No children, an empty adapter or a missing edge view means there is nothing to
                // measure, so the extent is 0.
                layoutManager.childCount == 0 || state.itemCount == 0 || start == null || end == null ->
                    0
                !reverseLayout ->
                    abs(layoutManager.getPosition(start) - layoutManager.getPosition(end)) + 1
                else -> {
                    // With reverseLayout, the result is the difference of helper.b and helper.e,
                    // capped at helper.totalSpace.
                    val diff = helper.getDecoratedEnd(end) - helper.getDecoratedStart(start)
                    min(helper.totalSpace, diff)
                }
            }
        }

        /**
         * Returns the scrollbar offset, counted in items that lie outside the visible views,
         * before them or, with fromEnd, after them. With reverseLayout set, that item count is
         * converted to pixels using the average visible item size, plus how far the first view is
         * scrolled past the start padding.
         */
        @JvmStatic
        fun calculateScrollOffset(
            state: RecyclerView.State,
            helper: OrientationHelper,
            start: View?,
            end: View?,
            layoutManager: RecyclerView.LayoutManager,
            reverseLayout: Boolean,
            fromEnd: Boolean,
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || start == null || end == null) {
                return 0
            }

            // Start and end may arrive in either order, so the lower and higher adapter positions
            // are taken explicitly.
            val minPosition = min(layoutManager.getPosition(start), layoutManager.getPosition(end))
            val maxPosition = max(layoutManager.getPosition(start), layoutManager.getPosition(end))
            // With itemCount 20 and visible positions 5 and 9, fromEnd gives 20 - 9 - 1 = 10 items
            // after the views; otherwise 5 items before them. max(0, ...) keeps the count from
            // going negative.
            val diff: Int =
                if (fromEnd) {
                    max(0, state.itemCount - maxPosition - 1)
                } else {
                    max(0, minPosition)
                }
            return if (!reverseLayout) {
                diff
            } else {
                val laidOutRange = abs(helper.getDecoratedEnd(end) - helper.getDecoratedStart(start))
                val itemsBetween = abs(layoutManager.getPosition(start) - layoutManager.getPosition(end)) + 1
                // Average pixels per visible item: a 500 px span over 5 items gives 100 px each.
                val itemSize = laidOutRange.toFloat() / itemsBetween
                // Pixels of the start view already scrolled past the start padding: padding 0 and
                // a decorated start at -30 gives 30.
                val laidOutArea = helper.startAfterPadding - helper.getDecoratedStart(start)
                // Continuing the example, 5 items before times 100 px plus 30 px gives an offset
                // of 530.
                Math.round(diff * itemSize + laidOutArea)
            }
        }

        /**
         * Returns the scrollbar range. When reverseLayout is false it is simply the item count.
         * When true it is the average visible item size times the item count: a 500 px span over 5
         * items with 20 items gives 2000. The conversion to Int drops any fraction.
         */
        @JvmStatic
        fun estimateScrollRange(
            state: RecyclerView.State,
            helper: OrientationHelper,
            start: View?,
            end: View?,
            layoutManager: RecyclerView.LayoutManager,
            reverseLayout: Boolean,
        ): Int {
            return if (layoutManager.childCount == 0 || state.itemCount == 0 || start == null || end == null) {
                0
            } else {
                if (!reverseLayout) {
                    state.itemCount
                } else {
                    val laidOutRange = helper.getDecoratedEnd(end) - helper.getDecoratedStart(start)
                    val itemsBetween = abs(layoutManager.getPosition(start) - layoutManager.getPosition(end)) + 1
                    (laidOutRange.toFloat() / itemsBetween * state.itemCount).toInt()
                }
            }
        }

        //region Log
        @JvmStatic
        fun logMessage(
            settings: AndroidLogger,
            logLevel: Int,
            tag: String?,
            message: String?,
            t: Throwable?,
            vararg args: Any?
        ) {
            // Logging is skipped entirely when the logger is disabled, and also when there is
            // neither a message nor a throwable.
            if (settings.enabled) {
                if (message.isNullOrEmpty() && null == t) return

                // The message is used as a String.format pattern with args, so a literal percent
                // sign must be written as %%. A null message contributes nothing, and a non-null
                // one gets a line separator so any stack trace starts on its own line.
                val messageString = message?.run {
                    String.format(this, *args).plus(System.lineSeparator())
                } ?: ""
                val lBuf = StringBuilder()
                t?.apply {
                    // The stack trace is printed into an in-memory writer. The flush before
                    // reading ensures everything PrintWriter buffered reaches the StringWriter.
                    val sw = StringWriter(256)
                    val pw = PrintWriter(sw, false)
                    printStackTrace(pw)
                    pw.flush()
                    lBuf.append(sw.toString())
                }

                // Message and stack trace go out in one Log.println call, so they form a single
                // log entry at the given priority.
                Log.println(
                    logLevel,
                    tag,
                    messageString.plus(lBuf.toString())
                )
            }
        }
        //endregion

        //region Error
        @JvmStatic
        fun isPriorityError(error: ApiException): Boolean {
            // True for eight ApiException subtypes and false for every other one. Of these,
            // toApiException can yield all except ExpectationFailed. UnsupportedMediaType comes
            // from both 401 and 422 codes, RangeNotSatisfiable and GatewayTimeout from 401, and
            // the rest from 422.
            return when (error) {
                is ApiException.UnsupportedMediaType,
                is ApiException.RangeNotSatisfiable,
                is ApiException.ExpectationFailed,
                is ApiException.ServiceUnavailable,
                is ApiException.GatewayTimeout,
                is ApiException.Throttled,
                is ApiException.Parse,
                is ApiException.BadRequest -> true
                else -> false
            }
        }
        //endregion

        //region Permission
        @JvmStatic
        @Suppress("DEPRECATION")
        fun checkAndRequestCameraPermissionsIfNeeded(
            permissionChecker: CameraPermissionChecker,
            fragment: Fragment,
            requestCode: Int,
            popBackHandler: () -> Unit,
            jumpSettingHandler: () -> Unit,
        ): Boolean {
            // Returns true only when the camera permission is already granted. Every other path
            // returns false after showing the settings dialog or starting a permission request.
            // The request's result arrives through the fragment's permission callback with
            // requestCode.
            if (permissionChecker.hasCameraPermission(fragment.requireContext())) {
                return true
            }

            // The preferences are opened on the owner application's context, not the fragment's,
            // so the stored flag is shared across all screens that call this.
            val ownerContext = CoreSettings.ownerApplicationContext
            // Fails when the SDK configuration has not been set yet.
            CoreSettings.config
            val sharedPreferences =
                ownerContext.getSharedPreferences(
                    "coin_plus_preferences",
                    Context.MODE_PRIVATE
                )
            // The settings dialog is shown only when shouldShowRequestPermissionRationale returns false and the stored flag shows
            // that a request was made before. The flag defaults to false, so a first call always
            // goes to requestPermissions.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.CAMERA")
                && sharedPreferences.getBoolean(StorageKey.FIRST_CAMERA_PERMISSION.name, false)
            ) {
                // The returned dialog's view-model state is observed with the fragment's view
                // lifecycle, so the observer stops when the view is destroyed.
                // PermissionSettingsObserver then calls jumpSettingHandler or popBackHandler. If
                // viewModel() returns null, no observer is attached and neither handler runs.
                SimpleDialogFragment.showReturningInstance(
                    null,
                    fragment.getString(R.string.cp_tip_dialog_permission_required),
                    fragment.getString(R.string.cp_tip_message_camera_permission),
                    fragment.getString(R.string.cp_text_setting),
                    null,
                    false,
                    fragment.childFragmentManager,
                    "camera_external_error",
                    fragment = fragment
                ).viewModel()
                    ?.state
                    ?.observe(
                        fragment.viewLifecycleOwner,
                        PermissionSettingsObserver(
                            fragment,
                            jumpSettingHandler,
                            popBackHandler
                        )
                    )
                // The permission is still missing while the dialog is up, so the caller is told
                // not to proceed.
                return false
            }

            // The flag is stored before the request is made, so any later call without a rationale
            // to show goes to the settings dialog instead. apply() writes the change in the
            // background without blocking.
            val editor = sharedPreferences.edit()
            editor.putBoolean(StorageKey.FIRST_CAMERA_PERMISSION.name, true)
            editor.apply()
            fragment.requestPermissions(arrayOf("android.permission.CAMERA"), requestCode)
            return false
        }
        //endregion

        // Formats the message only; nothing is written to the log.
        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            // The tag is prefixed before the loggability check, so the level must be enabled for
            // the prefixed tag, not the plain one.
            if (Log.isLoggable("TRuntime.".plus(tag), Log.DEBUG)) {
                String.format(format, arg)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun handshake(session: SSLSession): Handshake {
            val noCertificates = emptyList<Certificate>()
            val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            val suite = CipherSuite.forJavaName(cipherSuite)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = TlsVersion.forJavaName(protocol)
            // An unauthenticated peer makes getPeerCertificates throw SSLPeerUnverifiedException;
            // that case is treated the same as having no peer certificates.
            val peerCertificatesCopy = try {
                val peerCertificates = session.peerCertificates
                if (peerCertificates != null) {
                    immutableListOf(*peerCertificates)
                } else {
                    noCertificates
                }
            } catch (e: SSLPeerUnverifiedException) {
                noCertificates
            }
            val localCertificates = session.localCertificates
            return Handshake.get(
                tlsVersion,
                suite,
                peerCertificatesCopy,
                if (localCertificates != null) immutableListOf(*localCertificates) else noCertificates
            )
        }

        @JvmStatic
        fun resolveAttributeOrThrow(attributeResId: Int, view: View): Int {
            return MaterialAttributes.resolveOrThrow(view.context, attributeResId, view.javaClass.canonicalName)
        }

        @JvmStatic
        fun getEdgeEffectDistance(effect: EdgeEffect): Float {
            // EdgeEffect only exposes a pull distance from API 31, so older devices always report
            // 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectCompat.getDistance(effect)
            }
            return 0.0f
        }

        @JvmStatic
        fun getParentActivityIntent(activity: Activity): Intent? {
            // The platform intent covers a parentActivityName declared in the manifest. Only when
            // it is null does the method fall back to reading meta-data.
            val intent = activity.parentActivityIntent
            if (intent != null) {
                return intent
            }
            val parentName: String?
            try {
                parentName = getParentActivityName(activity, activity.componentName)
            } catch (e: PackageManager.NameNotFoundException) {
                // Not finding the activity's own entry is turned into an unchecked
                // IllegalArgumentException.
                throw IllegalArgumentException(e)
            }
            if (parentName == null) {
                return null
            }
            // This constructor takes the package from the activity, so a parent name from
            // meta-data must belong to the same package.
            val target = ComponentName(activity, parentName)
            return try {
                // A parent that declares no parent of its own is launched as a main activity, with
                // ACTION_MAIN and the launcher category. Otherwise a plain intent naming the
                // component is used. If the parent cannot be looked up, null is returned instead
                // of throwing.
                if (getParentActivityName(activity, target) == null) {
                    Intent.makeMainActivity(target)
                } else {
                    Intent().setComponent(target)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityIntentFor(context: Context, componentName: ComponentName): Intent? {
            // Same resolution as getParentActivityIntent but for any component, with no platform
            // shortcut. The target uses the component's package, and NameNotFoundException from
            // either lookup reaches the caller.
            val parentName = getParentActivityName(context, componentName) ?: return null
            val target = ComponentName(componentName.packageName, parentName)
            return if (getParentActivityName(context, target) == null) {
                Intent.makeMainActivity(target)
            } else {
                Intent().setComponent(target)
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(context: Context, componentName: ComponentName): String? {
            // getActivityInfo throws NameNotFoundException when the component is not installed,
            // which both intent builders rely on.
            val activityInfo = context.packageManager.getActivityInfo(componentName, 269222528)
            val parentActivityName = activityInfo.parentActivityName
            if (parentActivityName != null) {
                return parentActivityName
            }
            // Without meta-data, or without the PARENT_ACTIVITY key, the activity has no parent
            // and null is returned.
            val metaData = activityInfo.metaData ?: return null
            val parentName = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
            // A leading dot marks a name relative to the package: ".MainActivity" in package
            // "com.example.app" becomes "com.example.app.MainActivity".
            return if (parentName[0] == '.') context.packageName + parentName else parentName
        }

        // Relative luminance (Y of CIE XYZ) above 0.5 counts as light.
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // A colour value of 0 returns false without any computation. Alpha is otherwise
            // ignored, since only the red, green and blue channels are read.
            if (color != 0) {
                val tempArray = TEMP_ARRAY
                // One array is created once, stored in TEMP_ARRAY and reused by later calls. Only
                // xyz[1] decides the result.
                var xyz = tempArray.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    tempArray.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Each channel is scaled to 0..1 and converted from sRGB to linear light. Values
                // under 0.04045 are divided by 12.92 and the rest go through the 2.4-power curve.
                // For example, 128 becomes 0.502 and then about 0.216.
                val scaledRed = red / 255.0
                val linearRed = if (scaledRed < 0.04045) {
                    scaledRed / 12.92
                } else {
                    Math.pow((scaledRed + 0.055) / 1.055, 2.4)
                }
                val scaledGreen = green / 255.0
                val linearGreen = if (scaledGreen < 0.04045) {
                    scaledGreen / 12.92
                } else {
                    Math.pow((scaledGreen + 0.055) / 1.055, 2.4)
                }
                val scaledBlue = blue / 255.0
                val linearBlue = if (scaledBlue < 0.04045) {
                    scaledBlue / 12.92
                } else {
                    Math.pow((scaledBlue + 0.055) / 1.055, 2.4)
                }
                xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
                xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
                xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
                // Mid grey (128,128,128) gives Y about 21.6, so it is dark. White gives 100, so it
                // is light. Pure green gives 71.52 and pure red 21.26.
                if (xyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun layerColor(overlayAlpha: Float, backgroundColor: Int, overlayColor: Int): Int {
            // The overlay's own alpha is scaled by overlayAlpha before compositing: alpha 255 with
            // 0.5 gives round(127.5) = 128. The scaled alpha must stay within 0..255, so
            // overlayAlpha is expected to be between 0 and 1.
            return ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)),
                backgroundColor
            )
        }

        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            val templateString = template.toString()
            // Arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var i = 0
            for (index in values.indices) {
                val value = values[index]
                values[index] = if (value == null) {
                    "null"
                } else {
                    // An argument whose toString throws is logged as a warning and shown as
                    // "<class@hash threw exception-class>", so formatting itself never fails
                    // because of one bad argument.
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        val name = value.javaClass.name
                        val hash = Integer.toHexString(System.identityHashCode(value))
                        val capacity = name.length + 1 + hash.length
                        val objectToString = StringBuilder(capacity).append(name).append('@').append(hash).toString()
                        val logger = Logger.getLogger("com.google.common.base.Strings")
                        val description = objectToString.toString()
                        logger.log(
                            Level.WARNING,
                            if (description.isNotEmpty()) {
                                "Exception during lenientFormat for ".plus(description)
                            } else {
                                "Exception during lenientFormat for "
                            },
                            e
                        )
                        val exceptionName = e.javaClass.name
                        val length = exceptionName.length + 9 + objectToString.length
                        StringBuilder(length).append("<").append(objectToString).append(" threw ")
                            .append(exceptionName).append(">").toString()
                    }
                }
            }
            // The builder is presized on a guess of 16 characters per argument plus the template
            // length.
            val builder = StringBuilder(values.size * 16 + templateString.length)
            var templateStart = 0
            while (i < values.size) {
                val placeholderStart = templateString.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(templateString, templateStart, placeholderStart)
                builder.append(values[i])
                // Skips the two characters of "%s" so the next search starts after the placeholder
                // just filled.
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(templateString, templateStart, templateString.length)
            // When i stopped short of values.size, the template ran out of placeholders, and the
            // leftover arguments are listed after the text.
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (j in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[j])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                // From API 31 the compat call returns the distance the effect actually consumed.
                return EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement)
            }
            // Below API 31 the full deltaDistance is returned, whatever onPull did.
            effect.onPull(deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {
            val codeStart: Int
            val protocol: Protocol
            if (statusLine.startsWith("HTTP/1.")) {
                // Index 8 must be the space after the version, so "HTTP/1.1" alone or "HTTP/1.10
                // 200" is rejected.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStart = 9
                // The character after "HTTP/1." is the minor version, and only 0 and 1 are
                // accepted.
                val httpMinorVersion = statusLine[7] - '0'
                protocol = when (httpMinorVersion) {
                    0 -> Protocol.HTTP_1_0
                    1 -> Protocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
            } else if (statusLine.startsWith("ICY ")) {
                protocol = Protocol.HTTP_1_0
                // An "ICY" line has no version, is treated as HTTP/1.0, and its code starts right
                // after "ICY ".
                codeStart = 4
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            val codeEnd = codeStart + 3
            // The status code is always exactly three characters, so a line ending early is
            // rejected.
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val code = try {
                Integer.parseInt(statusLine.substring(codeStart, codeEnd))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            val message: String
            // A line that ends right after the code has an empty message, while anything else
            // after the code must start with a space: "HTTP/1.1 200X" is rejected.
            if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // codeStart + 4 is the character after that separating space.
                message = statusLine.substring(codeStart + 4)
            } else {
                message = ""
            }
            return StatusLine(protocol, code, message)
        }
    }

    /**
     * The only member a subclass must provide: it takes a host name and a list of peer
     * certificates and returns a list. Nothing in the companion calls it.
     */
    abstract fun findByHost(hostname: String, peerCertificates: List<*>): List<*>

}
