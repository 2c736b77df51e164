/*
 * Drives the SMS code entry screen of a modal flow. onCreateView reads the stored UUID from
 * default shared preferences, decrypts it and builds one PayAuthSettingsStore. onViewCreated wires
 * the input listeners and then calls startVerification, which shows a blocking progress overlay
 * and loads settings with sendCodeListener or verifyListener, chosen by firstRun. Typing enables
 * submit only for a six-character code that passes both CodeValidator checks. Resend requests go
 * through requestSmsCode, which checks a per-day count kept in preferences before calling the API.
 * While a request runs, showProgress blocks touches on the window and setModalCancelable turns off
 * back in the ModalActivity.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.sms;

import sms.auth.callback.SmsInputCallback;
import sms.auth.callback.SmsInputClickListener;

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

import dialoglistener.SmsResendCallback;
import dialoglistener.SmsSendLimitCallback;
import dialoglistener.ConfirmActionReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.fragment.web.GeneralWebFragment;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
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
 * Registers itself as the code field's text watcher and editor-action listener, and as the
 * receiver of the send-limit, resend and confirm dialog callbacks, so all of these flows call back
 * into this one instance and share its fields.
 */
public class SmsAuthenticationInputFragment extends MujiBaseFragment implements TextWatcher, TextView.OnEditorActionListener, SmsSendLimitCallback, SmsResendCallback, ConfirmActionReceiver, FragmentBackHandler {

    /**
     * Decides which listener startVerification hands to smsAuthManager.load; it starts true and
     * nothing in this class changes it.
     */
    public boolean firstRun = true;
    public View rootView;
    public TextInputLayout codeInputLayout;
    public CustomEditText codeEditText;
    public ConstraintLayout contentLayout;
    public TextView focusCatcherView;
    public TextView helpLinkView;
    public TextView otherLinkView;
    public MaterialButton submitButton;
    /**
     * Full current text of the code field, refreshed on every text change.
     */
    public String enteredCode;

    /**
     * Stays empty when there are no arguments; if arguments exist but lack the key, it becomes
     * null because of the explicit null default.
     */
    public String paymentMethod = "";
    public String beforeFragment;
    public String uuid;
    public PayAuthSettingsStore smsAuthManager;

