/*
 * Drives the payment settlement settings screen: it shows whether payment is set up, which payment
 * and authentication methods are in use, and lets the user reset or change them. onCreate reads an
 * encrypted UUID from the default SharedPreferences, decrypts it and builds the repositories with
 * it. onCreateView binds the views that every later method uses without null checks. onResume
 * blocks touches and asks CaldaTo for the user status. The static helpers take the fragment as an
 * argument and update its views and flags from fetched settings or error codes. Dialog results are
 * routed by request code, and the static paySettingsOpened flag links a visit to the settings web
 * view with the next applyPaySetting.
 */
package net.velnebex.passport.android.view.fragment.veldaVel;

import app.veldavel.CheckedChangeListener;
import app.veldavel.NoOpCheckedListener;
import app.veldavel.SettlementCallback;
import app.veldavel.SettlementSettingsClickListener;
import app.veldavel.SettlementUserStatusCallback;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.concurrent.NetUtilsKt;

import navigation.FragmentBackHandler;

import ui.bankaccount.PrefsUtil;

import dialoglistener.DialogResultListener;
import dialoglistener.SelectDialogCallback;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.VeldaVelActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.fragment.other.RestoreMailFragment;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.model.veldaVel.PaymentMethod;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.webview.PaymentSettingsWebViewFragment;

import service.PayServiceLocator;

import http.DeviceHelper;

import app.client.AppHelper;

import app.auth2.AuthPrefs;

import app.passport.GiftRepository;

import auth.PayAuthSettingsStore;

import request.RequestFactory;

import app.net2.RequestParams;

import app.url.UrlBuilder;

/**
 * 決済設定状態画面
 */
public class SettlementSettingsFragment extends MujiBaseFragment implements FragmentBackHandler, DialogResultListener, SelectDialogCallback {

    /**
     * Set in onCreateView and read by setProgressVisible to find the progress bar, so no progress
     * call may come before the view is inflated.
     */
    public View rootView;
    public SettlementSettingsFragment fragmentInstance; // ダイアログ用フラグメントインスタンス

    // 画面描画用変数
    public Switch settingSwitch; // 決済設定状態
    public ConstraintLayout unconfiguredLayout; // 未設定画面表示レイアウト
    public ConstraintLayout configuredLayout; // 設定済画面表示レイアウト
    public TextView paymentMethodText; // 決済方法表示テキスト
    public TextView prepaidText; // チャージリンクテキスト
    public AppCompatButton setupButton; // 登録設定ボタン
    public ConstraintLayout authMethodLayout; // 支払い方法表示レイアウト
    public TextView authTypeText; // 支払い方法表示テキスト
    public AppCompatButton authTypeButton; // 支払い方法編集ボタン

    // 決済情報設定Store
    public GiftRepository paySettingStore;
    public GiftRepository cardStore;
    public PayAuthSettingsStore paymentStore;
    public GiftRepository uuidRequester;

    // 別Fragmentからの遷移
    public String beforeFragmentName;

    /**
     * Compared with moneyTransferTypeName and prepaidTypeName in requiresReauth and
     * applyPaySetting; a null status counts as not linked.
     */
    public String userStatus; // ユーザの状態
    /**
     * Loaded from the "isPaySettingConfigured" preference in loadConfiguredState; applyPaySetting
     * only switches the screen to configured while this is still false.
     */
    public boolean isConfigured; // 設定済みかどうか

    // 決済設定画面遷移フラグ
    public static boolean paySettingsOpened;

    // リフレッシュ用フラグ
    public boolean isRefreshing = false;

    // ユーザ状態の口座連携の状態名
    public static final String moneyTransferTypeName = PassportUtils.toUpperSnake(CaldaTo.UserStatus.MoneyTransfer.class.getSimpleName());

    // ユーザ状態のプリペイドの状態名
    public static final String prepaidTypeName = PassportUtils.toUpperSnake(CaldaTo.UserStatus.Prepaid.class.getSimpleName());

