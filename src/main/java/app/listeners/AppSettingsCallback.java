/*
 * Receives the results of the push-notification settings API calls and of the endpoint-attribute
 * sync for the app settings screen, and writes each result back into shared fields of the
 * fragment. The mode chosen at construction splits the behaviour. 0 handles the initial fetch,
 * which loads the push status and ends the loading state. Any other value handles a change, which
 * either persists the new status or flips the switch back and shows an error. The attribute
 * callbacks ignore the mode and hand either null or the received list to the fragment's sync
 * routine.
 */
package app.listeners;

import android.content.Context;

import app.api.LoadListener;
import app.api.SyncCallback;
import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;
import ui.bankaccount.PrefsUtil;

import java.util.ArrayList;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.setting.PushStatus;
import net.velnebex.passport.android.view.fragment.hamburger.AppSettingsFragment;

import org.json.JSONObject;

/**
 * API処理コールバック
 * 　mode=0 -> 情報取得時
 * 　mode!=0 -> 変更時
 */
public final class AppSettingsCallback implements LoadListener, SyncCallback {
    /**
     * 0 means the initial settings fetch; every other value means a user change was sent.
     */
    public final int mode;
    public final AppSettingsFragment fragment;

    public AppSettingsCallback(AppSettingsFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        NetUtilsKt.logCallerTrace();
        // onStart, onSuccess2 and onFinish2 follow the same order: set endpointAttributes, then
        // pass the fragment to syncPinpointEndpoint. Only onSuccess2 stores real data; the other
        // two store null.
        this.fragment.endpointAttributes = null;
        AppSettingsFragment.syncPinpointEndpoint(this.fragment);
    }

    @Override
    public void onSuccess2(ArrayList list) {
        NetUtilsKt.logCallerTrace();
        this.fragment.endpointAttributes = list;
        AppSettingsFragment.syncPinpointEndpoint(this.fragment);
    }

    @Override
    public void onError2(int code) {
        switch (this.mode) {
            default:
                NetUtilsKt.logCallerTrace();
                // restoring is set only around toggleCheckedSwitch and reset right after it, so it
                // is true for that call alone.
                this.fragment.restoring = true;
                AppSettingsFragment.toggleCheckedSwitch(this.fragment);
                this.fragment.restoring = false;
                String title = this.fragment.getString(R.string.error_dialog_title);
                String message = this.fragment.getString(R.string.error_dialog_message);
                this.fragment.showAlertWithTitle(title, message);
                return;

            case 0:
                NetUtilsKt.logCallerTrace();
                // On a failed fetch the screen falls back to the status held in the settings
                // repository rather than leaving the switches unset. It still ends initialization
                // and hides the loader.
                this.fragment.pushStatus = this.fragment.settingsRepository.getPushStatus();
                this.fragment.updateSwitches();
                this.fragment.initializing = false;
                // The loader is hidden only when the host is a ModalActivity; in any other host,
                // or when the fragment is detached, nothing is hidden.
                if ((this.fragment.getActivity() != null) && (this.fragment.getActivity() instanceof ModalActivity)) {
                    ((ModalActivity) this.fragment.getActivity()).setLoadingVisible(false);
                }
                return;
        }
    }

    @Override
    public void onFinish2() {
        NetUtilsKt.logCallerTrace();
        this.fragment.endpointAttributes = null;
        AppSettingsFragment.syncPinpointEndpoint(this.fragment);
    }

    @Override
    public void onFailure2(String error) {
        // Same recovery as onError2, reached with a message string instead of a numeric code; the
        // string is not shown, only the fixed error dialog texts.
        switch (this.mode) {
            default:
                NetUtilsKt.logCallerTrace();
                this.fragment.restoring = true;
                AppSettingsFragment.toggleCheckedSwitch(this.fragment);
                this.fragment.restoring = false;
                String title = this.fragment.getString(R.string.error_dialog_title);
                String message = this.fragment.getString(R.string.error_dialog_message);
                this.fragment.showAlertWithTitle(title, message);
                return;

            case 0:
                NetUtilsKt.logCallerTrace();
                this.fragment.pushStatus = this.fragment.settingsRepository.getPushStatus();
                this.fragment.updateSwitches();
                this.fragment.initializing = false;
                if ((this.fragment.getActivity() != null) && (this.fragment.getActivity() instanceof ModalActivity)) {
                    ((ModalActivity) this.fragment.getActivity()).setLoadingVisible(false);
                }
                return;
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        switch (this.mode) {
            default:
                NetUtilsKt.logCallerTrace();
                // In change mode the response body is not read: restoring is cleared and the
                // fragment's current pushStatus is what gets cached and copied to preferences.
                this.fragment.restoring = false;
                // キャッシュを更新
                this.fragment.settingsRepository.cachePushStatus(this.fragment.pushStatus);
                // リマインド
                Context context = this.fragment.getContext();
                String flag = this.fragment.pushStatus.getRemindMessageFlag();
                context = PassportUtils.getAppContext(context);
                // Each flag is written only when an application context can be obtained. A
                // detached fragment skips the preference write, but the cache update above has
                // already happened.
                if (context != null) {
                    PrefsUtil.putString(context, "remindPush", flag);
                }
                context = this.fragment.getContext();
                flag = this.fragment.pushStatus.getCampaignMessageFlag();
                context = PassportUtils.getAppContext(context);
                if (context != null) {
                    PrefsUtil.putString(context, "campaignPush", flag);
                }
                // pinpoint更新 (the endpoint is synced through the setting callback)
                this.fragment.settingCallback.onFinish2();
                return;

            case 0:
                NetUtilsKt.logCallerTrace();
                // For the fetch, the response JSON becomes the new PushStatus and is cached before
                // the switches are redrawn from it.
                this.fragment.pushStatus = new PushStatus(response);
                this.fragment.settingsRepository.cachePushStatus(this.fragment.pushStatus);
                this.fragment.updateSwitches();
                this.fragment.initializing = false;
                if ((this.fragment.getActivity() != null) && (this.fragment.getActivity() instanceof ModalActivity)) {
                    ((ModalActivity) this.fragment.getActivity()).setLoadingVisible(false);
                }
                return;
        }
    }
}
