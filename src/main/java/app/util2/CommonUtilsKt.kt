/*
 * Collects app-wide helpers: Activity extensions for the soft keyboard and window brightness,
 * RxJava scheduler and null checks, media-type parsing, FCM analytics logging, error reporting and
 * host tables. The cache helpers chain together: getCategoryDir picks filesDir or cacheDir for a
 * CacheCategory, buildFilePath creates that directory and appends a hashed file name, and
 * saveBytes writes to that path. clearCachedFiles reuses getCategoryDir and deleteFiles and then
 * drops one entry from the default SharedPreferences.
 */
@file:JvmName("CommonUtilsKt")

package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.net2.CacheCategory
import app.handler3.PassportUtils
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import app.concurrent.NetUtilsKt.logCallerTrace
import app.concurrent.NetUtilsKt.logException
import app.result.ApiResult
import app.result.ApiSuccess
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaType
import java.io.IOException
import java.net.URL
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable

/**
 * Yields the payload only for an ApiSuccess; any other ApiResult gives null, and so does a success
 * whose value is null.
 */
fun <T> ApiResult<T>.unwrapValue(): T? = (this as? ApiSuccess<T>)?.value

fun URL.normalizeUrl(): String = this.toURI().normalize().toString()

// キーボードを隠す
@JvmName("hideSoftKeyboard")
fun Activity.hideSoftwareKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

// 画面の明るさを戻す
fun FragmentActivity.resetBrightness() {
    // The attributes object is changed in place and then assigned back, because reassigning is
    // what makes the window apply the new value.
    window.attributes = window.attributes.apply {
        // BRIGHTNESS_OVERRIDE_NONE removes this window's override, so the system brightness
        // setting applies again.
        this.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    }
}

/**
 * Appends `value` to the receiver [StringBuilder].
 *
 * @param [value] element to be appended.
 */
public inline fun StringBuilder.appendValue(value: Any?, noinline transform: ((Any?) -> CharSequence)?) {
    // A non-null transform takes precedence over the type checks; otherwise CharSequence and Char
    // use their own append overloads and everything else goes through toString(), so a null value
    // appends the text null.
    if (transform != null)
        append(transform.invoke(value))
    else
        when (value) {
            is CharSequence -> append(value)
            is Char -> append(value)
            else -> append(value.toString())
        }
}

// キーボードを表示
fun FragmentActivity.showSoftKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

// 画面の明るさを最大にする
fun FragmentActivity.setMaxBrightness() {
    // 1.0f is the top of the 0..1 screenBrightness range; the override holds only for this window
    // until resetBrightness clears it.
    window.attributes = window.attributes.apply {
        this.screenBrightness = 1.0f
    }
}


/**
 * Runs the Callable once and rejects a null result; any failure is rethrown through
 * Exceptions.propagate, which passes RuntimeExceptions and Errors through and wraps checked
 * exceptions in a RuntimeException.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Callable<io.reactivex.Scheduler>.createScheduler(): io.reactivex.Scheduler {
    try {
        val scheduler = call()
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "Scheduler Callable result can't be null")
        return scheduler
    } catch (e: Throwable) {
        throw io.reactivex.exceptions.Exceptions.propagate(e)
    }
}

/** Ensures that the received argument is not null, otherwise a NullPointerException is thrown.  */
inline fun <T : Any> T?.checkNotNull(message : String) {
    // Only checks and returns Unit, so unlike the standard checkNotNull the caller keeps the
    // nullable type; the message becomes the exception text.
    if (this == null) throw NullPointerException(message)
}

/** Ensures that the function's parameter is not null, otherwise a NullPointerException is thrown.  */
inline fun <T: Any> T?.checkNotNullParam(parameterName: String) {
    // The exception message is just the parameter name, e.g. passing "view" yields a
    // NullPointerException whose message is view.
    if (this == null) throw NullPointerException(parameterName)
}