    public String lastRequestDate;//前回のSMS要求日
    public boolean requestedToday;//本日要求済みフラグ
    public String todayDate;//本日日付
    /**
     * Requests already made today as read from preferences by requestSmsCode; it is only refreshed
     * when the stored date equals today.
     */
    public int requestCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //遷移元のフラグメントを判断する為引数受取り
        if (getArguments() != null) {
            paymentMethod = getArguments().getString(PaySetting.KEY_PAYMENT_METHOD, null);
            beforeFragment = getArguments().getString("beforeFragment", null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sms_auth_input, container, false);
        codeInputLayout = rootView.findViewById(R.id.code_input_layout);
        codeEditText = rootView.findViewById(R.id.code_edittext);
        contentLayout = rootView.findViewById(R.id.view_content_layout);
        focusCatcherView = rootView.findViewById(R.id.focus_catcher);
        helpLinkView = rootView.findViewById(R.id.help_link);
        otherLinkView = rootView.findViewById(R.id.other_link);
        submitButton = rootView.findViewById(R.id.submit_button);
        rootView.findViewById(R.id.common_footer_not_owner_link).setOnClickListener(new FragmentClickListener(this, 7));

        AppHelper appHelper = PayServiceLocator.getAppHelper();
        Context context = PassportUtils.getAppContext(getContext());
        String returnUUID = "";
        // Without a context, or when nothing is stored, returnUUID stays the empty string, and
        // that is what decrypt receives.
        if (context != null) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            returnUUID = sharedPref.getString("payUUID", "");
            if (returnUUID == null || returnUUID.equals("")) {
                returnUUID = "";
            }
        }
        uuid = appHelper.decrypt(returnUUID);
        // This single store is used for the initial load, retries, code requests and cancelling on
        // back, all keyed by the decrypted UUID.
        smsAuthManager = new PayAuthSettingsStore(getContext(), uuid);
        return rootView;
    }

    /**
     * Modalタイトr/ボタンレイアウト設定化
     */
    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.title_input_sms_auth_code));
        showBackButton();
    }

    @Override
    public final Integer getPrimaryCode() {
        return R.string.info_send_sms_auth_pay;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.info_send_sms_auth_pay_ga;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {//NOPMD
        // Submit is enabled only when neither validator check throws and the text is exactly six
        // characters; for example, five characters that pass both checks still leave it disabled.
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
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        codeEditText.addTextChangedListener(this);
        codeEditText.setOnEditorActionListener(this);
        helpLinkView.setOnClickListener(new SmsInputClickListener(this, 0));
        otherLinkView.setOnClickListener(new SmsInputClickListener(this, 1));
        // submitListener is already set here, because field initializers run when the fragment is
        // constructed, before any lifecycle method.
        submitButton.setOnClickListener(submitListener);
        // The first load starts before the field is cleared; setText(null) then fires
        // onTextChanged with empty text, which leaves submit disabled.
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
                // The focus catcher is made focusable before requestFocus, because a view that is
                // not focusable cannot take focus.
                View focusCapture = rootView.findViewById(R.id.focus_catcher);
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
        super.onResume();
        // Runs on every resume, so the code field is left unfocused each time the screen comes
        // back.
        codeEditText.clearFocus();
        View focusCapture = rootView.findViewById(R.id.focus_catcher);
        focusCapture.setFocusable(true);
        focusCapture.setFocusableInTouchMode(true);
        focusCapture.requestFocus();
    }

    public final void startVerification() {
        // Both branches show the blocking progress overlay; only the second also turns off back in
        // the modal before loading.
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
    public final SmsInputCallback sendCodeListener = new SmsInputCallback(this, 1);
    public final SmsInputCallback verifyListener = new SmsInputCallback(this, 2);
    public final SmsInputCallback retryListener = new SmsInputCallback(this, 3);
    public final SmsInputCallback requestListener = new SmsInputCallback(this, 4);
    public final SmsInputCallback cancelListener = new SmsInputCallback(this, 0);

    /*
     * クリックイベント
     */
    public final SmsInputClickListener submitListener = new SmsInputClickListener(this, 2);

    /**
     * Compares the stored last request date with today, formatted as yyyyMMdd in
     * LocaleConstants.LOCALE; if no date is stored, the count check is skipped entirely.
     */
    public final void requestSmsCode() {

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
                // An empty stored count keeps requestCount at 0; a value that is not a number
                // makes parseInt throw NumberFormatException.
                if (!exeCountString.isEmpty()) {
                    exeCountString = (!exeCountString.equals("")) ? exeCountString : "0";
                    requestCount = Integer.parseInt(exeCountString);
                }
            }
            // Example: the stored date equals today and the count is "10", so no request is sent
            // and DispatchRunnable code 14 is posted after 100 ms; with "9" the request goes
            // ahead.
            if (requestCount >= 10) {
                //handlerを使用し100msec遅延させる
                final Handler handler = new Handler();
                handler.postDelayed(new DispatchRunnable(this, 14), 100L);
                return;
            }
        }
        //制限上限じゃない場合は通信開始
        showProgress(true);
        setModalCancelable(false);
        // Takes the context and uuid already held by smsAuthManager, so the code request carries
        // the same UUID as the initial load.
        PayAuthSettingsStore settingsStore = smsAuthManager;
        SmsInputCallback listener = requestListener;
        Context storeContext = settingsStore.context;
        RequestParams params = RequestFactory.createParams(storeContext);
        params.put("UUID", settingsStore.uuid);
        settingsStore.request(UrlBuilder.buildApiUrl(storeContext.getString(R.string.url_domain), storeContext.getString(R.string.api_path_request_sms_auth)), listener, params, false);
    }

    @Override
    public final void onResendRequested() {
        // Builds the emergency web URL from the general method and path strings and opens it in a
        // new modal through GeneralWebFragment under the "url" key.
        String emergencyUrl = UrlBuilder.buildWebUrl(getContext().getString(R.string.method_general), getContext().getString(R.string.path_sms_auth_emergency), false);
        Bundle args = new Bundle();
        args.putString("url", emergencyUrl);
        startModalWithArgs(args, GeneralWebFragment.class);
    }

    @Override
    public final void onConfirm() {//NOPMD
        // Locks the screen the same way a code request does, then asks the store to update
        // settings, with retryListener handling the reply.
        showProgress(true);
        setModalCancelable(false);
        smsAuthManager.updateSettings(retryListener);
    }

    @Override
    public final void onResend() {
        // Resending goes through requestSmsCode, so it is subject to the same daily count check.
        requestSmsCode();
    }

    @Override
    public final boolean onBackPressed() {
        // Cancels the store's current work and clears the overlay and the touch block, so nothing
        // stays locked after leaving.
        smsAuthManager.cancel();
        showProgress(false);
        return false;
    }

    /*
     * 内部関数
     */

    public final void disableInputs() {
        // Turns off every interactive control of the form, including both links, without changing
        // the progress state.
        codeInputLayout.setEnabled(false);
        codeEditText.setEnabled(false);
        submitButton.setEnabled(false);
        helpLinkView.setEnabled(false);
        otherLinkView.setEnabled(false);
    }

    public final void showProgress(boolean showProgress) {
        // The overlay visibility changes even when the fragment has no view yet; only the window
        // touch flag depends on getView.
        rootView.findViewById(R.id.common_progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        if (getView() == null) {
            return;
        }
        // 通信中は画面操作を無効にする
        if (showProgress) {
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so each call with true
            // needs a later call with false or the screen stays frozen.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Assumes the host activity is a ModalActivity, because the cast fails for any other host.
     */
    public final void setModalCancelable(boolean cancelable) {
        ((ModalActivity) getActivity()).backEnabled = cancelable;
    }
}
