/*
 * Drives the code entry screen used while registering SMS authentication. onCreate takes
 * isUseDeliveryTelNo and telNo from the arguments. onCreateView builds a PayAuthSettingsStore from
 * the decrypted stored UUID, and onViewCreated starts the first load through startVerification.
 * Input handling, focus parking and the touch-blocking progress overlay work as on the other code
 * input screen. requestSmsCode applies the daily request count check. It then replaces
 * smsAuthManager with a fresh store and posts the phone-number settings, so every later call,
 * including cancel on back, targets that new store. setModalCancelable only takes effect once
 * firstRun is false.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.sms;

import sms.auth.callback.SmsRegisterClickListener;
import sms.auth.callback.SmsRegisterCallback;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.handler3.LocaleConstants;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import navigation.FragmentBackHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ui.bankaccount.PrefsUtil;

import dialoglistener.SmsResendCallback;
import dialoglistener.SmsSendLimitCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.fragment.web.GeneralWebFragment;
import net.velnebex.passport.android.model.veldaVel.SMSAuthSetting;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

import service.PayServiceLocator;

import app.client.AppHelper;

import auth.PayAuthSettingsStore;

import app.listener.FragmentClickListener;
import app.barcode.DispatchRunnable;
import app.net2.RequestParams;
import request.RequestFactory;
import app.url.UrlBuilder;
import validation.CodeValidator;
import app.log.DebugLog;

/**
 * Implements the same text, editor-action, send-limit and resend callbacks as the input screen,
 * but no confirm callback, so there is no retry-by-update path here.
 */
public class SmsAuthenticationRegisterVerificationFragment extends MujiBaseFragment implements TextWatcher, TextView.OnEditorActionListener, SmsSendLimitCallback, SmsResendCallback, FragmentBackHandler {

    /**
     * When true, the request sends no SMSTelNo and relies on the useDeliveryTelNo flag alone.
     */
    public boolean isUseDeliveryTelNo;
    /**
     * Picks the listener in startVerification and gates setModalCancelable; it starts true and
     * this class never changes it.
     */
    public boolean firstRun = true;//NOPMD
    public String telNo;
    public View rootView;
    public TextInputLayout codeInputLayout;
    public CustomEditText codeEditText;
    public ConstraintLayout contentLayout;
    public TextView focusCatcherView;
    public TextView helpLinkView;
    public MaterialButton submitButton;

    public String enteredCode;
    /**
     * Initialized to empty; nothing in this class writes to it afterwards.
     */
    public String enteredTelNo = "";
    public String uuid;
    public SMSAuthSetting smsAuthSetting;
    /**
     * Replaced by requestSmsCode, so after a resend it no longer refers to the store created in
     * onCreateView.
     */
    public PayAuthSettingsStore smsAuthManager;// SMS認証クラス