// キャッシュファイル削除
fun clearCachedFiles(context: Context) {
    // 画像キャッシュ削除
    val imageDir = getCategoryDir(context, CacheCategory.IMAGE)
    // Only files are removed: deleteFiles gets the children with all=true and never deletes
    // directories, so the category folder and any subfolders stay.
    if (imageDir.exists())
        deleteFiles(imageDir.listFiles(), true)

    // APIキャッシュ削除
    val apiDir = getCategoryDir(context, CacheCategory.API)
    if (apiDir.exists())
        deleteFiles(apiDir.listFiles(), true)

    // バーコードキャッシュ削除
    val barcodeDir = getCategoryDir(context, CacheCategory.BARCODE)
    if (barcodeDir.exists())
        deleteFiles(barcodeDir.listFiles(), true)

    // カテゴリリストキャッシュ削除
    PreferenceManager.getDefaultSharedPreferences(context).edit().let { editor ->
        editor.remove("recentCategoryList")
        // commit() saves synchronously and blocks until the preference file is written, unlike
        // apply().
        editor.commit()
    }
}

// ファイルを削除 (all が false の場合は最終更新から30日以上経過したもののみ)
fun deleteFiles(files: Array<java.io.File>, all:Boolean) {
    // Walks depth-first and passes the all flag unchanged into each level; directories themselves
    // are never deleted, only the regular files inside them.
    for (file in files) {
        run {
            when {
                file.isDirectory -> deleteFiles(file.listFiles(), all)
                all -> file.delete()
                else -> {
                    val now = Date().time
                    Objects.toString(file)
                    logCallerTrace()
                    // Age is in milliseconds; a file last modified 31 days ago gives 2,678,400,000
                    // and is deleted, while one at exactly 30 days is kept because the comparison
                    // is strict.
                    if (now - file.lastModified() > 2592000000L) { // 最終更新から30日以上経過
                        logCallerTrace()
                        file.delete()
                    }
                }
            }
        }
    }
}

/** Parses this string as a media type; throws [IllegalArgumentException] if it is malformed.  */
fun String.parseMediaType(): okhttp3.MediaType {
    // lookingAt anchors the type/subtype match at the start only, leaving the rest for the
    // parameter loop; Locale.US lowercasing keeps locale case rules from altering the text.
    val typeSubtype = MEDIA_TYPE_SUBTYPE.matcher(this)
    require(typeSubtype.lookingAt()) { "No subtype found for: \"$this\"" }

    val type = typeSubtype.group(1).lowercase(Locale.US)
    val subtype = typeSubtype.group(2).lowercase(Locale.US)

    // Parse parameters.
    val parameterNamesAndValues = mutableListOf<String>()
    val parameter = MEDIA_TYPE_PARAMETER.matcher(this)
    // Each turn starts the parameter matcher where the previous match ended; for "text/plain;
    // charset=utf-8" the loop runs once from index 10, where the ';' sits.
    var s = typeSubtype.end()
    while (s < this.length) {
        parameter.region(s, this.length)
        require (parameter.lookingAt()) { "Parameter is not formatted correctly: \"${substring(s)}\" for: \"$this\"" }

        val name = parameter.group(1)
        // A bare ';', such as a trailing one, matches with the optional name=value part absent and
        // is skipped.
        if (name == null) {
            s = parameter.end()
            continue
        }
        val token = parameter.group(2)
        var value = when (token) {
            null -> {
                // No token: take the value from the third group.
                parameter.group(3)
            }
            else -> {
                // A token wrapped in single quotes, such as 'utf-8', has them removed; a value of
                // just two quotes is kept unchanged because of the length test.
                if (token.startsWith("'", false) && token.endsWith("'") && token.length > 2) {
                    // Strip the single quotes.
                    token.substring(1, token.length - 1)
                } else {
                    token
                }
            }
        }
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(value)

        s = parameter.end()
    }

    // The returned MediaType is built by OkHttp's String.toMediaType from the original text.
    return this.toMediaType()
}

/**
 * Characters accepted in a type, subtype, parameter name or unquoted parameter value.
 */
private const val MEDIA_TYPE_TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
/**
 * Double-quoted value; the group captures the text between the quotes, which cannot itself contain
 * a double quote.
 */
private const val MEDIA_TYPE_QUOTED = "\"([^\"]*)\""
private val MEDIA_TYPE_SUBTYPE = java.util.regex.Pattern.compile("$MEDIA_TYPE_TOKEN/$MEDIA_TYPE_TOKEN")
/**
 * Group 1 is the name, group 2 an unquoted value, group 3 a quoted value; the whole name=value
 * part is optional, which lets a lone ';' match with group 1 null.
 */