    // スイッチ状態変更フラグ
    public boolean settingReset;

    // リフレッシュコールバック
    public final SettlementCallback refreshListener = new SettlementCallback(this, 3);

    // キャンセルコールバック
    public final SettlementCallback cancelListener = new SettlementCallback(this, 4);

    // ・パス設定ボタン押下時リスナ
    public final SettlementSettingsClickListener pinListener = new SettlementSettingsClickListener(this, 4);

    // ・生体認証設定ボタン押下時リスナ
    public final SettlementSettingsClickListener biometricListener = new SettlementSettingsClickListener(this, 0);

    // ・SMS認証設定ボタン押下時リスナ
    public final SettlementSettingsClickListener smsListener = new SettlementSettingsClickListener(this, 1);

    // UUID取得用コールバック
    public final SettlementCallback uuidCallback = new SettlementCallback(this, 0);


    /**
     * Tracking resource id for this screen; getSecondaryCode returns the screen-name resource that
     * onResume also tracks.
     */
    @Override
    public final Integer getPrimaryCode() {
        return R.string.tracking_pay_settlement_settings;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.screen_pay_settlement_settings;
    }

    /**
     * フラグメントの生成
     *
     * @param savedInstanceState フラグメントの状態を保持したBundleオブジェクト
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Everything below depends on getContext(), so it assumes the fragment is already
        // attached.
        super.onCreate(savedInstanceState);

        // UUID取得
        AppHelper appHelper = PayServiceLocator.getAppHelper();
        Context context = PassportUtils.getAppContext(getContext());
        // Stays empty when there is no context or no stored value, and is still passed to decrypt
        // in that case.
        String rawUuid = "";

        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String defUUID = "";
            String uuid = pref.getString("payUUID", defUUID);
            // Skips both a missing key (the default is returned) and a null value.
            if (uuid != null && !uuid.equals(defUUID)) {
                rawUuid = uuid;
            }
        }

        // This one decrypted value is shared by all four repositories built below, so they have to
        // be created after this line.
        final String uuid = appHelper.decrypt(rawUuid);

        // 決済情報取得Store設定
        paySettingStore = new GiftRepository(getContext(), uuid);

        // 支払い認証設定取得用
        paymentStore = new PayAuthSettingsStore(getContext(), uuid);

        // カード情報取得用
        cardStore = new GiftRepository(getContext(), uuid);

        // UUID取得用
        Context requesterContext = getContext();
        // context and uuid are assigned explicitly because onDialogNegativeButton reads
        // requester.context and requester.category directly.
        GiftRepository requester = new GiftRepository(requesterContext);
        requester.context = requesterContext;
        requester.category = uuid;
        // Only onDialogNegativeButton uses this requester, reading the context and category set
        // just above.
        uuidRequester = requester;

        // 遷移前のFragmentを取得
        if (getArguments() != null) {
            // Stays null when no arguments are given; loadConfiguredState compares it with
            // AuthenticationCompleteFragment's class name.
            beforeFragmentName = getArguments().getString(
                    "beforeFragment", null);
        }
    }

    /**
     * UIを設定
     *
     * @param inflater           レイアウトをXMLから変換可能にするインフレーター
     * @param container          親のビュー
     * @param savedInstanceState フラグメントの状態を保持したBundleオブジェクト
     * @return 作成したビュー
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // レイアウトを指定
        rootView = inflater.inflate(R.layout.fragment_settlement_settings, container, false);

        // インスタンス生成
        settingSwitch = rootView.findViewById(R.id.settingSwitch);
        // These fields are dereferenced later without null checks, so onViewCreated, onResume and
        // the static helpers all rely on this method having run first.
        unconfiguredLayout = rootView.findViewById(R.id.unconfiguredLayout);
        configuredLayout = rootView.findViewById(R.id.configuredLayout);
        paymentMethodText = rootView.findViewById(R.id.paymentMethodText);
        prepaidText = rootView.findViewById(R.id.prepaidText);
        setupButton = rootView.findViewById(R.id.settlementSetupButton);
        authMethodLayout = rootView.findViewById(R.id.authMethodLayout);
        authTypeText = rootView.findViewById(R.id.authTypeText);
        authTypeButton = rootView.findViewById(R.id.authTypeButton);

        // ダイアログ用フラグメントインスタンス指定
        fragmentInstance = this;
        // Returned unattached (attachToRoot false); the fragment framework adds it to the
        // container.
        return rootView;
    }


    /**
     * 初期処理
     *
     * @param view               作成されたView
     * @param savedInstanceState 保存されたインスタンス状態
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Click listeners are attached here because the buttons only exist once onCreateView has
        // returned.
        super.onViewCreated(view, savedInstanceState);

        // 支払い方法登録画面へ
        setupButton.setOnClickListener(new SettlementSettingsClickListener(this, 2));

        prepaidText.setOnClickListener(new SettlementSettingsClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        // The screen view is tracked before super.onResume, so it is recorded on every resume,
        // including returns from child activities.
        PrefsUtil.trackState(AdobeAnalyticsTracker.create(getContext()),
                getActivity(), getString(R.string.screen_pay_settlement_settings));
        super.onResume();

        // Shows the spinner and blocks touches on the whole window; setProgressVisible(false) must
        // be called later, for example by onBackPressed, or the window stays untouchable.
        setProgressVisible(true);

        // The user-status request gets a callback bound to this fragment; userStatus is what
        // requiresReauth later checks.
        CaldaTo.getUserStatus(this, new SettlementUserStatusCallback(this));
    }

    /**
     * 画面リフレッシュ
     */
    @Override
    public final void loadData() {
        // Header views are hidden first so that only the title and back button set below stay
        // visible.
        hideHeaderViews();

        // タイトル表示
        setHeaderTitle(getString(R.string.settlement_settings_header));

        // 戻るボタン表示
        showBackButton();
    }