    public String lastRequestDate;//前回のSMS要求日
    public boolean requestedToday;//本日要求済みフラグ
    public String todayDate;//本日日付
    public int requestCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is read without a null check, so this fragment must be created with an
        // arguments bundle; a missing boolean reads as false and a missing telNo as null.
        isUseDeliveryTelNo = getArguments().getBoolean("isUseDeliveryTelNo");
        telNo = getArguments().getString("telNo");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sms_auth_input_new, container, false);
        codeInputLayout = rootView.findViewById(R.id.code_input_layout);
        codeEditText = rootView.findViewById(R.id.code_edittext);
        contentLayout = rootView.findViewById(R.id.register_content_layout);
        focusCatcherView = rootView.findViewById(R.id.register_focus_catcher);
        helpLinkView = rootView.findViewById(R.id.register_help_link);
        submitButton = rootView.findViewById(R.id.register_submit_button);
        // The not-owner link is wired here, while the help link and submit button are wired in
        // onViewCreated.
        rootView.findViewById(R.id.register_not_owner_link).setOnClickListener(new FragmentClickListener(this, 8));

        AppHelper appHelper = PayServiceLocator.getAppHelper();
        Context context = PassportUtils.getAppContext(getContext());
        String returnUUID = "";
        // Falls back to an empty string when there is no context or nothing is stored, so decrypt
        // never receives null from here.
        if (context != null) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            returnUUID = sharedPref.getString("payUUID", "");
            if (returnUUID == null || returnUUID.equals("")) {
                returnUUID = "";
            }
        }
        uuid = appHelper.decrypt(returnUUID);
        smsAuthManager = new PayAuthSettingsStore(getContext(), uuid);
        return rootView;
    }

    /**
     * Modalタイトr/ボタンレイアウト設定化
     */
    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.title_input_sms_auth_code_new));
        showBackButton();
    }

    @Override
    public final Integer getPrimaryCode() {
        return R.string.info_send_sms_auth_register;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.info_send_sms_auth_pay_ga_new;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {//NOPMD
        // Example: a six-character code that passes both validator checks enables submit; any
        // IllegalArgumentException from either check, or any other length, disables it.
        enteredCode = codeEditText.getText().toString();
        try {
            CodeValidator.checkSequential(enteredCode);
            CodeValidator.checkRepeated(enteredCode);
        } catch (IllegalArgumentException e) {
            submitButton.setEnabled(false);
            return;
        }
        submitButton.setEnabled(enteredCode.length() == 6);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {//NOPMD
    }

    @Override
    public final void afterTextChanged(Editable s) {//NOPMD
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        codeEditText.addTextChangedListener(this);
        codeEditText.setOnEditorActionListener(this);
        helpLinkView.setOnClickListener(new SmsRegisterClickListener(this, 0));
        submitButton.setOnClickListener(submitListener);
        // The first load runs before the field is cleared; setText(null) then fires onTextChanged
        // with empty text, which keeps submit disabled.
        startVerification();
        codeEditText.setText(null);
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //完了押下処理
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || !event.isShiftPressed()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                v.clearFocus();
                // This layout uses register_focus_catcher, so the lookup must use that id rather
                // than focus_catcher.
                View focusCapture = rootView.findViewById(R.id.register_focus_catcher);
                focusCapture.setFocusable(true);
                focusCapture.setFocusableInTouchMode(true);
                focusCapture.requestFocus();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onResume() {
        // The screen is tracked before super.onResume, on every resume, under the same string as
        // getSecondaryCode.
        PrefsUtil.trackScreen(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.info_send_sms_auth_pay_ga_new));

        super.onResume();
        codeEditText.clearFocus();
        // The catcher is made focusable first, because requestFocus has no effect on a view that
        // cannot take focus.
        View focusCapture = rootView.findViewById(R.id.register_focus_catcher);
        focusCapture.setFocusable(true);
        focusCapture.setFocusableInTouchMode(true);
        focusCapture.requestFocus();
    }

    public final void startVerification() {
        // Both branches show the progress overlay; the first also leaves back as it is, since
        // setModalCancelable ignores calls while firstRun is true.
        if (firstRun) {
            showProgress(true);
            smsAuthManager.load(sendCodeListener);
        } else {
            showProgress(true);
            setModalCancelable(false);
            smsAuthManager.load(verifyListener);
        }
    }

    /*
     * 各種通信レスポンス
     */

    public final SmsRegisterCallback sendCodeListener = new SmsRegisterCallback(this, 0);
    public final SmsRegisterCallback verifyListener = new SmsRegisterCallback(this, 1);
    public final SmsRegisterCallback requestListener = new SmsRegisterCallback(this, 2);
    public final SmsRegisterCallback retryListener = new SmsRegisterCallback(this, 3);
    public final SmsRegisterCallback cancelListener = new SmsRegisterCallback(this, 4);

    /*
     * クリックイベント
     */
    public final SmsRegisterClickListener submitListener = new SmsRegisterClickListener(this, 1);

    @Override
    public final void onResendRequested() {
        // Opens the emergency web page in a new modal, passing the built URL under the "url" key
        // to GeneralWebFragment.
        String emergencyUrl = UrlBuilder.buildWebUrl(getContext().getString(R.string.method_general), getContext().getString(R.string.path_sms_auth_emergency), false);
        Bundle args = new Bundle();
        args.putString("url", emergencyUrl);
        startModalWithArgs(args, GeneralWebFragment.class);
    }

    @Override
    public final void onResend() {
        requestSmsCode();
    }

    /*
     * 内部関数
     */

    /**
     * コード再送
     */
    public final void requestSmsCode() {
        // Reads the last request date; an absent value, or no context, leaves it empty, which
        // counts as not requested today.
        Context context = PassportUtils.getAppContext(getContext());
        String returnDate = "";
        if (context != null) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            returnDate = sharedPref.getString("smsLastRequestDate", "");
            if (returnDate == null || returnDate.equals("")) {
                returnDate = "";
            }
        }
        lastRequestDate = returnDate;//前回SMS要求日

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", LocaleConstants.LOCALE);
        Date date = new Date();
        // Today is formatted as yyyyMMdd in LocaleConstants.LOCALE, so the check is a plain string
        // equality against the stored date.
        String today = simpleDateFormat.format(date);
        todayDate = today;//本日日付

        //本日要求済みかどうかの判断
        DebugLog.log();
        if (TextUtils.isEmpty(lastRequestDate)) {
            DebugLog.log();
            requestedToday = false;
        } else {
            DebugLog.log();
            requestedToday = lastRequestDate.equals(today);
        }
        //本日要求済みの場合は回数チェック
        if (requestedToday) {
            Context contextGetCount = PassportUtils.getAppContext(getContext());
            requestCount = 0;
            if (contextGetCount != null) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(contextGetCount);
                String exeCountString = sharedPref.getString("smsRequestExecCount", "");
                // Without a stored count, requestCount stays 0; a value that is not a number makes
                // parseInt throw NumberFormatException.
                if (!exeCountString.isEmpty()) {
                    exeCountString = (!exeCountString.equals("")) ? exeCountString : "0";
                    requestCount = Integer.parseInt(exeCountString);
                }
            }
            // Example: the stored date is today and the count is "10", so no request is sent and
            // DispatchRunnable code 16 runs after 100 ms; with "9" the request proceeds.
            if (requestCount >= 10) {
                final Handler handler = new Handler();
                handler.postDelayed(new DispatchRunnable(this, 16), 100L);
                return;
            }
        }

        //チェック終了
        //制限上限じゃない場合は通信開始
        showProgress(true);
        setModalCancelable(false);

        // 宅配通知用の電話番号を使う場合は電話番号を送らない
        String mTelNo = "";
        // Example: isUseDeliveryTelNo false with telNo set sends useDeliveryTelNo "false" and
        // SMSTelNo; true sends "true" and omits SMSTelNo.
        if (!isUseDeliveryTelNo) {
            mTelNo = telNo;
        }
        Context mContext = getContext();
        String mUuId = uuid;
        // The new store gets its context and uuid by direct field assignment and carries the same
        // UUID as the original one.
        PayAuthSettingsStore newSmsAuthManager = new PayAuthSettingsStore(mContext);
        newSmsAuthManager.context = mContext;
        newSmsAuthManager.uuid = mUuId;
        // boolean→String
        String mUseDeliveryTelNo = Boolean.toString(isUseDeliveryTelNo);
        // The replacement happens before the request is issued, so a back press during the request
        // cancels this new store.
        smsAuthManager = newSmsAuthManager;
        SmsRegisterCallback mListener = requestListener;
        RequestParams params = RequestFactory.createParams(mContext);
        params.put("UUID", mUuId);
        params.put("useDeliveryTelNo", mUseDeliveryTelNo);
        // An empty or null telNo also leaves SMSTelNo out, even when the delivery number is not in
        // use.
        if (!TextUtils.isEmpty(mTelNo)) {
            params.put("SMSTelNo", mTelNo);
        }
        newSmsAuthManager.request(UrlBuilder.buildApiUrl(mContext.getString(R.string.url_domain), mContext.getString(R.string.api_path_set_sms_auth_setting)), mListener, params, false);
    }

    @Override
    public final boolean onBackPressed() {
        // Cancels whichever store is current, possibly the one made by requestSmsCode, and removes
        // the overlay and touch block.
        smsAuthManager.cancel();
        showProgress(false);
        return false;
    }

    /*
     * 内部関数
     */
    public final void disableInputs() {
        // Turns off the code field, its layout, submit and the help link; this screen has no
        // second link to disable.
        codeInputLayout.setEnabled(false);
        codeEditText.setEnabled(false);
        submitButton.setEnabled(false);
        helpLinkView.setEnabled(false);
    }

    public final void showProgress(boolean showProgress) {
        // The overlay visibility always changes; the window touch flag is only touched once the
        // fragment has a view.
        rootView.findViewById(R.id.common_progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        if (getView() == null) {
            return;
        }
        // 通信中は画面操作を無効にする
        if (showProgress) {
            // Every call with true needs a matching call with false, or the whole window keeps
            // ignoring touches.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public final void setModalCancelable(boolean cancelable) {
        // Example: while firstRun is true, setModalCancelable(false) in requestSmsCode does
        // nothing, so back stays as the modal had it.
        if (!firstRun) {
            ((ModalActivity) getActivity()).backEnabled = cancelable;
        }
    }
}