private val MEDIA_TYPE_PARAMETER = java.util.regex.Pattern.compile(";\\s*(?:$MEDIA_TYPE_TOKEN=(?:$MEDIA_TYPE_TOKEN|$MEDIA_TYPE_QUOTED))?")

/**
 * Returns [CacheCategory]に対応したディレクトリ
 */
fun getCategoryDir(context: Context, category: CacheCategory): java.io.File {
    // The folder name is the category's toString(), so a category printing as IMAGE maps to
    // <cacheDir>/IMAGE; the three listed categories go under filesDir instead.
    return when (category) {
        // filesDir 配下
        CacheCategory.BARCODE,
        CacheCategory.CART,
        CacheCategory.DEFAULT_USER_ICON -> java.io.File(context.filesDir, category.toString())
        // それ以外なら比較的消えやすいcacheディレクトリ配下
        else -> java.io.File(context.cacheDir, category.toString())
    }
}

/**
 * ファイル名とカテゴリからパスの取得
 *
 * @param category [CacheCategory]
 * @param fileName ファイル名
 */
fun buildFilePath(context: Context, fileName: String?, category: CacheCategory): String {
    // A null fileName yields an empty string without touching the disk; otherwise the category
    // directory is created if missing and the file name is replaced by PassportUtils.md5Hex of it.
    return fileName?.let {
        var file = getCategoryDir(context, category)
        if (!file.exists()) {
            file.mkdirs()
        }
        StringBuilder(file.path)
            .append("/")
            .append(PassportUtils.md5Hex(it))
            .toString()
    } ?: ""
}

/** A link to the Firebase console for the app with the given projectId. */
fun firebaseConsoleUrl(projectId: String, appId: String): String = "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"

/**
 * Delegates to Kotlin's lazy in its default synchronized mode, so the initializer runs at most
 * once even across threads.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

/**
 * FCM メッセージの Bundle をもとにイベントを記録する
 */
fun logFcmEvent(extra: Bundle?, event: String) {
    // Firebase が初期化されていない場合は何もしない
    try {
        // getInstance throws IllegalStateException while the default FirebaseApp is uninitialized,
        // so this probe turns that case into an early return.
        com.google.firebase.FirebaseApp.getInstance()
    } catch (e: IllegalStateException) {
        return
    }

    // A null extras Bundle is treated as empty, so no message keys are copied and the logged
    // bundle holds at most _nmc.
    val bundle = extra ?: Bundle()
    val gtmBundle = Bundle()
    // Each FCM analytics key is copied under the short parameter name the event uses; absent keys
    // are left out rather than stored as null, and label and channel are also dropped when empty.
    val campaignId = bundle.getString("google.c.a.c_id")
    if (campaignId != null) {
        gtmBundle.putString("_nmid", campaignId)
    }
    val campaignName = bundle.getString("google.c.a.c_l")
    if (campaignName != null) {
        gtmBundle.putString("_nmn", campaignName)
    }
    val label = bundle.getString("google.c.a.m_l")
    if (!TextUtils.isEmpty(label)) {
        gtmBundle.putString("label", label)
    }
    val topicLabel = bundle.getString("google.c.a.m_c")
    if (!TextUtils.isEmpty(topicLabel)) {
        gtmBundle.putString("message_channel", topicLabel)
    }
    val from = bundle.getString("from")

    // Only senders of the form /topics/<name> are recorded as the topic.
    if (from != null && from.startsWith("/topics/")) {
        gtmBundle.putString("_nt", from)
    }

    val messageTime = bundle.getString("google.c.a.ts")
    if (messageTime != null) {
        try {
            // The timestamp and, below, the udt value must be decimal ints; non-numeric or
            // out-of-range text is silently left out.
            gtmBundle.putInt("_nmt", Integer.parseInt(messageTime))
        } catch (e: NumberFormatException) {
        }

    }

    var ttl: String? = null
    if (bundle.containsKey("google.c.a.udt")) {
        ttl = bundle.getString("google.c.a.udt")
    }

    if (ttl != null) {
        try {
            gtmBundle.putInt("_ndt", Integer.parseInt(ttl))
        } catch (e: NumberFormatException) {
        }

    }

    // A message with a notification payload counts as display, one without as data; this type is
    // attached only for the _nr and _nf events.
    val type = if (com.google.firebase.messaging.NotificationParams.isNotification(bundle)) "display" else "data"

    if ("_nr" == event || "_nf" == event) {
        gtmBundle.putString("_nmc", type)
    }

    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
        gtmBundle.toString()
    }

    com.google.firebase.FirebaseApp.getInstance().run {
        get(com.google.firebase.analytics.connector.AnalyticsConnector::class.java).apply {
            // get returns null when no AnalyticsConnector is registered, and then nothing is
            // logged; events are sent under the fcm origin.
            this?.logEvent("fcm", event, gtmBundle)
        }
    }
}

