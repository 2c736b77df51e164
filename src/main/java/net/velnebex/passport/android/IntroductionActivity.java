/*
 * Shows the onboarding introduction screen and sends the user on to AgreementActivity, either to
 * register as new or after a restore. The start button opens the agreement at once. The restore
 * button opens a list dialog, and its choice comes back through onSelectionChanged. That method
 * opens a restore dialog for mail or card, or launches LineLoginActivity, AppleLoginActivity or
 * GoogleLoginActivity for a result. onActivityResult either moves on to the agreement or clears
 * the stored barcode, encrypted auth key and in-memory salt. Static helpers let callback classes
 * holding the activity toggle the loading view, start a session, show alerts and request an auth
 * key.
 */
package net.velnebex.passport.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentActivity;

import com.newrelic.agent.android.background.ApplicationStateMonitor;

import app.api.LoadListener;
import app.common.core.base.api.RequestLoader;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.restore.RestoreType;
import dialoglistener.DialogResultListener;
import dialoglistener.SelectionChangedListener;
import http.DeviceHelper;
import app.common.core.base.AlertOkListener;
import app.common.core.base.AuthKeyCallback;
import app.common.core.base.AccountLookupCallback;
import app.common.core.base.SessionInitCallback;

import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.ListDialogFragment;
import net.velnebex.passport.android.dialog.RestoreOnlyDialogFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

/**
 * Acts as the SelectionChangedListener for the restore list dialog and as the DialogResultListener
 * for the alert's yes button; both lead to openAgreement.
 */
