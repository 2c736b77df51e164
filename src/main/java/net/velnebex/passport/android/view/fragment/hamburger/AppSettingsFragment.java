/*
 * Runs the app settings screen: two notification switches whose state is kept in a PushStatus and
 * sent to the server, and a voice UI switch stored in shared preferences. onCreate prepares the
 * API helpers, starts a DispatchRunnable thread and sets up an Amazon Pinpoint manager whose
 * session it restarts; onDestroy stops that session. The view shows a loading overlay and requests
 * the current push status through loadCallback. While initializing or restoring is true, switch
 * changes only update pushStatus; once both are false, changes are tracked and sent with
 * statusCallback. The activity result starts as UN_SET and becomes SET only when the voice switch
 * changes.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import app.api.ApiRequests;
import app.auth2.AuthPrefs;
import app.barcode.DispatchRunnable;
import app.client.AppHelper;
import app.concurrent.NetUtilsKt;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.handler3.TaggedHandler;
import app.listeners.AppSettingsCallback;
import app.listeners.AppSettingsClickListener;
import app.passport.GiftRepository;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.mobileconnectors.pinpoint.analytics.SessionClient;

import http.DeviceHelper;

import java.util.List;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.setting.PushStatus;

public class AppSettingsFragment extends MujiBaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * initializing is set to true on every view creation. While either flag is true, notification
     * switch changes are neither tracked nor sent.
     */
    public boolean initializing, restoring;

    /**
     * Both setResult calls pass this same Intent, so the host receives it whichever result code
     * applies.
     */
    public Intent resultIntent;

    // Voice UIの設定をSharedPreferencesに保存する際のキー
    private static final String IS_VOICE_UI = "isVoiceUi";

    // プッシュ通知1つ目のスイッチ(リマインドメッセージ)
    public SwitchCompat pushSwitch;
    // プッシュ通知2つ目のスイッチ(キャンペーンメッセージ)
    public SwitchCompat emailSwitch;
    // Voice UIのスイッチ
    public SwitchCompat voiceSwitch;
    /**
     * The rows get AppSettingsClickListener with the values 1 and 2 in onViewCreated.
     */
    public ConstraintLayout pushRow, emailRow;

    /**
     * Loads and updates the push status; userSession is a separate instance, read for the account
     * when the Pinpoint profile is synced.
     */
    public ApiRequests settingsRepository;

    public ApiRequests userSession;

    // プッシュ通知の状態を保存したオブジェクト
    public PushStatus pushStatus;

    public GiftRepository pinpointHelper;
    public PinpointManager pinpointManager;
    /**
     * A raw list passed unchanged to the Pinpoint profile update; this class never assigns it.
     */
    public List endpointAttributes;

    // 最後に変更したスイッチがリマインドかキャンペーンかを示すためのID。
    // 値はスイッチのビューID
    public int lastChangedId;

    /**
     * The three callbacks differ only by the values 0, 1 and 2. loadCallback receives the initial
     * status load, statusCallback each status update, and settingCallback is attached to
     * pinpointHelper.
     */
    public final AppSettingsCallback loadCallback = new AppSettingsCallback( this, 0 );
    public final AppSettingsCallback statusCallback = new AppSettingsCallback( this, 1 );
    public final AppSettingsCallback settingCallback = new AppSettingsCallback( this, 2 );

    @Override
    public void loadData() {

        hideHeaderViews();

        setHeaderTitle(getString(R.string.アプリ設定画面タイトル));

        // ヘッダー表示をNavigationBackに変更
        showBackButton();
    }

    @Override
    public Integer getPrimaryCode() {
        return R.string.アプリ設定日本語;
    }
    @Override
    public Integer getSecondaryCode() {
        return R.string.アプリ設定英語;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resultIntent = new Intent();
        // Set before anything changes, so leaving without touching the voice switch reports
        // UN_SET.
        getActivity().setResult( MainActivity.SettingsResult.UN_SET.getResult(), resultIntent);

        settingsRepository = new ApiRequests( getContext() );

        pinpointHelper = new GiftRepository( getContext(), 6 );
        // pinpointHelper reports through settingCallback, which it receives via its category
        // field.
        pinpointHelper.category = settingCallback;

        userSession = new ApiRequests( getContext() );

        Thread thread = new Thread( new DispatchRunnable( this , 6 ));
        thread.start();

        Context context = getContext();
        // Built only while the field is still null, so the AWS client initialisation and the
        // opt-out provider setup run once per manager.
        if (pinpointManager == null) {
            final AWSConfiguration awsConfig = new AWSConfiguration( context );

            AWSMobileClient.getInstance().initialize(context, awsConfig, new AppHelper( 2 ));

            PinpointConfiguration config = new PinpointConfiguration( context, AWSMobileClient.getInstance(), awsConfig );

            config.withAppLevelOptOutProvider( new DeviceHelper( getContext(), 8 ));

            pinpointManager = new PinpointManager( config );
        }

        SessionClient sessionClient = pinpointManager.getSessionClient();
        // Stopping before starting ends any session still open, so each onCreate begins a fresh
        // Pinpoint session. Both calls hold the session client's lock, so other code synchronized
        // on it cannot interleave with them.
        synchronized (sessionClient) {
            sessionClient.stopSession();
            sessionClient.startSession();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_app_settings, container, false);

        pushSwitch = view.findViewById(R.id.notification_push_switch);
        emailSwitch = view.findViewById(R.id.notification_email_switch);
        voiceSwitch = view.findViewById(R.id.voice_ui_switch);
        pushRow = view.findViewById( R.id.notification_push_row );
        emailRow = view.findViewById( R.id.notification_email_row );

        // Reset on each view creation, so switch events fired while the stored status is applied
        // are not sent back to the server.
        initializing = true;
        restoring = false;

        View backButton = getActivity().findViewById( R.id.header_close_button );
        backButton.setOnClickListener( new AppSettingsClickListener( this, 0 ));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The push switches get their listener before the status loads. Later setChecked calls
        // still reach onCheckedChanged, but initializing mutes them.
        pushSwitch.setOnCheckedChangeListener(this);
        emailSwitch.setOnCheckedChangeListener(this);

        // The stored voice setting is applied before the listener is attached, so applying it does
        // not rewrite the preference, track an action or mark the result SET.
        voiceSwitch.setChecked(AuthPrefs.isVoiceUiEnabled(getActivity()));
        voiceSwitch.setOnCheckedChangeListener(this);

        pushRow.setOnClickListener( new AppSettingsClickListener( this, 1 ));
        emailRow.setOnClickListener( new AppSettingsClickListener( this, 2 ));

        if( getActivity() != null && getActivity() instanceof ModalActivity ){
            ((ModalActivity)getActivity()).setLoadingVisible( true );
        }

        // The overlay is shown first and the load started after it; the answer arrives on
        // loadCallback.
        settingsRepository.refreshPushStatus( loadCallback );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onCreate always sets pinpointManager, so this stops the session started there.
        SessionClient sessionClient = pinpointManager.getSessionClient();
        synchronized (sessionClient) {
            sessionClient.stopSession();
        }
    }

    /**
     * スイッチの状態をPushStatusと画面に反映
     */
    public final void updateSwitches() {
        // With no loaded status, both flags default to on. setChecked fires onCheckedChanged only
        // when a switch's state actually changes, and that handler copies the flag back into
        // pushStatus.
        if( pushStatus == null ) {
            pushStatus = new PushStatus();
            pushStatus.setRemindMessageFlag( true );
            pushStatus.setCampaignMessageFlag( true );
        }

        pushSwitch.setChecked( pushStatus.isRemindMessageOn()); // リマインドメッセージ
        emailSwitch.setChecked( pushStatus.isCampaignMessageOn()); //キャンペーンメッセージ
    }

    /**
     * pushStatus must be non-null whenever the manager and session exist, since both flags are
     * read from it; the profile is updated with the session's account and endpointAttributes.
     * Otherwise only a caller trace is logged.
     */
    public static void syncPinpointEndpoint( AppSettingsFragment parent ) {

        if( parent.pinpointManager != null && parent.userSession != null ) {
            new TaggedHandler( 23, false ).updatePinpointProfile( parent.getContext(),
                    parent.pinpointManager, parent.userSession.getAccount(), parent.endpointAttributes, parent.pushStatus.isRemindMessageOn(), parent.pushStatus.isCampaignMessageOn());
        }
        else {
            parent.getContext().getString( R.string.ログインエラー );
            NetUtilsKt.logCallerTrace();
        }
    }

    /**
     * スイッチが変更されたときに呼ばれる
     */
    @Override
    public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {

        int id = buttonView.getId();

        final AppSettingsCallback statusCallback = this.statusCallback;

        switch( id ) {
            case R.id.notification_push_switch:
                NetUtilsKt.logCallerTrace();
                // Recorded so toggleCheckedSwitch knows which switch to flip back.
                lastChangedId = R.id.notification_push_switch;
                // The flag is updated even while initializing or restoring, so pushStatus always
                // matches the switch. If no status exists yet, one is built from the switches.
                if( pushStatus == null ) {
                    pushStatus = new PushStatus();
                    pushStatus.setCampaignMessageFlag( emailSwitch.isChecked() );
                }
                pushStatus.setRemindMessageFlag( isChecked );
                // A user change is tracked as on or off, and then the whole pushStatus with both
                // flags is sent; the reply comes to statusCallback.
                if( !initializing && !restoring ) {
                    ContextData contextData = new ContextData();
                    if( isChecked ) {
                        contextData.setVariable19( getString( R.string.アプリ内プッシュ通知をONをONにする ));
                    }
                    else {
                        contextData.setVariable19( getString( R.string.アプリ内プッシュ通知をOFFにする ));
                    }
                    AdobeAnalyticsTracker.create( getContext() ).trackAction( getString( R.string.adobe_アクション設定 ), contextData );
                    settingsRepository.updatePushStatus( statusCallback, pushStatus );
                }
                break;
            case R.id.notification_email_switch:
                NetUtilsKt.logCallerTrace();
                lastChangedId = R.id.notification_email_switch;
                if( pushStatus == null ) {
                    pushStatus = new PushStatus();
                    pushStatus.setRemindMessageFlag( pushSwitch.isChecked() );
                }
                // This mirrors the push case: lastChangedId, the fallback status and the gating
                // all work the same way, with the roles of the two flags swapped.
                pushStatus.setCampaignMessageFlag( isChecked );
                if( !initializing && !restoring ) {
                    ContextData contextData = new ContextData();
                    if( isChecked ) {
                        contextData.setVariable19( getString( R.string.お知らせメール配信をONにする ));
                    }
                    else {
                        contextData.setVariable19( getString( R.string.お知らせメール配信をOFFにする ));
                    }
                    AdobeAnalyticsTracker.create( getContext() ).trackAction( getString( R.string.adobe_アクション設定 ), contextData );
                    settingsRepository.updatePushStatus( statusCallback, pushStatus );
                }
                break;
            // The voice switch is not muted by initializing or restoring. It touches only local
            // preferences, analytics and the activity result, never the server.
            case R.id.voice_ui_switch:
                NetUtilsKt.logCallerTrace();
                Context ctx = PassportUtils.getAppContext( getActivity());
                if( ctx != null ) {
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences( ctx );
                    SharedPreferences.Editor e = sharedPref.edit();
                    e.putBoolean( IS_VOICE_UI, isChecked );
                    // commit writes synchronously. If ctx is null, nothing is saved, but the
                    // change is still tracked and the result is still set.
                    e.commit();
                }

                ContextData contextData = new ContextData();
                if( isChecked ) {
                    contextData.setVariable19( getString( R.string.VoiceUIをONにする ));
                }
                else {
                    contextData.setVariable19( getString( R.string.VoiceUIをOFFにする ));
                }
                AdobeAnalyticsTracker.create( getContext() ).trackAction( getString( R.string.adobe_アクション設定), contextData );

                // Any voice change marks the result SET, even a change back to the original value.
                getActivity().setResult( MainActivity.SettingsResult.SET.getResult(), resultIntent);
                break;
        }
    }

    /*
     * 最後に変更したスイッチのチェック状態を反転する
     */
    public static void toggleCheckedSwitch( AppSettingsFragment fragment ) {
        // lastChangedId starts at 0, which matches neither case, so nothing flips. A flip calls
        // onCheckedChanged again, so pushStatus follows the switch and is sent unless initializing
        // or restoring is true. Example: if the push switch was last changed and is now on, it is
        // set off and the remind flag becomes false.
        switch( fragment.lastChangedId ) {
            case R.id.notification_email_switch:
                if( fragment.emailSwitch.isChecked()) {
                    fragment.emailSwitch.setChecked( false );
                }
                else {
                    fragment.emailSwitch.setChecked( true );
                }
                break;
            case R.id.notification_push_switch:
                if( fragment.pushSwitch.isChecked()) {
                    fragment.pushSwitch.setChecked( false );
                }
                else {
                    fragment.pushSwitch.setChecked( true );
                }
                break;
        }
    }
}