/**
 * 配信できなかったエラーを現在のスレッドの UncaughtExceptionHandler に渡す
 */
fun reportUnhandledError(e: Throwable?) {
    // A null error becomes a NullPointerException; the listed types, which point to a bug, pass
    // through unchanged, while anything else, such as an IOException, is wrapped in
    // UndeliverableException.
    val ex = (e ?: NullPointerException("onError called with null. " +
            "Null values are generally not allowed in 2.x operators and sources.")).let {
        when(it) {
            is OnErrorNotImplementedException,
            is MissingBackpressureException,
            is IllegalStateException,
            is NullPointerException,
            is IllegalArgumentException,
            is CompositeException -> it
            else -> UndeliverableException(e)
        }
    }
    ex.printStackTrace()
    // The handler is called directly instead of throwing, so the current thread keeps running
    // unless the handler ends the process; the thread's own handler falls back to its ThreadGroup
    // when none is set.
    Thread.currentThread().also {
        it.uncaughtExceptionHandler.uncaughtException(it, ex)
    }
}


/**
 * Returns false only when opening or writing throws IOException; a close failure is logged and
 * still returns true. A null fileName gives an empty path, which FileOutputStream rejects with
 * FileNotFoundException, so the result is false. isAppend true adds to an existing file instead of
 * truncating it.
 */
fun saveBytes(context: Context, fileName: String?, category: CacheCategory, bytes : ByteArray, isAppend: Boolean): Boolean {
    var fileOutputStream: FileOutputStream? = null
    try {
        fileOutputStream = FileOutputStream(buildFilePath(context, fileName, category), isAppend)
        fileOutputStream.write(bytes)
    } catch (e: IOException) {
        return false
    } finally {
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close()
            } catch (e: IOException) {
                logException(e)
            }
        }
    }
    return true
}

/**
 * Intent が通知分析対象かどうかを返す.
 */
fun hasAnalyticsFlag(intent: Intent?): Boolean {
    // 通知分析対象フラグ
    val analyticsFill = "1"

    return when {
        // Direct-boot receive intents never count; otherwise the google.c.a.e extra must equal "1"
        // exactly, so a missing extra or any other value gives false.
        intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action -> false
        else -> {
            intent.extras?.let {
                analyticsFill == it.getString("google.c.a.e")
            } ?: false
        }
    }
}

/**
 * Returns the resource id that the `android.R.style.Animation_Activity` style gives for [attr],
 * or `-1` if it has none.
 */
fun resolveAttrResourceId(context: Context, attr: Int): Int {
    // Reads the attribute from the Animation_Activity style resource itself, not from the current
    // theme; the TypedArray is recycled right after the single read.
    val styledAttrs: TypedArray =
            context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
    val attrResourceId = styledAttrs.getResourceId(0, -1)
    styledAttrs.recycle()
    return attrResourceId
}

@JvmField
val allowedHosts: Array<String> = arrayOf(
    "login.partner-bank.example",
    "rewards.group.example",
    "api.service.example",
    "static.zdassets.com",
    "theme.zdassets.com",
    "support.helpdesk.example",
    "cdnjs.cloudflare.com",
    "assets.zendesk.com",
    "secure.gravatar.com",
    "i1.wp.com",
    "faq.service.example",
    "www.corporate.example",
    "payment-app.example",
    "service.example",
    "k.login.partner-bank.example",
    "dev222-front.staging.example",
    "support2.helpdesk.example",
    "dev001-front.staging.example"
)

/**
 * Unlike allowedHosts, its single entry begins with a hyphen and so is not a complete host name on
 * its own.
 */
@JvmField
val allowedSuffixes: Array<String> = arrayOf(
    "-service.example"
)

/**
 * Single abstract callback taking a String; each subclass decides what handle does with the value.
 */
abstract class StringHandler {
    abstract fun handle(value: String)
}