public class IntroductionActivity
        extends FragmentActivity
        implements SelectionChangedListener,
        DialogResultListener {

    /** The intro page shown; the intro has a single page here. */
    public static int currentPage;

    // ---------------------------
    // Instance Field
    // ---------------------------
    // 新規登録ボタン
    public View.OnClickListener startButtonListener = new View.OnClickListener() {
        // openAgreement runs before the view is disabled, and it already starts AgreementActivity
        // and calls finish, so the disable only affects taps delivered before this activity is
        // torn down.
        @Override
        public void onClick(final View v) {
            openAgreement(false);

            // 2度押し禁止
            v.setEnabled(false);

            // Analytics are skipped entirely when the shared DeviceHelper context is null; the
            // onboarding-first value travels in variable 19.
            if (DeviceHelper.instance.context != null) {
                // アナリティクスのトラックを送る
                ContextData contextData = new ContextData();
                contextData.setVariable19(getString(R.string.action_value_onboarding_first));
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(getString(R.string.action_menu_tap), contextData);
            }
        }
    };
    // 再開ボタン
    public View.OnClickListener restoreButtonListener = new View.OnClickListener() {
        // The array order is the contract with the switch in onSelectionChanged: 0 mail, 1 card, 2
        // LineLoginActivity, 3 AppleLoginActivity, 4 GoogleLoginActivity. Reordering these items
        // without changing the switch would open the wrong flow.
        @Override
        public void onClick(final View v) {
            // 会員サービス再開ダイアログ
            String[] items = new String[]{getString(R.string.intro_restore_mail),
                    getString(R.string.intro_restore_card),
                    getString(R.string.intro_restore_line),
                    getString(R.string.intro_restore_apple),
                    getString(R.string.intro_restore_google)};
            // onSelectionChanged ignores every dialogId except 1, so a choice in this dialog is
            // acted on only when ListDialogFragment reports id 1.
            ListDialogFragment.create(null, getString(R.string.intro_restore_title), items).show(getSupportFragmentManager(), "ListDialogFragment");


            if (DeviceHelper.instance.context != null) {
                // アナリティクスのトラックを送る
                ContextData contextData = new ContextData();
                contextData.setVariable19(getString(R.string.action_value_onboarding_member));
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(getString(R.string.action_menu_tap), contextData);
            }
        }
    };

    // ---------------------------
    // Override Method
    // ---------------------------
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        // 新規登録ボタン
        findViewById(R.id.introduction_start_button).setOnClickListener(startButtonListener);
        // 再開ボタン
        findViewById(R.id.introduction_restore_button).setOnClickListener(restoreButtonListener);

        // ローディングを非表示
        setLoadingVisible(false);

        // オンボーディングフラグをクリア
        Context context = PassportUtils.getAppContext(this);
        if (context != null) {
            // apply writes asynchronously; the flag is not written at all when
            // PassportUtils.getAppContext returns null.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("onBoardingFlg", false).apply();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Portrait is requested on every resume rather than once in onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (DeviceHelper.instance.context != null) {
            // アナリティクスのページ名を送る
            ContextData contextData = new ContextData();

            // Sends a page view with an empty ContextData and logs a screen view tagged with the
            // launch-screen class resource; both are skipped when the device context is null.
            AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackWithActivity(this, getString(R.string.page_name_introduction), contextData);
            PassportUtils.logScreenViewRes(DeviceHelper.instance.context, R.string.page_name_introduction, R.string.trigger_event_pram_firebase_screen_class_launch_screen);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStopped in onStop so New Relic's ApplicationStateMonitor sees this
        // activity's foreground and background transitions.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    @Override
    public void onSelectionChanged(int dialogId, int which) {
        // Choices from any other dialog are dropped before any analytics are sent.
        if (dialogId != 1) {
            return;
        }

        // Created before the switch so each case can fill variable 19. For an index outside 0 to
        // 4, the default case leaves it unset, but an action with the empty ContextData is still
        // sent below.
        ContextData contextData = new ContextData();

        RestoreOnlyDialogFragment dialog;
        Bundle args;
        switch (which) {
            case 0:
                // The mail and card restores open the same RestoreOnlyDialogFragment under the
                // same tag; they differ only in the serialized RestoreType argument.
                dialog = new RestoreOnlyDialogFragment();
                args = new Bundle();
                args.putSerializable("restoreType", RestoreType.MAIL);
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "setting_restore");

                // /onboarding/select/member/ns
                contextData.setVariable19(getString(R.string.action_value_onboarding_select_member_ns));
                break;
            case 1:
                dialog = new RestoreOnlyDialogFragment();
                args = new Bundle();
                args.putSerializable("restoreType", RestoreType.CARD);
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "setting_restore");

                // /onboarding/select/member/card
                contextData.setVariable19(getString(R.string.action_value_onboarding_select_member_card));
                break;
            case 2:
                // The loading overlay goes up before the login screen. onActivityResult hides it
                // again when request 3 returns without RESULT_OK.
                setLoadingVisible(true);
                final Intent lineLoginIntent = new Intent(this, LineLoginActivity.class);
                lineLoginIntent.putExtra("loginType", AccountLinkMode.RESTORE);
                // Request code 3 is the one onActivityResult matches to start the account lookup.
                startActivityForResult(lineLoginIntent, 3);

                // /onboarding/select/member/line
                contextData.setVariable19(getString(R.string.action_value_onboarding_select_member_line));
                break;
            case 3:
                final Intent appleLoginIntent = new Intent(this, AppleLoginActivity.class);
                // Apple and Google logins both pass googleProcessingType 2. They use distinct
                // request codes, 6 and 5, which onActivityResult handles with the same 410 check.
                appleLoginIntent.putExtra("googleProcessingType", 2);
                startActivityForResult(appleLoginIntent, 6);

                // /onboarding/select/member/apple
                contextData.setVariable19(getString(R.string.action_value_onboarding_select_member_apple));
                break;
            case 4:
                final Intent googleLoginIntent = new Intent(this, GoogleLoginActivity.class);
                googleLoginIntent.putExtra("googleProcessingType", 2);
                startActivityForResult(googleLoginIntent, 5);

                // /onboarding/select/member/google
                contextData.setVariable19(getString(R.string.action_value_onboarding_select_member_google));
                break;
            default:
                break;
        }

        if (DeviceHelper.instance.context != null) {
            // アナリティクスのトラックを送る
            AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(getString(R.string.action_menu_tap), contextData);
        }
    }

    /**
     * アラートダイアログの 「はい」 がタップされた時に呼ばれる。
     */
    @Override
    public void onDialogResult(int requestCode) {
        // Any positive result opens the agreement in restore mode, whatever the requestCode.
        openAgreement(true);
    }

    public void onRestoreFinished(boolean restored) {
        // A false outcome does nothing, and the introduction stays open.
        if (restored) {
            openAgreement(true);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // On success, userId selects the account to fetch. mid and the same RequestLoader
                // are handed to AccountLookupCallback, which carries on from there.
                String userId = data.getStringExtra("userId");
                String mid = data.getStringExtra("mid");
                final RequestLoader requestLoader = new RequestLoader(this);
                requestLoader.fetchLineAccount(userId, new AccountLookupCallback(this, requestLoader, mid));
            } else {
                // On cancel or failure, the overlay is hidden and all stored login state is
                // dropped. The barcodeNo and appAuthKeyEnc preferences are removed and appAuthSalt
                // is reset, so no partial restore is kept.
                setLoadingVisible(false);
                Context context = PassportUtils.getAppContext(this);
                if (context != null) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().remove("barcodeNo").apply();
                }
                Context context1 = PassportUtils.getAppContext(this);
                if (context1 != null) {
                    PreferenceManager.getDefaultSharedPreferences(context1).edit().remove("appAuthKeyEnc").apply();
                }
                MujiApplication.instance.appAuthSalt = null;
            }
        }

        // Codes 2, 5 and 6 share one rule. Result 410 proceeds to the agreement in restore mode.
        // Any other result, RESULT_OK included, clears the same stored state as a failed request
        // 3.
        if (requestCode == 2 || requestCode == 5 || requestCode == 6) {
            if (resultCode == 410) {
                openAgreement(true);
            } else {
                Context context = PassportUtils.getAppContext(this);
                if (context != null) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().remove("barcodeNo").apply();
                }
                Context context1 = PassportUtils.getAppContext(this);
                if (context1 != null) {
                    PreferenceManager.getDefaultSharedPreferences(context1).edit().remove("appAuthKeyEnc").apply();
                }
                MujiApplication.instance.appAuthSalt = null;
            }
        }
    }

    // ---------------------------
    // Original Method
    // ---------------------------
    public void openAgreement(final boolean isReggenight) {
        // isReggenight travels as restoreAgreement: false from the start button, true from every
        // restore path. finish removes the introduction, so back does not return here.
        Intent intent = new Intent(IntroductionActivity.this, AgreementActivity.class);
        intent.putExtra("restoreAgreement", isReggenight);
        startActivity(intent);
        finish();
    }

    public final void setLoadingVisible(final boolean visible) {
        // GONE also releases the overlay's layout space, unlike INVISIBLE.
        int v = visible ? View.VISIBLE : View.GONE;
        findViewById(R.id.introduction_loading).setVisibility(v);
    }

    /**
     * Static entry point so callback classes can change the overlay through an activity reference.
     */
    public static void updateLoading(final IntroductionActivity activity, final boolean visible) {
        activity.setLoadingVisible(visible);
    }

    /**
     * セッション初期化
     */
    public static void initSession(final IntroductionActivity activity) {
        final RequestLoader requestLoader = new RequestLoader(activity);

        // The overlay is shown before the session request starts, and SessionInitCallback receives
        // the activity so it can act on it when the session result arrives.
        updateLoading(activity, true);
        requestLoader.startSession(new SessionInitCallback(activity), false);
    }

    /**
     * OK がタップされる前提のアラートダイアログ。
     * */
    public static void showAlertDialog(final IntroductionActivity activity, final String title, final String message, final String positive) {
        // The positive button runs AlertOkListener for this activity, and the neutral close button
        // just dismisses. setCancelable(false) blocks back and outside taps, so one of the two
        // buttons must be pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, new AlertOkListener(activity))
                .setNeutralButton(activity.getString(R.string.positive_button_close_string), null)
                .setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 認証キー取得処理
     * */
    public static void requestAuthKey(final IntroductionActivity activity, final RequestLoader requestLoader, final String mid) {
        // The fetched key is handled by AuthKeyCallback, which is given the same RequestLoader
        // instance.
        requestLoader.fetchAuthKey(mid, new AuthKeyCallback(activity, requestLoader));
    }
}
