/*
 * Static helpers for a payment flow that share the context, fragment and progress bar stored by
 * start. start clears the parsed settings and the finished flag, turns on the loading state and
 * asks CaldaTo for the user status, passing the result to a CaldaToStatusListener. The other
 * helpers read the stored fields, so start must run first. setLoading and the timeout dialog also
 * need the fragment to be attached to an activity.
 */
package app.handler3;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import jp.caldato.sdk.android.CaldaTo;

import app.client.AppHelper;
import net.velnebex.passport.android.R;
import request.RequestFactory;
import service.PayServiceLocator;
import app.passport.GiftRepository;
import net.velnebex.passport.android.AuthenticatedActivity;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.model.veldaVel.PaySetting;

public abstract class CaldaToHelper {

    public static final RequestFactory handler = new RequestFactory(12);

    public static Fragment fragment;

    public static Context context;

    public static ProgressBar progressBar;

    public static PaySetting paySetting = null;

    public static final SmsAuthListener resultHandler = new SmsAuthListener();

    public static boolean finished = false;

    // ===============================================================
    // 生体認証の結果を送信
    public static void authenticateWithBiometric(BiometricErrorCode status) {
            AppHelper loader = PayServiceLocator.getAppHelper();
            // identifier stays empty when there is no application context or no stored payUUID,
            // and it is still passed to AppHelper.decrypt.
            Context ctx = PassportUtils.getAppContext(context);
            String identifier = "";
            if (ctx != null) {
                String stored = PreferenceManager.getDefaultSharedPreferences(ctx).getString("payUUID", "");
                if (stored != null && !stored.equals("")) {
                    identifier = stored;
                }
            }

            String uid = AppHelper.decrypt(identifier);
            GiftRepository payLoader =
                    new GiftRepository(context, uid);

            // Reports the result as a BIOMETRIC authentication, taking the status code from the
            // BiometricErrorCode.
            payLoader.reportAuthResult(AuthType.BIOMETRIC, status.getStatus(), new AppHelper(9));
    }

    public static void showTimeoutDialog(long timeLeftMillis) {
        // 分単位でかかるようにする
        String min_str = MujiApplication.instance.getString(R.string.time_unit_minute);
        // One minute is added before truncating, so the shown time rounds up. Example: 90000
        // ms gives sec 150, hour 0, min 2.
        long sec = (timeLeftMillis + 60000) / 1000;
        long hour = sec / 3600;
        Object[] formatArgs = new Object[1];
        StringBuilder builder1 = new StringBuilder();
        // The hour part appears only when at least one hour remains. Minutes are always appended,
        // even 0. Example: 3600000 ms gives sec 3660, hour 1, min 1.
        builder1.append((hour > 0 ? hour + MujiApplication.instance.getString(R.string.time_unit_hour) : ""));
        long min = sec % 3600 / 60;
        builder1.append(min);
        builder1.append(min_str);
        formatArgs[0] = (builder1.toString());
        String msg = MujiApplication.instance.getString(R.string.pay_timeout_message, formatArgs);
        // TimeOutを通達
        showAlertDialog(MujiApplication.instance.getString(R.string.pay_timeout_title), msg, fragment.getActivity());
    }


    public static void start(Context context, Fragment fragment, ProgressBar prog) {
        // パース情報クリア
        paySetting = null;

        // 終了フラグ解除
        finished = false;
        // These are stored statically, so a second start replaces the references left by the
        // previous screen.
        CaldaToHelper.context = context;
        CaldaToHelper.fragment = fragment;
        CaldaToHelper.progressBar =
                prog;
        setLoading( true);
        // The loading state stays on here; this method does not turn it off.
        CaldaTo.getUserStatus(fragment, new CaldaToStatusListener(context, fragment));
    }

    /**
     * FLAG_NOT_TOUCHABLE stops the window from receiving touches, so the screen is locked while
     * the progress bar shows and unlocked when it hides.
     */
    public static void setLoading(boolean flag) {
        progressBar.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (flag) {
            fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public static void showAlertDialog(String title, String message, FragmentActivity activity) {
        if (activity != null) {
            // The cast requires an AuthenticatedActivity, whose support fragment manager hosts the
            // dialog; any other FragmentActivity throws ClassCastException.
            AuthenticatedActivity baseActivity = (AuthenticatedActivity) activity;
            AlertDialogFragment
            .newInstance(title, message)
                    .show(baseActivity.getSupportFragmentManager());
        }
    }
}