    /**
     * 取得した決済設定情報を画面に反映
     */
    public static void applyPaySetting(SettlementSettingsFragment fragment, PaySetting setting) {
        if (setting.isPaymentLimitation()) {
            NetUtilsKt.logCallerTrace();
        } else {
            NetUtilsKt.logCallerTrace();
        }

        // Read first because it picks one of two branches: prohibited shows a blocking dialog,
        // otherwise controls are re-enabled and the layout is refreshed.
        boolean prohibited = setting.isPaymentProhibition();

        // A null method only hides the prepaid link and leaves the method text unchanged.
        fragment.showPaymentMethod(setting.getPaymentMethod());

        // 支払い設定
        AuthType authType = setting.getAuthMethod();
        // With no auth method, the auth text and the button's listener keep their earlier values.
        if (authType != null) {
            String[] authTypes = fragment.getResources().getStringArray(R.array.pay_auth_type_names);
            String authTypeStr = null;
            SettlementSettingsClickListener listener = null;

            // Maps the enum to indexes 0, 1 and 2 of the auth-type name array; any other value
            // sets null text and clears the button's click listener.
            if (authType.equals(AuthType.PIN)) {
                authTypeStr = authTypes[0]; // パス
                listener = fragment.pinListener;
            } else if (authType.equals(AuthType.BIOMETRIC)) {
                authTypeStr = authTypes[1]; // 生体認証
                listener = fragment.biometricListener;
            } else if (authType.equals(AuthType.SMS)) {
                authTypeStr = authTypes[2]; // SMS
                listener = fragment.smsListener;
            }

            fragment.authTypeText.setText(authTypeStr);
            fragment.authTypeButton.setOnClickListener(listener);
        }

        // The dialog uses request code 1 and cannot be cancelled; its button reaches
        // onDialogButton, which disables the switch, setup, charge and auth buttons.
        // paySettingsOpened is not cleared in this branch.
        if (prohibited) {
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(fragment, 1,
                    null, fragment.getString(R.string.settlement_reset_title),
                    fragment.getString(R.string.settlement_reset_message), false);

            dialog.setCancelable(false);
            dialog.showDialog(fragment.getFragmentManager());
        } else {
            fragment.settingSwitch.setEnabled(true);
            fragment.setupButton.setEnabled(true);

            // チャージは切り替わり状態動作で実施
            fragment.prepaidText.setEnabled(true);
            fragment.authTypeButton.setEnabled(true);

            // 決済方法未設定の場合
            if (setting.getPaymentMethod() == null) {
                AuthPrefs.setPaySettingConfigured(fragment.getContext(), false);
                fragment.setSwitchChecked(false);
                fragment.showConfiguredLayout(false);

                // 決済設定画面より遷移時
                if (paySettingsOpened) {
                    // 何もしない
                } else {
                    fragment.showAlertWithTitle(fragment.getString(R.string.settlement_reset_done_title), fragment.getString(R.string.settlement_reset_done_text));
                }
            } else {
                // Only moves to configured when the stored state was unconfigured and both methods
                // are present; for example, COIN_PLUS with userStatus null fails requiresReauth,
                // so the screen stays unconfigured.
                if (!fragment.isConfigured && setting.getAuthMethod() != null && setting.getPaymentMethod() != null) {
                    // 再認証が必要な状態であるかを判定する
                    if (!fragment.requiresReauth(setting)) {
                        AuthPrefs.setPaySettingConfigured(fragment.getContext(), true);
                        fragment.setSwitchChecked(true);
                        fragment.showConfiguredLayout(true);
                    }
                }
            }

            // 決済方法がコインプラスで口座状態が未連携の場合
            if (fragment.requiresReauth(setting)) {
                // 認証を促す
                fragment.showConfiguredLayout(false);
            }

            // 決済設定画面からの遷移時で決済方法がコインプラス以外の場合
            if ((setting.getPaymentMethod() == null || !setting.getPaymentMethod().equals(PaymentMethod.COIN_PLUS)) &&
                    paySettingsOpened) {
                // プリペイド導線に誘導のアラートを表示
                String status = fragment.userStatus;
                if (status != null) {
                    // Request code 2 sends the OK button to onDialogButton, which opens the
                    // prepaid charge page in a web view.
                    if (status.equals(moneyTransferTypeName) || fragment.userStatus.equals(prepaidTypeName)) {
                        AlertDialogFragment dialog = AlertDialogFragment.newInstance(fragment, 2,
                                fragment.getString(R.string.common_ok), null,
                                fragment.getString(R.string.settlement_reset_button), true);
                        dialog.showDialog(fragment.getFragmentManager());
                    }
                }
            }

            // フラグをfalseに戻す
            paySettingsOpened = false;
        }
    }

