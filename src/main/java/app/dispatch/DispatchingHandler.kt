/*
 * Routes load, selection and result callbacks from several listener interfaces to one of many
 * screens, chosen by the integer kind fixed at construction. The target field holds whatever the
 * chosen branch casts to and drives: a fragment for most kinds, the application object for the
 * news-feed branch, or the IO dispatcher for kind 13. onSuccess and onError2 switch on kind, and
 * onFailure2 funnels into onError2, so the two together cover each kind's outcomes. The
 * prepaid-description callbacks ignore kind entirely and assume a PrepaidDescriptionFragment
 * target. Default shared preferences are touched across branches: pinCode is written by kind 21
 * and removed by kind 14, while showFooterBadge and footerReadIdList record news-badge state.
 */
package app.dispatch

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.TextView
import app.api.LoadListener
import app.api.ItemListener
import app.api.PagedListLoader
import app.home.list.SelectionListener
import common.ChoiceCallback
import app.payment.RootCheckSuspend
import jp.caldato.core.android.model.GlobalSetting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.auth2.AuthPrefs
import app.concurrent.NetUtilsKt
import app.handler3.LocaleConstants
import app.handler3.PassportUtils
import app.handler3.AdobeAnalyticsTracker
import app.client.AppHelper
import com.google.gson.Gson
import ui.bankaccount.PrefsUtil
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
import net.velnebex.passport.android.model.News
import org.json.JSONObject
import app.url.UrlBuilder
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * One instance serves one screen's callbacks. The kind given to the constructor decides which
 * branch of each callback runs, and target must match that branch's cast or the call throws.
 */
class DispatchingHandler : LoadListener, ItemListener, SelectionListener, ChoiceCallback {
    // Selects which role this instance plays and how target is interpreted
    @JvmField
    val kind: Int
    /**
     * Every callback casts this without checking its type first. A kind and target that disagree
     * throw ClassCastException, and a null target cast to a non-null type throws as well.
     */
    @JvmField
    var target: Any? = null

    /**
     * Used when the callbacks drive a screen or the application object, which is passed in as
     * owner.
     */
    constructor(owner: Any?, kind: Int) {
        this.kind = kind
        this.target = owner
    }

    /**
     * The boolean is never read; this constructor only tells itself apart from the one-argument
     * form and leaves target null.
     */
    constructor(kind: Int, notUsed: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        // The kind picks the `target`: kind 13 runs on the IO dispatcher; kind 23 (fromJson)
        // needs none.
        this.target = when (kind) {
            13 -> Dispatchers.IO
            else -> null
        }
    }

    /**
     * Ignores kind: the target must be a PrepaidDescriptionFragment. The progress indicator is
     * hidden, the modal flag is set and a failure alert is shown, which is the same sequence as
     * onClosed's kind 9.
     */
    override fun onLoadError() {
        (target as PrepaidDescriptionFragment).run {
            setProgressVisible(false)
            setModalFlag(true)
            showAlert(getString(R.string.failure_chrome_custom_tabs))
        }
    }

    override fun onClosed() {
        // Only kind 9 reports the close to the user; any other kind just logs the call.
        when (kind) {
            9 -> {
                (target as PrepaidDescriptionFragment).run {
                    setProgressVisible(false)
                    setModalFlag(true)
                    showAlert(getString(R.string.failure_chrome_custom_tabs))
                }
            }
            else -> NetUtilsKt.logCallerTrace()
        }
    }

    /**
     * Like the other prepaid callbacks, this hides progress and sets the modal flag before opening
     * anything. The list dialog's selection goes back to this fragment, which is passed as the
     * dialog's owner, and its two entries follow the order of stringArray.
     */
    override fun onSelectAction() {
        (target as PrepaidDescriptionFragment).run {
            setProgressVisible(false)
            setModalFlag(true)
            val title = getString(R.string.prepaid_action_choice)
            val stringArray = arrayOf(
                getString(R.string.prepaid_action_choice_entry_passport_pay),
                getString(R.string.prepaid_action_choice_entry_third_party_issue_payment_tool),
            )
            val dialog = CustomTitleListDialogFragment.newInstance(this, title, stringArray)
            dialog.show(parentFragmentManager, "ListDialogFragment")
        }
    }

