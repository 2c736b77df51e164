package app.dispatch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import api.ApiRequest
import api.ItemHolderHandler
import app.api.LoadListener
import arraypool.BufferPool
import barcode.BarcodeFormat
import barcode.BarcodeFormatWriter
import callback.ListCallbackHolder
import common.Components
import common.Threads
import component.ContextComponent
import component.TripleProviderFactory
import core.HandlerCore
import decode.DecodeTaskFactory
import emitter.Emitter
import encoder.EncodeOptions
import app.home.list.SelectionListener
import engine.DecodeTask
import engine.DiskCacheProvider
import engine.JobListener
import engine.LoadJob
import engine.ProviderSet
import engine.ResourceListener
import errors.ErrorMessage
import executor.TaskExecutor
import image.ImageHandler
import inject.ClassMap
import inject.Scoping
import instance.FallbackInstanceFactory
import instance.InstanceFactory
import instance.ReflectiveInstanceFactory
import jp.caldato.core.android.library.json.annotation.SerializedName
import jp.caldato.core.android.library.json.exception.JsonIOException
import jp.caldato.core.android.library.json.exception.JsonSyntaxException
import jp.caldato.core.android.library.json.exception.MalformedJsonException
import jsonreader.JsonTokenReader
import jsonreader.LazyNumber
import kotlinx.coroutines.Dispatchers
import listing.HandlerNet
import loader.ConfiguredLoader
import app.api.ItemListener
import loader.LoaderRegistry
import loader.LoaderSettings
import loader.ModelLoader
import loader.ModelLruCache
import log.Logger
import matrix.EncodedMatrix
import module.AppModule
import module.ModuleProvider
import net.velnebex.passport.android.ModalActivity
import net.velnebex.passport.android.OnRestartCloseModalActivity
import net.velnebex.passport.android.R
import net.velnebex.passport.android.common.MujiApplication
import net.velnebex.passport.android.dialog.AlertDialogFragment
import net.velnebex.passport.android.dialog.CustomTitleListDialogFragment
import net.velnebex.passport.android.model.Account
import net.velnebex.passport.android.model.adobeAnalytics.ContextData
import net.velnebex.passport.android.model.veldaVel.PrepaidChargeStatus
import net.velnebex.passport.android.model.veldaVel.SMSAuthSetting
import net.velnebex.passport.android.model.veldaVel.SettlementStatus
import net.velnebex.passport.android.view.fragment.onBoarding.IntroVelvaZaRegistrationFragment
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationCompleteFragment
import net.velnebex.passport.android.view.fragment.veldaVel.VeldaVelAgreementFragment
import net.velnebex.passport.android.view.fragment.veldaVel.PrepaidChargeCompleteFragment
import net.velnebex.passport.android.view.fragment.veldaVel.PrepaidDescriptionFragment
import net.velnebex.passport.android.view.fragment.veldaVel.biometrics.ConfirmBiometricsFragment
import net.velnebex.passport.android.view.fragment.veldaVel.payment.PaymentCompleteFragment
import net.velnebex.passport.android.view.fragment.veldaVel.pinInput.ConfirmPinInputFragment
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationRegistrationFragment
import net.velnebex.passport.android.view.fragment.search.RecentCategoryListFragment
import net.velnebex.passport.android.view.fragment.webview.ExistMailWebViewFragment
import net.velnebex.passport.android.view.fragment.webview.PrepaidManagementWebViewFragment
import org.json.JSONArray
import org.json.JSONObject
import prefs.Prefs
import settings.SettingsStore
import sheet.InsetsSheetCallback
import sheet.SheetInsetsHelper
import source.SourceHolder
import url.UrlBuilder
import urlloader.UrlLoader
import util.AppLocale
import util.AppUtils
import util.Analytics
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.math.BigDecimal
import java.math.BigInteger
import java.text.ParseException
import java.text.SimpleDateFormat