    // 失敗コード対応
    public static void handleErrorCode(SettlementSettingsFragment fragment, int code) {
        AlertDialogFragment dialog;

        // Codes 404 and default both disable the controls; only 403 resets the stored
        // configuration and offers mail re-authentication.
        switch (code) {
            case 403:
                NetUtilsKt.logCallerTrace();

                Context context = PassportUtils.getAppContext(fragment.getContext());

                if (context != null) {
                    SharedPreferences pref
                            = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = pref.edit();

                    // The same flag is written directly here and again through AuthPrefs below;
                    // loadConfiguredState reads this key.
                    editor.putBoolean("isPaySettingConfigured", false);
                    editor.commit();
                }

                // Raised before the switch is unchecked, so the flag is already set when the
                // checked-change listener fires.
                fragment.settingReset = true;

                // Called directly rather than through setSwitchChecked, so the installed
                // CheckedChangeListener does fire.
                fragment.settingSwitch.setChecked(false);

                // 支払い設定情報をクリア
                AuthPrefs.setPaySettingConfigured(fragment.getContext(), false);
                fragment.showConfiguredLayout(false);

                // メール認証にもどりますよと誘導するダイアログ表示
                dialog = AlertDialogFragment.newInstance(fragment, code,
                        fragment.getString(R.string.settlement_charge_title),
                        fragment.getString(R.string.settlement_charge_message),
                        fragment.getString(R.string.settlement_charge_cancel),
                        true);

                dialog.showDialog(fragment.getFragmentManager());
                break;
            case 404:
                fragment.disableControls();

                // エラー表示
                fragment.showAlertWithTitle(DeviceHelper
                        .getString(R.string.settlement_error_title), DeviceHelper.getString(R.string.settlement_error_text));
                break;
            default:
                fragment.disableControls();

                fragment.showAlert(DeviceHelper.getString(R.string.api_error_message_failed));
                break;
        }
    }