    /**
     * Needs a RecentCategoryListFragment target. If the fragment has no context, nothing happens,
     * which guards the context!! calls below.
     */
    override fun onSelected(position: Int, title: String) {
        (target as RecentCategoryListFragment).run {
            if (context != null) {
                val statusStr: String = getString(R.string.status_change_contract, title)
                val url: String = UrlBuilder.join(
                    context!!.getString(R.string.url_domain),
                    statusStr,
                    true
                )
                // The position is zero-based but the query value is one-based. For example,
                // selecting the first row (position 0) formats custom_position with 1.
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

    /**
     * Hides progress and sets the modal flag, then replaces the screen with the agreement
     * fragment, using the drawer-locked replace.
     */
    override fun onShowAgreement() {
        (target as PrepaidDescriptionFragment).run {
            setProgressVisible(false)
            setModalFlag(true)
            //フラグメントへ遷移
            val fragment = VeldaVelAgreementFragment()
            val bundle = Bundle()
            // The agreement fragment gets the class name of the screen it was opened from in its
            // arguments.
            bundle.putString("beforeFragment", PrepaidDescriptionFragment::class.java.name)
            fragment.arguments = bundle
            replaceWithDrawerLocked(fragment)
        }
    }

    override fun onOpenManagement() {
        (target as PrepaidDescriptionFragment).run {
            setProgressVisible(false)
            setModalFlag(true)

            val url = UrlBuilder.join(
                context!!.getString(R.string.url_domain_secure),
                context!!.getString(R.string.chrome_action_common),
                true
            )
            // If the browser opens the page, the method stops here. Only when openBrowser returns
            // false does it fall back to an in-app modal web view.
            if (PassportUtils.openBrowser(activity, url)) {
                return
            }

            val intent = Intent(activity, ModalActivity::class.java)
            // A Class is Serializable, so the fragment class travels as a Serializable extra under
            // fragmentClass for the modal activity to read.
            intent.putExtra(
                "fragmentClass",
                PrepaidManagementWebViewFragment::class.java
            )
            // The fragment's onActivityResult receives the modal's result under request code 100.
            startActivityForResult(intent, 100)
        }
    }

    override fun onOpenMailVerification() {
        (target as PrepaidDescriptionFragment).run {
            setProgressVisible(false)
            setModalFlag(true)
            // Unlike the management page, no result is awaited here. The page runs in
            // OnRestartCloseModalActivity, started from the fragment's context.
            val intent = Intent(context, OnRestartCloseModalActivity::class.java)
            intent.putExtra(
                "fragmentClass",
                ExistMailWebViewFragment::class.java
            )
            startActivity(intent)
        }
    }

    override fun onError2(code: Int) {
        // Each branch logs, clears its own loading indicator and then reports the failure in the
        // way that screen needs. The else branch covers kind 24 and any kind not listed.
        when (kind) {
            4 -> {
                (target as IntroVelvaZaRegistrationFragment).run {
                    NetUtilsKt.logCallerTrace()
                    setLoadingOverlay(false)
                }
            }
            7 -> {
                (target as AuthenticationCompleteFragment).run {
                    NetUtilsKt.logCallerTrace()
                    setProgressVisible(false)
                }
            }
            8 -> {
                (target as PrepaidChargeCompleteFragment).run {
                    NetUtilsKt.logCallerTrace()
                    // Both amount labels are set to a dash placeholder so stale values are not
                    // left showing after a failed status fetch.
                    PrepaidChargeCompleteFragment.setChargedAmount(this, "--")
                    PrepaidChargeCompleteFragment.setBalanceAmount(this, "--")
                    setProgressVisible(false)
                    showAlert(getString(R.string.failure_chrome_custom_tabs))
                }
            }
            14 -> {
                (target as ConfirmBiometricsFragment).run {
                    NetUtilsKt.logCallerTrace()
                    setProgressVisible(false)
                    // The dialog is made non-cancelable so the user has to respond to it. Its
                    // second argument is 3 here and 1 on kind 14's success path.
                    val dialog = AlertDialogFragment.newInstance(
                        this,
                        3,
                        null,
                        getString(R.string.biometrics_error_title),
                        getString(R.string.biometrics_error_message),
                        false
                    )
                    dialog.isCancelable = false
                    dialog.showDialog(fragmentManager)
                }
            }
            16 -> {
                (target as PaymentCompleteFragment).run {
                    NetUtilsKt.logCallerTrace()
                    setLoading(false)
                    // Passing null clears the settlement binding; the success path binds a status
                    // only once settlement is complete.
                    PaymentCompleteFragment.bindSettlementStatus(this, null)
                    showAlert(getString(R.string.failure_chrome_custom_tabs))
                }
            }
            21 -> {
                (target as ConfirmPinInputFragment).run {
                    NetUtilsKt.logCallerTrace()
                    setLoading(false)
                    (activity as ModalActivity).isPinInput = true
                    showAlertWithTitle(
                        getString(R.string.pay_setting_error_title),
                        getString(R.string.failure_setting_this_screen)
                    )
                }
            }
            else -> {
                (target as SmsAuthenticationRegistrationFragment).run {
                    NetUtilsKt.logCallerTrace()
                    // Focus moves to the delivery-number radio before every input and the next
                    // button are disabled, which leaves the form locked after the error.
                    deliveryTelNoRadio.requestFocus()
                    deliveryTelNoRadio.isEnabled = false
                    newTelNoRadio.isEnabled = false
                    telNoInput.isEnabled = false
                    telNoLayout.isEnabled = false
                    nextButton.isEnabled = false
                    setLoading(false)
                    val message = getString(R.string.error_message_failure_sms_authentication_registration)
                    showAlert(message)
                }
            }
        }
    }

    override fun onSuccess(root: JSONObject) {
        when (kind) {
            // Linking is read from the returned account. If it is not linked, the overlay is only
            // hidden and onboarding is not completed.
            4 -> {
                NetUtilsKt.logCallerTrace()
                (target as IntroVelvaZaRegistrationFragment).run {
                    setLoadingOverlay(false)
                    if (Account(root).isVelvaZaLinked()) {
                        completeOnboarding()
                    }
                }
            }
            7 -> {
                (target as AuthenticationCompleteFragment).run {
                    NetUtilsKt.logCallerTrace()
                    setProgressVisible(false)
                }
            }
            8 -> {
                NetUtilsKt.logCallerTrace()
                val status = PrepaidChargeStatus(root)
                // Each field of the charge status is applied only when non-empty; an empty field
                // leaves its label as it was.
                val empty = status.getChargeTime().isEmpty()
                val prepaidChargeCompleteFragment = (target as PrepaidChargeCompleteFragment)
                if (!empty) {
                    val time = status.getChargeTime()
                    try {
                        // The charge time is parsed as a 14-digit value ordered year, month, day,
                        // hour, minute, second. On a ParseException the time label keeps its old
                        // text and only the exception is logged.
                        val date = SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE).parse(time)
                        val chargeAt = prepaidChargeCompleteFragment.rootView
                            .findViewById<TextView>(R.id.tv_value_charge_at)
                        // findViewById returns null when the view is missing, so the !! makes this
                        // line throw in that case.
                        chargeAt!!.text =
                            SimpleDateFormat("yyyy年MM月dd日　HH時mm分").format(date)
                    } catch (ex: ParseException) {
                        NetUtilsKt.logException(ex)
                    }
                }
                if (!status.getChargeAmount().isEmpty()) {
                    // The amount must be a decimal integer string, because parseInt throws
                    // NumberFormatException and only ParseException is caught above. With
                    // tradeType 2 and amount "500", the heading string is put before the formatted
                    // amount; with amount "0" or any other tradeType, only the formatted amount is
                    // shown.
                    if (prepaidChargeCompleteFragment.tradeType == 2 &&
                        Integer.parseInt(status.getChargeAmount()) > 0
                    ) {
                        PrepaidChargeCompleteFragment.setChargedAmount(
                            prepaidChargeCompleteFragment,
                            prepaidChargeCompleteFragment.getString(R.string.prepaid_charge_complete_tv_value_point_related_heading)
                                    + PrepaidChargeCompleteFragment.formatAmount(prepaidChargeCompleteFragment, status.getChargeAmount())
                        )
                    } else {
                        PrepaidChargeCompleteFragment.setChargedAmount(
                            prepaidChargeCompleteFragment,
                            PrepaidChargeCompleteFragment.formatAmount(prepaidChargeCompleteFragment, status.getChargeAmount())
                        )
                    }
                }
                if (!status.getPrepaidBalance().isEmpty()) {
                    val mileage =
                        PrepaidChargeCompleteFragment.formatAmount(prepaidChargeCompleteFragment, status.getPrepaidBalance())
                    PrepaidChargeCompleteFragment.setBalanceAmount(prepaidChargeCompleteFragment, mileage)
                }
                prepaidChargeCompleteFragment.run {
                    // SoundPool.play is called with full left and right volume, priority 1, loop 0
                    // (play once) and rate 1.0 (normal speed).
                    setProgressVisible(false)
                    // 完了音再生
                    soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                }
            }
            14 -> {
                (target as ConfirmBiometricsFragment).run {
                    NetUtilsKt.logCallerTrace()
                    setProgressVisible(false)
                    // Removes the stored pinCode, the same key kind 21 writes, and commit writes
                    // it synchronously before the dialog is shown. When no app context is
                    // available, the removal is skipped.
                    val prefContext = PassportUtils.getAppContext(context)
                    if (prefContext != null) {
                        val pref = PreferenceManager.getDefaultSharedPreferences(prefContext)
                        val editor = pref.edit()
                        editor.remove("pinCode")
                        editor.commit()
                    }
                    NetUtilsKt.logCallerTrace()
                    val dialog = AlertDialogFragment.newInstance(
                        this,
                        1,
                        null,
                        getString(R.string.dispatch_error_title),
                        getString(R.string.dispatch_error_message),
                        false
                    )
                    dialog.isCancelable = false
                    dialog.showDialog(fragmentManager)
                }
            }
            16 -> {
                (target as PaymentCompleteFragment).run {
                    NetUtilsKt.logCallerTrace()
                    setLoading(false)
                    val status =
                        SettlementStatus(root)
                    // Only a complete settlement is bound and plays the sound. Any other status
                    // just clears the loading state and leaves the screen unbound.
                    if (status.getSettlementStatus().equals(SettlementStatus.SETTLEMENT_COMPLETE_STATUS)) {
                        PaymentCompleteFragment.bindSettlementStatus(this, status)
                        soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                    }
                }
            }
            21 -> {
                (target as ConfirmPinInputFragment).run {
                    NetUtilsKt.logCallerTrace()
                    setLoading(false)
                    (activity as ModalActivity).isPinInput = true
                    val fragmentContext = context
                    // The first PIN entered is encrypted before storage and saved under pinCode,
                    // the key that kind 14's success path removes.
                    val cipherStr = AppHelper.encrypt(firstPin)
                    val prefContext = PassportUtils.getAppContext(fragmentContext)
                    if (prefContext != null) {
                        PrefsUtil.putString(prefContext, "pinCode", cipherStr)
                    }

                    NetUtilsKt.logCallerTrace()
                    // An analytics action carrying the error_code_000 event is recorded before
                    // moving on to the completion screen.
                    val contextData = ContextData()
                    contextData.setEvents(getString(R.string.error_code_000))
                    AdobeAnalyticsTracker
                        .create(context)
                        .trackAction(getString(R.string.adobe_analytics_state5_story_name), contextData)

                    replaceWithDrawerLocked(AuthenticationCompleteFragment())
                }
            }
            24 -> {
                (target as SmsAuthenticationRegistrationFragment).run {
                    NetUtilsKt.logCallerTrace()
                    setLoading(false)
                    // The parsed setting is stored on the fragment as authSetting, and its
                    // delivery number fills the radio label.
                    authSetting = SMSAuthSetting(root)
                    // 電話番号表示
                    deliveryTelNoRadio.text =
                        context!!.resources.getString(R.string.sms_authentication_phone_number, authSetting.getDeliveryTelNo())
                    deliveryTelNoRadio.requestFocus()
                }
            }
            else -> {
                // Handles the news feed for the MujiApplication target. It reads the request's
                // items, compares them with the stored footerReadIdList and updates the badge flag
                // and the id list. Footer listeners are then notified.
                NetUtilsKt.logCallerTrace()
                (target as MujiApplication).run {
                    // API Result to Idlist
                    val readNewsList: ArrayList<String> = PassportUtils.filterNews(newsFeedRequest.getItems() as List<News>)
                    val prefContext = PassportUtils.getAppContext(applicationContext)
                    // Without an app context, the badge is treated as not shown, so the unread
                    // check below runs.
                    val footerHasBadgeAfter = if (prefContext != null) {
                        PreferenceManager.getDefaultSharedPreferences(prefContext)
                            .getBoolean("showFooterBadge", false)
                    } else {
                        false
                    }

                    // フッターにバッジ未表示状態
                    if (!footerHasBadgeAfter) {
                        val footerIdList : ArrayList<String> = AuthPrefs.getStringListPref(applicationContext, "footerReadIdList") as ArrayList<String>
                        // flg stays true only if every fetched id is already stored. An empty
                        // fetch also leaves it true, so nothing is written in that case.
                        var flg = true
                        // API result: check all ids exist in footerIdList
                        for (readId in readNewsList) {
                            if (!footerIdList.contains(readId)) {
                                flg = false
                                break
                            }
                        }
                        if (flg) {
                            footerIdList.toString()
                            NetUtilsKt.logCallerTrace()
                        } else {
                            // 未読のIDがある場合
                            AuthPrefs.setBooleanPref(applicationContext, "showFooterBadge", true)
                            // IDリストをSharedに保持(新着情報がある場合のみ)
                            if (readNewsList.size > 0){
                                // The id list is loaded again before merging. For example, with
                                // stored ids [a] and fetched ids [a, b], b is missing, so the
                                // badge flag is set and [a, b] is saved.
                                val idList : ArrayList<String> = AuthPrefs.getStringListPref(applicationContext, "footerReadIdList") as ArrayList<String>
                                idList.toString()
                                NetUtilsKt.logCallerTrace()
                                readNewsList.toString()
                                NetUtilsKt.logCallerTrace()
                                for (resultId in readNewsList) {
                                    if (!idList.contains(resultId)) {
                                        // The list is capped at 50 ids in insertion order. With 50
                                        // ids stored and one new id, index 0 is dropped and the
                                        // new id is appended. Ids already present are skipped and
                                        // keep their position.
                                        if (idList.size == 50) {
                                            idList.removeAt(0)
                                        }
                                        idList.add(resultId)
                                    }
                                }

                                idList.toString()
                                NetUtilsKt.logCallerTrace()

                                // The list is saved as a JSON array string under footerReadIdList
                                // in the default preferences, and commit writes it synchronously.
                                val saveArray = JSONArray()
                                for (i in idList.indices) {
                                    saveArray.put(idList[i])
                                }

                                val context = PassportUtils.getAppContext(applicationContext)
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
                        // Once the badge is showing, new ids are merged without any check for
                        // unread ids; the merge, cap and save steps match the branch above.
                        if (readNewsList.size > 0) {
                            // IDリストをSharedに保持
                            val idList : ArrayList<String> = AuthPrefs.getStringListPref(applicationContext, "footerReadIdList") as ArrayList<String>
                            // ログで出力
                            idList.toString()
                            NetUtilsKt.logCallerTrace()
                            readNewsList.toString()
                            NetUtilsKt.logCallerTrace()
                            for (resultId in readNewsList) {
                                if (!idList.contains(resultId)) {
                                    if (idList.size == 50) {
                                        idList.removeAt(0)
                                    }
                                    idList.add(resultId)
                                }
                            }

                            idList.toString()
                            NetUtilsKt.logCallerTrace()

                            val saveArray = JSONArray()
                            for (i in idList.indices) {
                                saveArray.put(idList[i])
                            }

                            val context = PassportUtils.getAppContext(applicationContext)
                            if (context != null){
                                val readIdListPref = PreferenceManager.getDefaultSharedPreferences(context)
                                val readIdListEditor = readIdListPref.edit()
                                val readIdListSave = saveArray.toString()
                                readIdListEditor.putString("footerReadIdList", readIdListSave)
                                readIdListEditor.commit()
                            }
                        }
                    }
                    // Each registered footer listener is called on every path of this branch,
                    // including when neither the flag nor the list changed.
                    for(onUpdateFooterBadge in MujiApplication.onHandleListOfFooter) {
                        onUpdateFooterBadge.onFooterBadgeUpdated()
                    }
                }
            }
        }
    }

    /** Kind 29 (the app's news feed request): the feed's items are read in onSuccess. */
    override fun onFinish() {
        // Only logs; this callback changes no state.
        NetUtilsKt.logCallerTrace()
    }

    override fun onLoadFailed(pagedListLoader: PagedListLoader) {
        // The loader that failed is passed in but not used; the failure is only logged.
        NetUtilsKt.logCallerTrace()
    }

    override fun onFailure2(message: String) {
        // Errors take the same per-kind path as failures. The code 0 is not read by `onError2`.
        onError2(0)
    }

    /** Kind 13: the dispatcher the SDK's global setting check runs on. */
    val globalSettingDispatcher: CoroutineDispatcher
        get() = target as CoroutineDispatcher

    /** Kind 13: SUCCESS, or FAILURE on a device that looks rooted (RootCheckSuspend), sent with the global setting. */
    fun globalSettingRootCheck(): GlobalSetting =
        RootCheckSuspend(this, null).invokeSuspend(Unit) as GlobalSetting

    /** Parses the JSON text into an object of the class (the SDK's error bodies). */
    fun fromJson(clazz: Class<*>, json: String): Any? {
        // Gson throws JsonSyntaxException on malformed text, and nothing here catches it, so the
        // exception reaches the caller.
        return Gson().fromJson(json, clazz)
    }
}