class DispatchingHandler : BarcodeFormatWriter, ListCallbackHolder, OnApplyWindowInsetsListener, LoadListener, ImageHandler,
    ChoiceCallback, ItemListener, SelectionListener, HandlerNet,
    HandlerCore, ItemHolderHandler {
    // Selects which role this instance plays and how target is interpreted
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun getRawClass(type: Type): Class<*> {
            var result: Class<*>? = null
            // For a parameterized type this returns the first type argument, not the raw type.
            // `List<Foo>` gives `Foo`. Wildcards and type variables resolve through their first
            // bound, so `? extends Bar` gives `Bar`. Arrays resolve to their component class, and
            // a plain class is returned unchanged.
            if (type is ParameterizedType) {
                result = type.actualTypeArguments.firstOrNull()?.let { getRawClass(it) }
            } else if (type is GenericArrayType) {
                result = getRawClass(type.genericComponentType)
            } else if (type is TypeVariable<*>) {
                result = type.bounds.firstOrNull()?.let { getRawClass(it) }
            } else if (type is WildcardType) {
                result = type.upperBounds.firstOrNull()?.let { getRawClass(it) }
            }
            return result ?: (type as Class<*>)
        }

        @JvmStatic
        fun throwJsonException(exception: Exception): Nothing {
            // `EOFException` is an `IOException`, so this check must come before the `IOException`
            // one. Otherwise truncated input would surface as an I/O error.
            // `NumberFormatException` is an `IllegalArgumentException`, so bad numbers and "Cannot
            // handle" errors both become `JsonSyntaxException`.
            if (exception is EOFException || exception is MalformedJsonException ||
                exception is NumberFormatException || exception is IllegalArgumentException
            ) {
                throw JsonSyntaxException(exception)
            }
            // Any other exception, such as the `IllegalStateException` messages from `readValue`,
            // is rethrown unchanged.
            if (exception is IOException) {
                throw JsonIOException(exception)
            }
            throw exception
        }
    }

    constructor(owner: Any?, kind: Int) {
        this.kind = kind
        this.target = owner
    }

    /**
     * `target` starts null here and must be assigned before any callback runs, as `subscribe`
     * does.
     */
    constructor(kind: Int, notUsed: Boolean) {
        this.kind = kind
    }

    constructor(context: Context) {
        // The context constructor always sets kind 11.
        this.kind = 11
        this.target = ContextComponent(context, 24)
    }

    constructor(kind: Int) {
        this.kind = kind
        // The kind picks the `target`. Kind 22 wraps a nested handler of kind 18, which
        // `buildLoader` hands to `UrlLoader`. Any unlisted kind gets the EAN-13 writer that
        // `encode` relies on.
        this.target = when (kind) {
            13 -> Dispatchers.IO
            17 -> LoaderSettings(7)
            18 -> ModelLruCache(500L)
            22 -> DispatchingHandler(18)
            23 -> ClassMap(1)
            else -> Ean13BarcodeWriter(0)
        }
    }

    override fun onLoadError() {
        (target as PrepaidDescriptionFragment).run {
            showProgressView(false)
            setStandByUi(true)
            setFailureWebApiLayout(ErrorMessage.of(R.string.failure_chrome_custom_tabs))
        }
    }

    override fun encode(
        source: String?,
        format: BarcodeFormat?,
        width: Int,
        height: Int,
        hints: Map<*, *>?
    ): EncodedMatrix {
        // Only UPC-A is accepted. A leading "0" makes the 12-digit UPC-A value a 13-digit EAN-13
        // value with the same bars, for example "036000291452" becomes "0036000291452".
        if (format != (BarcodeFormat.UPC_A)) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        val newSource = "0$source"
        return (target as Ean13BarcodeWriter).encode(newSource, BarcodeFormat.EAN_13, width, height, hints)
    }

    override fun onClosed() {
        when (kind) {
            9 -> {
                (target as PrepaidDescriptionFragment).run {
                    showProgressView(false)
                    setStandByUi(true)
                    setFailureWebApiLayout(ErrorMessage.of(R.string.failure_chrome_custom_tabs))
                }
            }
            else -> Logger.trace()
        }
    }

    override fun create(): Any {
        // Kind 1 builds a decode task. Every other kind needs a `ProviderSet` target.
        return when (kind) {
            1 -> (target as DecodeTaskFactory).run {
                DecodeTask(diskCacheProvider as DiskCacheProvider, pool as ObjectPool)
            }
            else -> (target as ProviderSet).run {
                LoadJob(
                    diskExecutor as TaskExecutor,
                    sourceExecutor as TaskExecutor,
                    unlimitedExecutor as TaskExecutor,
                    animationExecutor as TaskExecutor,
                    jobListener as JobListener,
                    resourceListener as ResourceListener,
                    pool as ObjectPool
                )
            }
        }
    }

    override fun onSelectAction() {
        (target as PrepaidDescriptionFragment).run {
            showProgressView(false)
            setStandByUi(true)
            val title = getString(R.string.prepaid_action_choice)
            val stringArray = arrayOf(
                getString(R.string.prepaid_action_choice_entry_passport_pay),
                getString(R.string.prepaid_action_choice_entry_third_party_issue_payment_tool),
            )
            val dialog = CustomTitleListDialogFragment.newInstance(this, title, stringArray)
            dialog.show(fragmentManager, "ListDialogFragment")
        }
    }

    override fun onItemClick(position: Int, title: String) {
        (target as RecentCategoryListFragment).run {
            // The fragment may no longer have a context. In that case the click is ignored.
            if (context != null) {
                val statusStr: String = getString(R.string.status_change_contract, title)
                val url: String = UrlBuilder.join(
                    context!!.getString(2131953618),
                    statusStr,
                    true
                )
                // `position` is zero-based, so the first row is sent as 1.
                openUrl(
                    UrlBuilder.appendQuery(
                        url,
                        context!!.getString(R.string.vertical_variable),
                        context!!.getString(R.string.custom_position, position + 1)
                    ), null, null
                )
            }
        }
    }

    override fun subscribe(emitter: Emitter) {
        // This must run on the main thread.
        Threads.checkMainThread()
        (target as SourceHolder).run {
            // The listener is built without a target so the emitter can be attached before it is
            // registered.
            val listener = DispatchingHandler(27, false)
            listener.target = emitter
            registration = registry.register(listener)
        }
    }

    override fun onShowAgreement() {
        (target as PrepaidDescriptionFragment).run {
            showProgressView(false)
            setStandByUi(true)
            //フラグメントへ遷移
            val fragment = VeldaVelAgreementFragment()
            val bundle = Bundle()
            bundle.putString("beforeFragment", PrepaidDescriptionFragment::class.java.name)
            fragment.arguments = bundle
            navigateTo(fragment)
        }
    }

    override fun onOpenManagement() {
        (target as PrepaidDescriptionFragment).run {
            showProgressView(false)
            setStandByUi(true)

            val url = UrlBuilder.join(
                context!!.getString(2131953619),
                context!!.getString(R.string.chrome_action_common),
                true
            )
            // When a custom tab opens, nothing more happens. Otherwise the page opens in a modal,
            // with request code 100.
            if (AppUtils.openCustomTab(activity, url)) {
                return
            }

            val intent = Intent(activity, ModalActivity::class.java)
            intent.putExtra(
                "fragmentClass",
                PrepaidManagementWebViewFragment::class.java
            )
            startActivityForResult(intent, 100)
        }
    }

    override fun onOpenMailVerification() {
        (target as PrepaidDescriptionFragment).run {
            showProgressView(false)
            setStandByUi(true)
            val intent = Intent(context, OnRestartCloseModalActivity::class.java)
            intent.putExtra(
                "fragmentClass",
                ExistMailWebViewFragment::class.java
            )
            startActivity(intent)
        }
    }

    override fun onFailure(code: Int) {
        // Kinds not listed fall to the last branch, so their `target` must be a
        // `SmsAuthenticationRegistrationFragment`.
        when (kind) {
            4 -> {
                (target as IntroVelvaZaRegistrationFragment).run {
                    Logger.trace()
                    setLoading(false)
                }
            }
            7 -> {
                (target as AuthenticationCompleteFragment).run {
                    Logger.trace()
                    setLoading(false)
                }
            }
            8 -> {
                (target as PrepaidChargeCompleteFragment).run {
                    Logger.trace()
                    // "--" replaces both amounts, so stale values are not shown after a failure.
                    PrepaidChargeCompleteFragment.setPointAmountText(this, "--")
                    PrepaidChargeCompleteFragment.setMileageText(this, "--")
                    setLoading(false)
                    setFailureWebApiLayout(ErrorMessage.of(R.string.failure_chrome_custom_tabs))
                }
            }
            14 -> {
                (target as ConfirmBiometricsFragment).run {
                    Logger.trace()
                    setLoading(false)
                    val dialog = AlertDialogFragment.newInstance(
                        this,
                        3,
                        null,
                        getString(2131952710),
                        getString(2131952709),
                        false
                    )
                    // The dialog cannot be dismissed by back or outside touch, so the user must
                    // choose a button.
                    dialog.isCancelable = false
                    dialog.showDialog(fragmentManager)
                }
            }
            16 -> {
                (target as PaymentCompleteFragment).run {
                    Logger.trace()
                    setLoading(false)
                    PaymentCompleteFragment.showSettlement(this, null)
                    setFailureWebApiLayout(ErrorMessage.of(R.string.failure_chrome_custom_tabs))
                }
            }
            21 -> {
                (target as ConfirmPinInputFragment).run {
                    Logger.trace()
                    setLoading(false)
                    (activity as ModalActivity).isPinInput = true
                    showErrorDialog(
                        ErrorMessage.of(2131953317),
                        ErrorMessage.of(R.string.failure_setting_this_screen)
                    )
                }
            }
            else -> {
                (target as SmsAuthenticationRegistrationFragment).run {
                    Logger.trace()
                    phoneNumberView.requestFocus()
                    firstInputView.isEnabled = false
                    secondInputView.isEnabled = false
                    fourthInputView.isEnabled = false
                    thirdInputView.isEnabled = false
                    fifthInputView.isEnabled = false
                    setLoading(false)
                    val message = ErrorMessage.of(R.string.error_message_failure_sms_authentication_registration)
                    setFailureWebApiLayout(message)
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val helper = target as SheetInsetsHelper
        helper.run {
            val listener = insetsCallback
            if (listener != null) {
                // The previous callback is removed first, so each helper keeps exactly one insets
                // callback. Each insets change replaces it with one that holds the latest insets.
                behavior.callbacks.remove(listener)
            }
            val newListener = InsetsSheetCallback(content, insets)
            insetsCallback = newListener
            val list = behavior.callbacks
            if (!list.contains(newListener)) {
                list.add(newListener)
            }

            // The insets are returned unchanged.
            return insets
        }
    }

    override fun onSuccess(root: JSONObject) {
        when (kind) {
            4 -> {
                Logger.trace()
                (target as IntroVelvaZaRegistrationFragment).run {
                    setLoading(false)
                    if (Account(root).isVelvaZaRegistered()) {
                        onRegistered()
                    }
                }
            }
            7 -> {
                (target as AuthenticationCompleteFragment).run {
                    Logger.trace()
                    setLoading(false)
                }
            }
            8 -> {
                Logger.trace()
                val status = PrepaidChargeStatus(root)
                val empty = status.chargeDate.isEmpty()
                val prepaidChargeCompleteFragment = (target as PrepaidChargeCompleteFragment)
                if (!empty) {
                    val time = status.chargeDate
                    try {
                        // The charge date must match "yyyyMMddHHmmss". If parsing fails, the error
                        // is logged and the on-screen value stays as it was.
                        val date = SimpleDateFormat("yyyyMMddHHmmss", AppLocale.DEFAULT).parse(time)
                        val chargeAt = prepaidChargeCompleteFragment.rootView
                            .findViewById<TextView>(R.id.tv_value_charge_at)
                        chargeAt.text =
                            SimpleDateFormat("yyyy年MM月dd日　HH時mm分").format(date)
                    } catch (ex: ParseException) {
                        Logger.error(ex)
                    }
                }
                // Empty point or mileage fields leave their texts untouched.
                if (!status.pointAmount.isEmpty()) {
                    // The heading prefix is added only when `adviceType` is 2 and the amount is
                    // above zero. `parseInt` is reached only when `adviceType` is 2. A non-integer
                    // amount then throws `NumberFormatException`, which this branch does not
                    // catch.
                    if (prepaidChargeCompleteFragment.adviceType == 2 &&
                        Integer.parseInt(status.pointAmount) > 0
                    ) {
                        PrepaidChargeCompleteFragment.setPointAmountText(
                            prepaidChargeCompleteFragment,
                            prepaidChargeCompleteFragment.getString(R.string.prepaid_charge_complete_tv_value_point_related_heading)
                                    + PrepaidChargeCompleteFragment.formatAmount(prepaidChargeCompleteFragment, status.pointAmount)
                        )
                    } else {
                        PrepaidChargeCompleteFragment.setPointAmountText(
                            prepaidChargeCompleteFragment,
                            PrepaidChargeCompleteFragment.formatAmount(prepaidChargeCompleteFragment, status.pointAmount)
                        )
                    }
                }
                if (!status.mileage.isEmpty()) {
                    val mileage =
                        PrepaidChargeCompleteFragment.formatAmount(prepaidChargeCompleteFragment, status.mileage)
                    PrepaidChargeCompleteFragment.setMileageText(prepaidChargeCompleteFragment, mileage)
                }
                prepaidChargeCompleteFragment.run {
                    setLoading(false)
                    // 完了音再生
                    soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                }
            }
            14 -> {
                (target as ConfirmBiometricsFragment).run {
                    Logger.trace()
                    setLoading(false)
                    val prefContext = AppUtils.validContext(context)
                    if (prefContext != null) {
                        val pref = PreferenceManager.getDefaultSharedPreferences(prefContext)
                        val editor = pref.edit()
                        // The stored PIN is removed and committed synchronously before the dialog
                        // appears.
                        editor.remove("pinCode")
                        editor.commit()
                    }
                    Logger.trace()
                    val dialog = AlertDialogFragment.newInstance(
                        this,
                        1,
                        null,
                        getString(2131952716),
                        getString(2131952715),
                        false
                    )
                    dialog.isCancelable = false
                    dialog.showDialog(fragmentManager)
                }
            }
            16 -> {
                (target as PaymentCompleteFragment).run {
                    Logger.trace()
                    setLoading(false)
                    val status =
                        SettlementStatus(root)
                    // Only the "complete" state shows the settlement and plays the sound. Other
                    // states leave the screen empty after loading stops.
                    if (status.state.equals("complete")) {
                        PaymentCompleteFragment.showSettlement(this, status)
                        soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                    }
                }
            }
            21 -> {
                (target as ConfirmPinInputFragment).run {
                    Logger.trace()
                    setLoading(false)
                    (activity as ModalActivity).isPinInput = true
                    val fragmentContext = context
                    // Only the encrypted PIN is stored. If no valid context is available, nothing
                    // is saved, but navigation still goes ahead.
                    val cipherStr = Components.pinCipher().encrypt(pinCode)
                    val prefContext = AppUtils.validContext(fragmentContext)
                    if (prefContext != null) {
                        SettingsStore.putString(prefContext, "pinCode", cipherStr)
                    }

                    Logger.trace()
                    val contextData = ContextData()
                    contextData.setErrorCode(getString(R.string.error_code_000))
                    Analytics
                        .getInstance(context)
                        .trackState(getString(R.string.adobe_analytics_state5_story_name), contextData)

                    navigateTo(AuthenticationCompleteFragment())
                }
            }
            24 -> {
                (target as SmsAuthenticationRegistrationFragment).run {
                    Logger.trace()
                    setLoading(false)
                    smsAuthSetting = SMSAuthSetting(root)
                    // 電話番号表示
                    phoneNumberView.text =
                        context!!.resources.getString(R.string.sms_authentication_phone_number, smsAuthSetting.phoneNumber)
                    phoneNumberView.requestFocus()
                }
            }
            else -> {
                Logger.trace()
                (target as MujiApplication).run {
                    // API Result to Idlist
                    val readNewsList: ArrayList<String> = AppUtils.extractIds(latestNews.items())
                    val prefContext = AppUtils.validContext(applicationContext)
                    // A missing valid context counts as "badge not shown".
                    val footerHasBadgeAfter = if (prefContext != null) {
                        PreferenceManager.getDefaultSharedPreferences(prefContext)
                            .getBoolean("showFooterBadge", false)
                    } else {
                        false
                    }

                    // フッターにバッジ未表示状態
                    if (!footerHasBadgeAfter) {
                        val footerIdList : ArrayList<String> = Prefs.getStringList(applicationContext, "footerReadIdList")
                        var flg = true
                        // API result: check all ids exist in footerIdList
                        for (readId in readNewsList) {
                            // The badge turns on as soon as one id from the latest news is missing
                            // from the stored list. An empty news list leaves `flg` true, so
                            // nothing is written.
                            if (!footerIdList.contains(readId)) {
                                flg = false
                                break
                            }
                        }
                        if (flg) {
                            footerIdList.toString()
                            Logger.trace()
                        } else {
                            // 未読のIDがある場合
                            Prefs.putBoolean(applicationContext, "showFooterBadge", true)
                            // IDリストをSharedに保持(新着情報がある場合のみ)
                            if (readNewsList.size > 0){
                                val idList : ArrayList<String> = Prefs.getStringList(applicationContext, "footerReadIdList")
                                idList.toString()
                                Logger.trace()
                                readNewsList.toString()
                                Logger.trace()
                                for (resultId in readNewsList) {
                                    if (!idList.contains(resultId)) {
                                        // The stored list holds at most 50 ids once it has reached
                                        // 50. When one more id arrives, index 0, the oldest, is
                                        // dropped before the new id is appended. An id already
                                        // stored is never added again, including repeats within
                                        // `readNewsList`.
                                        if (idList.size == 50) {
                                            idList.removeAt(0)
                                        }
                                        idList.add(resultId)
                                    }
                                }

                                idList.toString()
                                Logger.trace()

                                // The ids are stored as a JSON array string under
                                // "footerReadIdList". `commit` writes synchronously.
                                val saveArray = JSONArray()
                                for (i in idList.indices) {
                                    saveArray.put(idList[i])
                                }

                                val context = AppUtils.validContext(applicationContext)
                                if (context != null){
                                    val readIdListPref = PreferenceManager.getDefaultSharedPreferences(context)
                                    val readIdListEditor = readIdListPref.edit()
                                    val readIdListSave = saveArray.toString()
                                    readIdListEditor.putString("footerReadIdList", readIdListSave)
                                    readIdListEditor.commit()
                                }
                            }
                        }
                    } else {
                        // Even when the badge is already on, new ids are merged into the stored
                        // list.
                        if (readNewsList.size > 0) {
                            // IDリストをSharedに保持
                            val idList : ArrayList<String> = Prefs.getStringList(applicationContext, "footerReadIdList")
                            // ログで出力
                            idList.toString()
                            Logger.trace()
                            readNewsList.toString()
                            Logger.trace()
                            for (resultId in readNewsList) {
                                if (!idList.contains(resultId)) {
                                    if (idList.size == 50) {
                                        idList.removeAt(0)
                                    }
                                    idList.add(resultId)
                                }
                            }

                            idList.toString()
                            Logger.trace()

                            val saveArray = JSONArray()
                            for (i in idList.indices) {
                                saveArray.put(idList[i])
                            }

                            val context = AppUtils.validContext(applicationContext)
                            if (context != null){
                                val readIdListPref = PreferenceManager.getDefaultSharedPreferences(context)
                                val readIdListEditor = readIdListPref.edit()
                                val readIdListSave = saveArray.toString()
                                readIdListEditor.putString("footerReadIdList", readIdListSave)
                                readIdListEditor.commit()
                            }
                        }
                    }
                    // Every registered footer listener is notified, whichever branch ran.
                    for(onUpdateFooterBadge in MujiApplication.onHandleListOfFooter) {
                        onUpdateFooterBadge.onFooterBadgeUpdated()
                    }
                }
            }
        }
    }

    override fun writeToFile(obj: Any, file: File, options: EncodeOptions): Boolean {
        val stream = obj as InputStream
        // The copy uses one 64 KiB buffer from the pool, in chunks of up to 65536 bytes. The input
        // stream is never closed here.
        val data = (target as BufferPool).obtain(65536, ByteArray::class.java) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)
            var read: Int
            while (stream.read(data).also { read = it } != -1) {
                os.write(data, 0, read)
            }
            os.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
        } finally {
            // Closing runs again after a successful close. The buffer goes back to the pool on
            // every path. After an `IOException` the method returns false, and a partly written
            // file may remain.
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Do nothing.
                }

            }
            (target as BufferPool).release(data)
        }
        return success
    }

    override fun buildLoader(registry: LoaderRegistry): ModelLoader {
        return when(kind) {
            // Kind 17 needs `LoaderSettings`. All other kinds need a `DispatchingHandler` target.
            17 -> ConfiguredLoader(target as LoaderSettings, 1)
            else -> UrlLoader(target as DispatchingHandler)
        }
    }

    override fun onError(message: String) {
        // Errors take the same per-kind path as failures. The code 0 is not read by `onFailure`.
        onFailure(0)
    }

    override fun onRequestStart(request: ApiRequest) {
        Logger.trace()
    }

    fun fromJson(clazz: Class<*>, json: String): Any? {
        val reader = JsonTokenReader(json)
        val oldLenient = reader.lenient
        // Parsing always runs in lenient mode. The caller's setting is restored in `finally`, even
        // when parsing throws.
        reader.lenient = true
        return try {
            readValue(reader, clazz)
        } catch (e: Exception) {
            throwJsonException(e)
        } finally {
            reader.lenient = oldLenient
        }
    }

    fun readValue(reader: JsonTokenReader, clazz: Class<*>): Any? {
        when (reader.peek().ordinal) {
            2 -> {
                val constructorCache = (target as ClassMap)
                // Factories are cached per class in the `ClassMap`, so the constructor lookup runs
                // once per class. A failed lookup is cached too, as a `FallbackInstanceFactory`.
                // Abstract classes and classes with no no-arg constructor always end up there.
                var found = constructorCache.entries[clazz]
                if (found == null) {
                    var adapter: InstanceFactory? = null
                    if (!Modifier.isAbstract(clazz.modifiers)) {
                        val declaredConstructor: Constructor<*>? = try {
                            clazz.getDeclaredConstructor()
                        } catch (ignore: NoSuchMethodException) {
                            null
                        }
                        if (declaredConstructor != null) {
                            val result = runCatching {
                                declaredConstructor.isAccessible = true
                            }
                            // When `isAccessible` cannot be set, the factory is built from the
                            // class instead of the constructor.
                            adapter = if (result.isFailure) {
                                ReflectiveInstanceFactory(clazz, 0)
                            } else {
                                ReflectiveInstanceFactory(declaredConstructor, 1)
                            }
                        }
                    }
                    if (adapter != null) {
                        constructorCache.entries[clazz] = adapter
                        found = adapter
                    } else {
                        found = FallbackInstanceFactory(clazz)
                        constructorCache.entries[clazz] = found
                    }
                }
                // The instance exists before any member is read. Fields absent from the JSON keep
                // whatever the factory left in them.
                val instance = found.construct()
                // Code 1 is the only start accepted here. Anything else fails with the
                // BEGIN_OBJECT message.
                if (reader.currentPeek(reader.peeked) != 1) {
                    throw IllegalStateException("Expected BEGIN_OBJECT but was " + reader.peek() + reader.locationString())
                }
                reader.push(3)
                reader.peeked = 0
                while (true) {
                    val p = reader.currentPeek(reader.peeked)
                    if (p == 2 ||
                        p == 4 ||
                        p == 17
                    ) {
                        break
                    }
                    val fieldName: String = when (reader.currentPeek(reader.peeked)) {
                        12 -> reader.nextQuotedValue('\'')
                        13 -> reader.nextQuotedValue('"')
                        14 -> reader.nextUnquotedValue()
                        else -> throw IllegalStateException("Expected a name but was " + reader.peek() + reader.locationString())
                    }
                    reader.peeked = 0
                    reader.pathNames[reader.stackSize - 1] = fieldName
                    var field: Field? = null

                    // Only fields declared on the concrete class are searched, so inherited fields
                    // are never filled and their JSON values get skipped. A `SerializedName` value
                    // replaces the field name for matching. The first match ends the search.
                    for (member in instance!!.javaClass.declaredFields) {
                        field = member
                        val serializedName = field.getAnnotation(SerializedName::class.java)?.value
                        val gsonFieldName = serializedName ?: field.name
                        if (fieldName == gsonFieldName) {
                            break
                        }
                        field = null
                    }

                    if (field != null) {
                        field.isAccessible = true
                        // Any field whose type a `MutableList` can be assigned to is read as an
                        // array. Its element class comes from `getRawClass` on the generic type,
                        // so a field declared as `List<Foo>` reads `Foo` elements.
                        val obj = if (MutableList::class.java.isAssignableFrom(field.type)) {
                            readList(reader, getRawClass(field.genericType))
                        } else {
                            readValue(reader, field.type)
                        }
                        field.set(instance, obj)
                    } else {
                        // Skips the value of a field the instance does not declare
                        var depth = 0
                        var token: Int
                        // A field name with no match still has its value consumed. `depth` counts
                        // the arrays and objects opened while skipping. A scalar leaves it at 0,
                        // so one pass of this loop is enough. For `[1,{"b":2}]` it goes 1 at `[`,
                        // 2 at `{`, back to 1 at `}`, and 0 at `]`, where the loop stops.
                        do {
                            token = reader.currentPeek(reader.peeked)
                            when (token) {
                                1 -> {
                                    reader.push(3)
                                    ++depth
                                }
                                2, 4 -> {
                                    reader.stackSize--
                                    --depth
                                }
                                3 -> {
                                    reader.push(1)
                                    ++depth
                                }
                                8, 12 -> reader.skipQuotedValue('\'')
                                9, 13 -> reader.skipQuotedValue('"')
                                10, 14 -> {
                                    // Skips an unquoted literal up to the next delimiter
                                    literal@ do {
                                        // An unquoted literal ends at whitespace or at a
                                        // structural character. `#`, `/`, `=`, `;` and `\` also
                                        // end it, but only after `checkLenient` accepts them. If
                                        // the literal runs past the buffered text, `fillBuffer(1)`
                                        // loads more and the scan resumes.
                                        var i = 0
                                        var p = 0
                                        while (true) {
                                            p = reader.pos + i
                                            if (p >= reader.limit) {
                                                break
                                            }
                                            val c = reader.buffer[p]
                                            when (c) {
                                                '\t', '\n', '\u000c', '\r', ' ' -> {
                                                }
                                                '#', '/', '=' -> {
                                                    reader.checkLenient()
                                                    p = reader.pos + i
                                                }
                                                '{', '}', '[', ']', ':', ',' -> {
                                                }
                                                ';' -> {
                                                    reader.checkLenient()
                                                    p = reader.pos + i
                                                }
                                                '\\' -> {
                                                    reader.checkLenient()
                                                    p = reader.pos + i
                                                }
                                                else -> {
                                                    i++
                                                    continue
                                                }
                                            }
                                            reader.pos = p
                                            break@literal
                                        }
                                        reader.pos = p
                                    } while (reader.fillBuffer(1))
                                }
                                16 -> reader.pos += reader.peekedNumberLength
                            }
                            reader.peeked = 0
                        } while (depth != 0)
                        // The skipped member still counts as a position in the path, and its name
                        // slot is set to the string "null".
                        val arrArr = reader.pathIndices
                        val i = reader.stackSize - 1
                        arrArr[i] = arrArr[i] + 1
                        reader.pathNames[reader.stackSize - 1] = "null"
                    }
                }
                val p = reader.currentPeek(reader.peeked)
                // Code 2 closes the object. The reader pops its stack, clears the name slot and
                // advances the parent's path index.
                if (p == 2) {
                    val sp2 = reader.stackSize
                    reader.stackSize = sp2 - 1
                    reader.pathNames[reader.stackSize] = null
                    reader.pathIndices[reader.stackSize - 1] = reader.pathIndices[reader.stackSize - 1] + 1
                    reader.peeked = 0
                    return instance
                } else {
                    throw IllegalStateException("Expected END_OBJECT but was " + reader.peek() + reader.locationString())
                }
            }
            8 -> {
                reader.nextNull()
                return null
            }
            5 -> {
                if (!String::class.java.isAssignableFrom(clazz)) {
                    // Only `String` targets accept a string token as is. Enums are matched by
                    // name. Any other type, including a numeric field given a quoted number,
                    // throws "Cannot handle".
                    if (Enum::class.java.isAssignableFrom(clazz)) {
                        val s = reader.nextString()
                        if (s == null || s.isEmpty()) {
                            return null
                        } else {
                            val enumConstants = clazz.enumConstants
                            if (enumConstants != null) {
                                for (enumObj in enumConstants) {
                                    enumObj as Enum<*>
                                    var enumName: String = enumObj.name
                                    // The constant is looked up by its declared name, and its
                                    // `SerializedName` value, when present, replaces that name for
                                    // matching. An empty string gives null. An unmatched value
                                    // throws, and `fromJson` reports it as `JsonSyntaxException`.
                                    val annotation =
                                        clazz.getField(enumName).getAnnotation(SerializedName::class.java)
                                    if (annotation != null) {
                                        val serializedName = annotation.value
                                        if (serializedName != null) {
                                            enumName = serializedName
                                        }
                                    }
                                    if (s == enumName) {
                                        return enumObj
                                    }
                                }
                                throw IllegalArgumentException(
                                    "Cannot handle " + clazz.simpleName + ", value: " + s
                                )
                            }
                            return null
                        }
                    } else {
                        throw IllegalArgumentException(
                            "Cannot handle " + clazz.simpleName
                        )
                    }
                } else {
                    return reader.nextString()
                }
            }
            6 -> {
                // A null string is parsed as "". `BigInteger` and `BigDecimal` are built from the
                // raw text, so "12.50" keeps its scale of 2 as a `BigDecimal`.
                var value = reader.nextString()
                if (value == null) {
                    value = ""
                }
                val number = LazyNumber(value)
                if (Integer.TYPE.isAssignableFrom(clazz) ||
                    Int::class.javaObjectType.isAssignableFrom(clazz)
                ) {
                    return number.toInt()
                } else if (java.lang.Long.TYPE.isAssignableFrom(clazz) ||
                    Long::class.javaObjectType.isAssignableFrom(clazz)
                ) {
                    return number.toLong()
                } else if (java.lang.Float.TYPE.isAssignableFrom(clazz) ||
                    Float::class.javaObjectType.isAssignableFrom(clazz)
                ) {
                    return number.value.toFloat()
                } else if (java.lang.Double.TYPE.isAssignableFrom(clazz) ||
                    Double::class.javaObjectType.isAssignableFrom(clazz)
                ) {
                    return number.value.toDouble()
                } else if (BigInteger::class.java.isAssignableFrom(clazz)) {
                    return BigInteger(value)
                } else if (BigDecimal::class.java.isAssignableFrom(clazz)) {
                    return BigDecimal(value)
                } else if (Number::class.java.isAssignableFrom(clazz)) {
                    // A target typed as `Number` itself gets the `LazyNumber`, with no conversion.
                    return number
                } else {
                    throw IllegalArgumentException(
                        "Cannot handle " + clazz.simpleName
                    )
                }
            }
            7 -> {
                if (Boolean::class.javaObjectType.isAssignableFrom(clazz) ||
                    java.lang.Boolean.TYPE.isAssignableFrom(clazz)
                ) {
                    val value: Boolean =
                        when (reader.currentPeek(reader.peeked)) {
                            // Codes 5 and 6 are read as true and false. Either one advances the
                            // current path index.
                            5 -> {
                                reader.peeked = 0
                                val arrArr = reader.pathIndices
                                val i = reader.stackSize - 1
                                arrArr[i] = arrArr[i] + 1
                                true
                            }
                            6 -> {
                                reader.peeked = 0
                                val arrArr = reader.pathIndices
                                val i = reader.stackSize - 1
                                arrArr[i] = arrArr[i] + 1
                                false
                            }
                            else -> throw IllegalStateException("Expected a boolean but was " + reader.peek() + reader.locationString())
                        }
                    return value
                } else {
                    throw IllegalArgumentException(
                        "Cannot handle " + clazz.simpleName
                    )
                }
            }
        }
        throw IllegalArgumentException()
    }

    fun readList(reader: JsonTokenReader, clazz: Class<*>): List<Any?>? {
        when (reader.peek().ordinal) {
            0 -> {
                val list = mutableListOf<Any?>()
                if (reader.currentPeek(reader.peeked) != 3) {
                    throw IllegalStateException("Expected BEGIN_ARRAY but was " + reader.peek() + reader.locationString())
                }
                reader.push(1)
                reader.pathIndices[reader.stackSize - 1] = 0
                reader.peeked = 0
                while (true) {
                    val p = reader.currentPeek(reader.peeked)
                    if (p == 2 || p == 4 || p == 17) {
                        break
                    }
                    // A null element fails the `!!` with a `NullPointerException`, which
                    // `throwJsonException` passes through unchanged.
                    list.add(readValue(reader, clazz)!!)
                }
                if (reader.currentPeek(reader.peeked) == 4) {
                    // `sp2` holds the stack size before the pop, so `sp2 - 2` is the parent's
                    // slot.
                    val sp2 = reader.stackSize--
                    reader.pathIndices[sp2 - 2] = reader.pathIndices[sp2 - 2] + 1
                    reader.peeked = 0
                    // The list returned is a read-only copy.
                    return list.toList()
                } else {
                    throw IllegalStateException("Expected END_ARRAY but was " + reader.peek() + reader.locationString())
                }
            }
            8 -> {
                reader.nextNull()
                return null
            }
            else -> throw IllegalArgumentException()
        }
    }

    fun buildComponent(): ProviderSet {
        // The `AppModule` must be set before building.
        val module = target as AppModule?
        if (module == null) {
            throw IllegalStateException(AppModule::class.java.canonicalName + " must be set")
        }
        val providers = ProviderSet()
        // The three executor providers must be assigned first. The factories below read them back
        // from `providers`. The disk and source providers are wrapped in `Scoping.cached`, and the
        // unlimited one is not.
        providers.diskExecutor = Scoping.cached(ModuleProvider(module, 0))
        val sourceProvider = Scoping.cached(ModuleProvider(module, 2))
        providers.sourceExecutor = sourceProvider
        val unlimitedProvider = ModuleProvider(module, 1)
        providers.unlimitedExecutor = unlimitedProvider
        providers.animationExecutor = Scoping.cached(
            TripleProviderFactory(providers.diskExecutor as ValueProvider, sourceProvider, unlimitedProvider, 4)
        )
        providers.jobListener = Scoping.cached(
            TripleProviderFactory(
                providers.diskExecutor as ValueProvider,
                providers.sourceExecutor as ValueProvider,
                providers.unlimitedExecutor as ModuleProvider,
                5
            )
        )
        providers.resourceListener = Scoping.cached(
            TripleProviderFactory(
                providers.diskExecutor as ValueProvider,
                providers.sourceExecutor as ValueProvider,
                providers.unlimitedExecutor as ModuleProvider,
                2
            )
        )
        providers.pool = Scoping.cached(
            TripleProviderFactory(
                providers.diskExecutor as ValueProvider,
                providers.sourceExecutor as ValueProvider,
                providers.unlimitedExecutor as ModuleProvider,
                3
            )
        )
        return providers
    }

}