    /**
     * showPaymentMethod(null) only hides the prepaid link, so paymentMethodText keeps whatever it
     * showed before.
     */
    public final void disableControls() {
        settingSwitch.setEnabled(false);
        showPaymentMethod(null);
        setupButton.setEnabled(false);
        prepaidText.setEnabled(false);
        authTypeButton.setEnabled(false);
    }

    // コンテキストから状態をロード
    public static void loadConfiguredState(SettlementSettingsFragment fragment) {
        // Without a context the state falls back to unconfigured.
        Context context = PassportUtils.getAppContext(fragment.getContext());

        if (context != null) {
            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(context);
            fragment.isConfigured = pref.getBoolean("isPaySettingConfigured", false);
        } else {
            fragment.isConfigured = false;
        }

        // Updates the switch through setSwitchChecked, so the change listener does not fire on
        // load.
        fragment.setSwitchChecked(fragment.isConfigured);
        fragment.showConfiguredLayout(fragment.isConfigured);

        // Example: isConfigured false and paySettingsOpened true gives check true and a fetch.
        // isConfigured false, flag false, and coming from another screen gives no fetch and no
        // spinner.
        boolean check = !fragment.isConfigured && (paySettingsOpened ||
                AuthenticationCompleteFragment.class.getName().equals(fragment.beforeFragmentName));

        if (fragment.isConfigured || check) {
            fragment.setProgressVisible(true);
            // The result goes to refreshListener; the spinner shown just before stays up until
            // something hides it.
            fragment.paySettingStore.fetchUserInfo(fragment.refreshListener);
        }
    }

    /**
     * Backが押下された時
     *
     * @return Backが押下された時、falseを戻す。押下されても何も動作させたくない時は、
     * trueを戻す。
     */
    @Override
    public final boolean onBackPressed() {
        // Cancels any pending fetch and unblocks touches before leaving, so a late response does
        // not arrive on a closing screen.
        paySettingStore.cancel();
        setProgressVisible(false);

        // This compares exact class names, so a subclass of VeldaVelActivity takes the plain
        // finish branch.
        if (getActivity().getClass().getName().equals(VeldaVelActivity.class.getName())) {
            // ホーム画面に戻る
            Intent intent = new Intent(getContext(),
                    MainActivity.class);

            // The "target" extra is forwarded to MainActivity only when the launching intent
            // carried one.
            if (getActivity().getIntent().hasExtra("target")) {
                intent.putExtra("target",
                        getActivity().getIntent().getStringExtra("target"));
            }

            startActivity(intent);
            getActivity().finish();
        } else {
            // 直前の画面に遷移
            getActivity().finish();
        }

        // Always true, so the host's default back handling never runs after this method.
        return true;
    }


    /*
     * コールバック
     */
    // ・ダイアログの結果：支払い解除の確認(requestCode 0)とアラート(403ほか)
    @Override
    public final void onDialogResult(int requestCode) {
        // Request code 0 sends the reset request; every other code, including 1, 2 and 403, goes
        // to onDialogButton.
        if (requestCode == 0) {
            onDialogNegativeButton(requestCode);
        } else {
            onDialogButton(requestCode);
        }
    }

    // ・アラートダイアログ
    public final void onDialogButton(int requestCode) {
        String url;

        // Codes 1 and 2 are handled here; 403 is checked separately below, and any other code does
        // nothing.
        if (1 == requestCode) { // プリペイドとクレジットのアラートダイアログ
            // 決済設定のON/OFFスイッチ_設定アリを非活性化
            settingSwitch.setEnabled(false);
            // 支払い方法編集ボタン_設定アリを非活性化
            setupButton.setEnabled(false);
            // チャージ導線ボタン_設定アリを非活性化
            prepaidText.setEnabled(false);
            // 支払い方法変更の「変更」ボタンを非活性化
            authTypeButton.setEnabled(false);
        } else if (2 == requestCode) { // チャージアラートダイアログ
            // Builds the prepaid charge URL from the domain and path resources and opens it in
            // WebViewActivity.
            url = UrlBuilder.buildWebUrl(getContext().getString(R.string.url_domain), getContext().getString(R.string.web_path_prepaid_charge), true);

            startActivity(WebViewActivity.createWebViewIntent(getContext(), url, null, null));
        }

        // 未認証エラーが発生した場合
        if (403 == requestCode) {
            // 認証メール
            Intent intent = new Intent(getContext(),
                    ModalActivity.class);
            intent.putExtra("fragmentClass",
                    RestoreMailFragment.class);
            // Request code 0; onActivityResult only acts on result code 410.
            startActivityForResult(intent, 0);
        }
    }

    // ・ダイアログのもう一方のボタン押下時：UUIDを付けて要求を送信
    public final void onDialogNegativeButton(int requestCode) {
        // Relies on uuidRequester having been set in onCreate; category holds the decrypted UUID
        // and is cast back to String.
        GiftRepository requester = uuidRequester;
        SettlementCallback callback = new SettlementCallback(this, 2);
        Context context = requester.context;
        RequestParams params = RequestFactory.createParams(context);
        params.put("UUID", (String) requester.category);
        // Posts the UUID to the reset-pay-setting API path, with SettlementCallback bound to this
        // fragment as the response handler.
        requester.request(UrlBuilder.buildUrl(context.getString(R.string.url_domain), context.getString(R.string.api_path_reset_pay_setting)), callback, params, false);
    }

    // ・ダイアログ閉じられた時
    @Override
    public final void onDialogDismissed() {
        // Checks the switch directly after raising settingReset, so the checked-change listener
        // fires with the flag already set.
        settingReset = true;
        // 決済設定のON/OFFスイッチを「ON」にする
        settingSwitch.setChecked(true);
    }

    /*
     * アクティビティからのコールバック
     */
    // ・アクティビティに戻された
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        MainActivityState selectedTab = MainActivity.selectedTab;
        // 再認証の場合は自分を終了
        if (resultCode == 410 && getActivity() != null) {
            getActivity().setResult(410);
            getActivity().finish();
        }
    }

    // プログレス表示制御
    public final void setProgressVisible(boolean visible) {
        // The progress bar is looked up through rootView on every call, so the spinner changes
        // even before getView() is available.
        View progressBar = rootView.findViewById(R.id.settlement_progressBar);
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);

        // Window flags are only changed once the view is attached, because getActivity() is used
        // below.
        if (getView() == null) {
            return;
        }

        // タッチイベントの無効化
        if (visible) {
            // FLAG_NOT_TOUCHABLE blocks all touches on the window while loading.
            getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * モーダル閉じる制御
     *
     * @param isModalCanClose true:閉じられるようにする false:閉じないようにする
     */
    public final void setModalClosable(boolean isModalCanClose) {
        // Precondition: the host must be a ModalActivity, or this cast throws ClassCastException.
        ModalActivity modalActivity = (ModalActivity) getActivity();
        modalActivity.backEnabled = isModalCanClose;
    }

    /**
     * 画面の表示切り替え
     *
     * @param isConfigured true:設定済画面表示 false:未設定画面表示
     */
    public final void showConfiguredLayout(boolean isConfigured) {
        // authMethodLayout always follows configuredLayout, so auth settings are only visible in
        // the configured state.
        if (isConfigured) {
            unconfiguredLayout.setVisibility(View.GONE);
            configuredLayout.setVisibility(View.VISIBLE);
            authMethodLayout.setVisibility(View.VISIBLE);
        } else {
            unconfiguredLayout.setVisibility(View.VISIBLE);
            configuredLayout.setVisibility(View.GONE);
            authMethodLayout.setVisibility(View.GONE);
        }
    }

    /**
     * スイッチが切り替えられた時に呼び出されるリスナセット
     *
     * @param isChecked スイッチが切り替えられた後の状態
     */
    public final void setSwitchChecked(boolean isChecked) {
        // バグ回避用スイッチ変更停止
        settingSwitch.setOnCheckedChangeListener(new NoOpCheckedListener());

        // Changed while the no-op listener is installed, so a switch change made in code does not
        // trigger the real listener; a new CheckedChangeListener is put back afterwards.
        settingSwitch.setChecked(isChecked);

        // 同上
        settingSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
    }

    /**
     * 決済設定情報を画面に表示
     *
     * @param method 決済方法
     */
    public final void showPaymentMethod(PaymentMethod method) {
        // For null, paymentMethodText is left as it was and only the prepaid link is hidden.
        if (method == null) {
            prepaidText.setVisibility(View.GONE);
        } else {
            String[] methods = getResources().getStringArray(R.array.pay_payment_method_names);
            String methodStr = null;

            // Indexes 0, 1 and 2 of the payment method name array; only PREPAID shows the charge
            // link, and any other value sets null text and leaves the link as it was.
            if (method.equals(PaymentMethod.PREPAID)) {
                methodStr = methods[0]; // プリペイド
                prepaidText.setVisibility(View.VISIBLE);
            } else if (method.equals(PaymentMethod.CREDIT)) {
                methodStr = methods[1]; // クレジットカード
                prepaidText.setVisibility(View.GONE);
            } else if (method.equals(PaymentMethod.COIN_PLUS)) {
                methodStr = methods[2]; // 口座引き落とし
                prepaidText.setVisibility(View.GONE);
            }

            paymentMethodText.setText(methodStr);
        }
    }

    /**
     * 決済方法と口座状態を照らし、再認証の必要性を判定する
     * True: 再認証が必要
     */
    public final boolean requiresReauth(PaySetting setting) {
        // && binds tighter than ||, so this is COIN_PLUS and (status null, or status neither money
        // transfer nor prepaid). Examples: COIN_PLUS with prepaidTypeName gives false, COIN_PLUS
        // with null gives true, PREPAID gives false.
        return setting.getPaymentMethod() != null &&
                setting.getPaymentMethod().equals(PaymentMethod.COIN_PLUS) &&
                (userStatus == null || !userStatus.equals(moneyTransferTypeName)
                        && !userStatus.equals(prepaidTypeName));
    }

    /**
     * Sets the shared static flag before launching, so the next applyPaySetting and
     * loadConfiguredState treat that refresh as a return from the settings web view.
     */
    public static void openPaymentSettings(SettlementSettingsFragment fragment) {
        // 決済設定WebViewに遷移
        paySettingsOpened = true;
        Intent intent = new Intent(fragment.getActivity(), ModalActivity.class);
        intent.putExtra("fragmentClass", PaymentSettingsWebViewFragment.class);
        fragment.startActivityForResult(intent, 0);
    }
}
