/*
 * Builds and drives the membership card screen: it shows the member's name, shopping points, point
 * expiry, a Code 128 barcode and an OpenGL progress ring, plus a payment area whose content
 * depends on the saved pay setting and the CaldaTo SDK. Lifecycle callbacks start the work:
 * onCreate creates the gift repository, onCreateView inflates the views and handles any
 * push-notification "target" argument, onStart loads gifts, location, CaldaTo status and pay
 * settings, and onResume fetches account info. Results come back through LoadListener (onSuccess,
 * onError2, onFailure2) and the indexed MembershipCardListener and MembershipCardClickListener
 * objects, which call the static helpers here with the fragment as their argument. Screen state
 * lives in public fields shared with those helper classes, and each outstanding request or timer
 * is cancelled in onStop, onDestroy or onDetach.
 */
package net.velnebex.passport.android.view.fragment.membershipcard;

import app.barcode.CircleRenderer;

import app.barcode.BarcodeBitmaps;
import android.util.Log;

import app.membership.navigation.MembershipCardListener;
import app.membership.navigation.MembershipCardClickListener;
import app.membership.navigation.MembershipCardTask;
import app.membership.navigation.AuthCountdownTimer;
import app.membership.navigation.BackKeyListener;
import app.membership.navigation.CouponOrAppealClickListener;
import app.membership.navigation.MembershipCardArgs;
import app.membership.navigation.CaldaToInitListener;

import app.handler3.PassportUtils;
import common.ListCallback;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.LocaleConstants;

import app.client.AppHelper;

import app.api.ApiRequests;
import app.api.ServerListRequest;
import app.api.LoadListener;

import app.passport.GiftRepository;

import app.auth2.AuthPrefs;

import app.location.LocationConsumer;
import app.location.LocationFetcher;

import app.net2.RequestParams;

import app.listener.FragmentClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationResult;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import ui.bankaccount.PrefsUtil;

import dialoglistener.DialogResultListener;
import dialoglistener.IndexSelectedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.VeldaVelActivity;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.fragment.other.CouponFragment;
import net.velnebex.passport.android.fragment.other.RestoreMailFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.Gift;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.model.veldaVel.PaymentMethod;
import net.velnebex.passport.android.view.InnerPieChartContentView;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.veldaVel.payment.PaymentFragment;

import service.PayServiceLocator;

import org.json.JSONArray;
import org.json.JSONObject;

import request.RequestFactory;

import analytics.AnalyticsLogger;

import app.log.DebugLog;

import app.url.UrlBuilder;

import auth.PayAuthSettingsStore;
import auth.AuthRequest;

public class MembershipCardFragment extends MujiBaseFragment
        implements LoadListener, IndexSelectedListener, ListCallback, DialogResultListener, LocationConsumer {

    /**
     * Both constants are built by running PassportUtils.toUpperSnake on the simple class names of
     * two CaldaTo.UserStatus classes, so they follow those class names rather than fixed literals.
     */
    public static final String USER_STATUS_MONEY_TRANSFER = PassportUtils.toUpperSnake(CaldaTo.UserStatus.MoneyTransfer.class.getSimpleName());
    public static final String USER_STATUS_PREPAID = PassportUtils.toUpperSnake(CaldaTo.UserStatus.Prepaid.class.getSimpleName());

    /** 親View */
    public View rootView;
    public ImageView cardImage;
    public TextView titleText;
    public ConstraintLayout pointsContainer;
    public ImageView payRegisterIcon;
    public TextView payDescriptionText;
    public MaterialButton payActionButton;
    public ConstraintLayout payStatusContainer;
    public TextView payStatusText;
    public ConstraintLayout couponContainer;
    public ConstraintLayout barcodeContainer;
    public ConstraintLayout historyContainer;
    public ConstraintLayout storeContainer;
    public ConstraintLayout settingsContainer;
    public ConstraintLayout loadingContainer;
    /**
     * バーコード画像生成失敗時の表示
     */
    public View barcodeErrorView = null;
    /**
     * GL円グラフ
     */
    public GLSurfaceView glSurfaceView;
    /**
     * 円グラフのRenderer
     */
    public CircleRenderer pieChartRenderer;
    /**
     * アカウント情報
     */
    public Account account = null;
    /**
     * アカウント情報API Request通信クラス
     */
    public ApiRequests accountApi;
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that constructs the fragment; updateAccountView uses it to schedule refreshBarcodeTask one
     * second later.
     */
    public final Handler mainHandler = new Handler();
    /**
     * バーコード画像
     */
    public Bitmap barcodeBitmap;
    /**
     * The same task instance is posted on every account refresh, so a later post re-queues this
     * one object rather than creating another.
     */
    public final MembershipCardTask refreshBarcodeTask = new MembershipCardTask(this, 3);
    public List readCouponIds = new ArrayList<>();
    /** Nearby stores found for the location (one shows its name, several ask to pick). */
    public List availableCouponList = new ArrayList<>();
    /**
     * MUJIフォント
     */
    public Typeface fontTypeface;
    /**
     * 未読クーポン表示アイコン
     */
    public ImageView couponUnreadIcon;
    public String payUuid;
    public PaySetting paySetting;
    public GiftRepository statusApi;
    /**
     * Holds only the timer started last by startAuthCountdown; cancelCountdown stops whatever this
     * field points to and does nothing while it is null.
     */
    public AuthCountdownTimer countdownTimer;
    public PayAuthSettingsStore smsAuthApi;
    public AuthRequest paySettingApi;
    public boolean isPaySettingLoading = false;

    /**
     * Set in onStart only when a Context is available and cancelled in onDestroy; it carries the
     * CaldaTo status request whose result goes to caldaToCallback.
     */
    public ApiRequests payApi;

    /**
     * Created once in onCreate and reused by every onStart; its results reach giftLoadedCallback,
     * and updateCouponBadge reads its gift list.
     */
    public GiftRepository giftApi;

    /**
     * Replaced on each location result in onResult and cancelled in onDestroy, so only the most
     * recent nearby-store request can be cancelled.
     */
    public ServerListRequest locationRequest;

    /**
     * Created by requestLocationPermission or by onRequestPermissionsResult once fine location is
     * granted; onResult, onStop and onDestroy each stop its updates.
     */
    public LocationFetcher locationClient;

    public boolean isAccountLoading = false;
    public String satageMessage;

    // パフォーマンス計測用
    public final Trace createViewTrace = PrefsUtil.newTrace("passport_createView");
    /**
     * Each trace is started just before its request and stopped in the matching result path;
     * accountInfoTrace, for example, starts in onResume and stops in onSuccess, onError2 or
     * onFailure2.
     */
    public final Trace accountInfoTrace = PrefsUtil.newTrace("passport_API_getAccountInfo");
    public final Trace giftListTrace = PrefsUtil.newTrace("passport_API_getGiftList");
    public final Trace paySettingTrace = PrefsUtil.newTrace("passport_API_getPaySetting");
    public final Trace smsAuthSettingTrace = PrefsUtil.newTrace("passport_API_getSMSAuthSetting");
    public final Trace nearbyStoreTrace = PrefsUtil.newTrace("passport_API_getNearbyStoreList");
    public final Trace updateStatusTrace = PrefsUtil.newTrace("passport_API_updateCaldaToStatus");

    public final Trace loadingCompleteTrace = PrefsUtil.newTrace("passport_loadingComplete_veldaVel");

    /**
     * Each listener field pairs this fragment with a distinct index, and is wired where it is
     * used: giftLoadedCallback on giftApi, caldaToCallback on the status request,
     * paySettingCallback on the pay-setting fetch, and payUuidCallback on updateCaldaToStatus.
     */
    public final MembershipCardListener giftLoadedCallback = new MembershipCardListener(this, 1);

    public final MembershipCardListener caldaToCallback = new MembershipCardListener(this, 2);

    public final MembershipCardClickListener cardClickListener = new MembershipCardClickListener(this, 0);

    public final MembershipCardListener paySettingCallback = new MembershipCardListener(this, 3);

    public final MembershipCardListener smsAuthCallback = new MembershipCardListener(this, 5);

    public final MembershipCardListener payUuidCallback = new MembershipCardListener(this, 6);

    public final MembershipCardClickListener storeClickListener = new MembershipCardClickListener(this, 1);

    public final MembershipCardClickListener couponClickListener = new MembershipCardClickListener(this, 2);

    public final MembershipCardClickListener historyClickListener = new MembershipCardClickListener(this, 3);

    public final MembershipCardListener locationCallback = new MembershipCardListener(this, 7);

    /**
     * 設定済みの支払い方法に応じて支払い画面を開く
     */
    public static void startPayment(MembershipCardFragment fragment) {
        // The countdown is cancelled first so that a running auth timer cannot change the pay area
        // while another screen takes over.
        fragment.cancelCountdown();
        // When no payment method is set, nothing opens and only the countdown is stopped.
        if (fragment.paySetting.getPaymentMethod() != null) {
            // A COIN_PLUS method hands control to the CaldaTo SDK, while any other method opens
            // PaymentFragment inside ModalActivity; both branches log one analytics action that
            // differs only in its context variable.
            if (fragment.paySetting.getPaymentMethod().getMethod().equals(PaymentMethod.COIN_PLUS.getMethod())) {
                ContextData contextData = new ContextData();
                contextData.setVariable19(fragment.getString(R.string.adbms_context_pay_sms_auth));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.admin_ga_label), contextData);
                CaldaTo.start(fragment, null, new CaldaToInitListener());
            } else {
                ContextData contextData = new ContextData();
                contextData.setVariable19(fragment.getString(R.string.adbms_context_pay_pin_auth));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.admin_ga_label), contextData);
                Intent intent = new Intent(fragment.getContext(), ModalActivity.class);
                intent.putExtra("fragmentClass", PaymentFragment.class);
                fragment.startActivity(intent);
            }
        }
    }

    /**
     * 未読クーポンの有無でクーポンアイコンを切り替える
     */
    public static void updateCouponBadge(MembershipCardFragment fragment) {
        // If fetchGifts returns null the badge falls to the read state further down, and an empty
        // list also ends in the read state because the loop finds no unread id.
        ArrayList gifts = fragment.giftApi.fetchGifts();
        if (gifts != null) {
            ArrayList giftIds = new ArrayList<>();
            for (Gift gift : (ArrayList<Gift>) gifts) {
                giftIds.add(gift.getGiftId());
            }
            Context context = fragment.getContext();
            ArrayList readIds = new ArrayList<>();
            Context appContext = PassportUtils.getAppContext(context);
            if (appContext != null) {
                // The read list is stored as a JSON array string under "readCouponIdList"; an
                // empty string means nothing has been read yet, and on a parse error the stack
                // trace is printed and any ids collected before the failure are kept.
                String saved = PreferenceManager.getDefaultSharedPreferences(appContext)
                        .getString("readCouponIdList", "");
                if (!saved.equals("")) {
                    try {
                        JSONArray array = new JSONArray(saved);
                        for (int i = 0; i < array.length(); i++) {
                            readIds.add(array.getString(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The first gift id not found in the read list sets the unread icon and the user
            // property "1", then returns at once; for example, gifts [A, B] against read [A] stops
            // at B.
            Iterator iterator = giftIds.iterator();
            while (iterator.hasNext()) {
                if (!readIds.contains((String) iterator.next())) {
                    fragment.couponUnreadIcon.setImageResource(R.drawable.membership_coupon_unread);
                    FirebaseAnalytics.getInstance(fragment.getContext()).setUserProperty("has_unread_coupon", "1");
                    DebugLog.log();
                    return;
                }
            }
            // This is reached only when every gift id is already in the read list.
            fragment.couponUnreadIcon.setImageResource(R.drawable.membership_coupon_read);
            FirebaseAnalytics.getInstance(fragment.getContext()).setUserProperty("has_unread_coupon", "0");
            DebugLog.log();
            return;
        }
        // Same read-state result as above, used when the gift repository returned no list.
        fragment.couponUnreadIcon.setImageResource(R.drawable.membership_coupon_read);
        FirebaseAnalytics.getInstance(fragment.getContext()).setUserProperty("has_unread_coupon", "0");
        DebugLog.log();
    }

    /**
     * アカウント情報を画面に反映する
     */
    public static void updateAccountView(MembershipCardFragment fragment) {
        ((ConstraintLayout) fragment.rootView.findViewById(R.id.membershipCardLayout)).setOnClickListener(fragment.cardClickListener);
        // getView() is null before onCreateView returns and after the view is destroyed, so the
        // name and pie-chart content are only updated while a view exists; the later steps use
        // rootView instead.
        if (fragment.getView() != null) {
            findPieChartContentView(fragment.getView()).setAccount(fragment.account);
            String name = fragment.account.getName();
            // When the app config's useSampleName flag is on, a fixed sample name replaces the
            // account name; an empty name hides the text view.
            if (MujiApplication.config.useSampleName) {
                name = fragment.getContext().getString(R.string.membership_sample_name);
            }
            TextView nameText = (TextView) fragment.getView().findViewById(R.id.membershipNameText);
            nameText.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
            nameText.setText(name);
        }
        TextView pointText = (TextView) fragment.rootView.findViewById(R.id.membershipPointText);
        // An expired session shows a placeholder text at 18dip in place of the point total, so no
        // point value is formatted.
        if (fragment.isSessionExpired()) {
            pointText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
            pointText.setText(fragment.getString(R.string.membership_point_none));
        } else {
            int textSize = (int) fragment.getResources().getDimension(R.dimen.membership_point_text_size);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Digits are grouped by LocaleConstants.LOCALE. For example, 1234567 points show as
            // "1,234,567" when that locale uses a comma separator.
            PassportUtils.appendSizedText(builder, String.format(LocaleConstants.LOCALE, "%,d",
                    Integer.valueOf(fragment.account.getShoppingPoint())), textSize, true);
            pointText.setText(builder);
            pointText.setTypeface(fragment.fontTypeface);
        }
        TextView expireText = (TextView) fragment.rootView.findViewById(R.id.membershipExpireText);
        View expireLabel = fragment.rootView.findViewById(R.id.membershipExpireLabel);
        // The expiry text and label are only ever made visible here, never hidden, so they keep
        // whatever visibility the layout gives them when the date is empty or the session has
        // expired.
        if (!TextUtils.isEmpty(fragment.account.getExpirePointDate()) && !fragment.isSessionExpired()) {
            expireText.setVisibility(View.VISIBLE);
            expireLabel.setVisibility(View.VISIBLE);
            Object[] formatArgs = {fragment.account.getExpirePoint()};
            expireText.setText(fragment.getResources().getString(R.string.membership_expire_format, formatArgs));
        }
        Context appContext = PassportUtils.getAppContext(fragment.getActivity());
        // The barcode number comes from default preferences under "barcodeNo"; when it is missing,
        // an empty string is used for both the printed digits and the barcode.
        String barcodeNo = "";
        if (appContext != null) {
            String saved = PreferenceManager.getDefaultSharedPreferences(appContext).getString("barcodeNo", "");
            if (saved != null && !saved.equals("")) {
                barcodeNo = saved;
            }
        }
        // 4桁ごとに空白を入れる
        StringBuilder spacedBarcodeNo = new StringBuilder();
        // A space follows every fourth character except the last one, so "1234567890123" becomes
        // "1234 5678 9012 3" and "123456789012" becomes "1234 5678 9012" with no trailing space.
        int i = 0;
        while (i < barcodeNo.length()) {
            spacedBarcodeNo.append(barcodeNo.charAt(i));
            i++;
            if (i % 4 == 0 && i != barcodeNo.length()) {
                spacedBarcodeNo.append(" ");
            }
        }
        TextView barcodeNoText = (TextView) fragment.rootView.findViewById(R.id.membershipBarcodeNo);
        barcodeNoText.setTypeface(fragment.fontTypeface);
        barcodeNoText.setText(spacedBarcodeNo.toString());
        ImageView barcodeImage = (ImageView) fragment.rootView.findViewById(R.id.membershipBarcodeImage);
        // Generated at the pixel size of the width_barcode and height_barcode dimensions; a null
        // result means generation failed.
        fragment.barcodeBitmap = BarcodeBitmaps.code128(barcodeNo,
                fragment.getResources().getDimensionPixelSize(R.dimen.width_barcode),
                fragment.getResources().getDimensionPixelSize(R.dimen.height_barcode), null);
        // The error view is only shown here, never hidden, and setImageBitmap still runs with the
        // null bitmap, which clears the image.
        if (fragment.barcodeBitmap == null) {
            fragment.barcodeErrorView.setVisibility(View.VISIBLE);
        }
        barcodeImage.setImageBitmap(fragment.barcodeBitmap);
        CircleRenderer renderer = fragment.pieChartRenderer;
        if (renderer != null) {
            Account account = fragment.account;
            // The ring is drawn in the base colour and the progress arc in the colour of the
            // account's stage.
            renderer.ringVertices = Account.PIE_CHART_COLOR.BASE.getOpneGlColor();
            renderer.progressVertices = account.getStageColor();
            long targetMile = account.getTargetMile();
            long totalMile = account.getTotalMile();
            long baseMile = account.getBaseMile();
            // Values are relative to the base mile: with target 3000, base 1000 and total 1800,
            // totalLength is 2000, targetValue is 800 and baseAmount is 1000.
            renderer.totalLength = targetMile - baseMile;
            renderer.targetValue = totalMile - baseMile;
            renderer.baseAmount = baseMile;
            // Rounds targetMile × 2 / 1000 to the nearest integer; for example, a target of 2300
            // gives 4.6 + 0.5 = 5.1, which truncates to 5.
            renderer.stepBase = (int) (targetMile * 2.0F / 1000.0F + 0.5F);
            if (fragment.getView() != null) {
                findPieChartContentView(fragment.getView()).setViewSize(renderer.innerRadius * 2);
            }
        }
        // onViewCreated sets the surface to render only when dirty, and continuous rendering
        // starts only once account data has filled the renderer.
        fragment.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        fragment.mainHandler.postDelayed(fragment.refreshBarcodeTask, 1000L);
        DebugLog.log();
    }

    /**
     * 認証待ちのカウントダウンを開始する
     */
    public static void startAuthCountdown(long millis, AuthType authType, MembershipCardFragment fragment) {
        // Shows the action button disabled while the timer runs; the new AuthCountdownTimer gets
        // the duration, the auth type and this fragment, and replaces whatever was in
        // countdownTimer.
        fragment.payStatusText.setVisibility(View.GONE);
        fragment.payActionButton.setVisibility(View.VISIBLE);
        fragment.payActionButton.setEnabled(false);
        fragment.payStatusContainer.setVisibility(View.VISIBLE);
        fragment.countdownTimer = new AuthCountdownTimer(millis, authType, fragment);
        fragment.countdownTimer.start();
    }

    /**
     * Shows the same action button enabled with a two-line label, a larger title above a 10.5sp
     * subtitle, built with PassportUtils.appendSizedText.
     */
    public static void showAuthButton(MembershipCardFragment fragment) {
        fragment.payStatusText.setVisibility(View.GONE);
        fragment.payActionButton.setVisibility(View.VISIBLE);
        fragment.payActionButton.setEnabled(true);
        String mainText = fragment.getString(R.string.membership_pay_login_title);
        String subText = fragment.getString(R.string.membership_pay_login_text);
        int mainTextSize = (int) fragment.getResources().getDimension(R.dimen.membership_pay_main_text_size);
        int subTextSize = (int) fragment.getResources().getDimension(R.dimen.text_10_5sp);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        PassportUtils.appendSizedText(builder, mainText, mainTextSize, true);
        PassportUtils.appendSizedText(builder, subText, subTextSize, true);
        fragment.payActionButton.setText(builder);
        fragment.payStatusContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the stored "payUUID" preference, using an empty string when it is missing, and
     * decrypts it through the AppHelper from PayServiceLocator before the request is built.
     */
    public static void updateCaldaToStatus(MembershipCardFragment fragment) {
        AppHelper appHelper = PayServiceLocator.getAppHelper();
        Context appContext = PassportUtils.getAppContext(fragment.getContext());
        String uuid = "";
        if (appContext != null) {
            String saved = PreferenceManager.getDefaultSharedPreferences(appContext).getString("payUUID", "");
            if (saved != null && !saved.equals("")) {
                uuid = saved;
            }
        }
        String decryptedUuid = appHelper.decrypt(uuid);
        // The request gets both the fragment's payUuid field and the decrypted preference value;
        // it is kept in paySettingApi so that later code can reach it.
        fragment.paySettingApi = new AuthRequest(fragment.getContext(), fragment.payUuid, decryptedUuid);
        // The loading overlay is shown and updateStatusTrace is started before execute, so the
        // result path for payUuidCallback finds both already active.
        fragment.setLoadingVisible(true);
        fragment.updateStatusTrace.start();
        fragment.paySettingApi.execute(fragment.payUuidCallback);
    }

    /**
     * Returns null for a null view; callers pass getView() only after checking it is not null.
     */
    public static InnerPieChartContentView findPieChartContentView(View view) {
        return view == null ? null : (InnerPieChartContentView) view.findViewById(R.id.innerPieChartContentView);
    }

    @Override
    public final Integer getPrimaryCode() {
        return R.string.passport_coin_plus;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.admin_ga_passport_caldato_top;
    }

    @Override
    public final void onFirstLoad() {
        // With an expired session, only a MainActivity host shows the version-up dialog, and
        // nothing is loaded.
        if (isSessionExpired()) {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showVersionUpDialog();
            }
        } else {
            setProgressVisible(true);
            ContextData contextData = new ContextData();
            contextData.setVariable19(getString(R.string.admin_ga_passport_reserve_button));
            AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.admin_ga_label), contextData);

            // A valid session shows the progress bar, logs the reserve-button analytics action and
            // navigates to the stock-notification setting URL.
            navigateToItem(MujiApplication.appContext.getString(R.string.url_setting_stock_noti), null, null);
        }
    }

    @Override
    public final void onDialogResult(int errorCode) {

        // Only error code 403 opens RestoreMailFragment in ModalActivity, for a result with
        // request code 0; every other code is ignored.
        if (403 == errorCode) {
            Intent intent = new Intent(getContext(), ModalActivity.class);
            intent.putExtra("fragmentClass", RestoreMailFragment.class);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * ユーザーの位置情報から近隣の店舗を取得
     *
     * @param result 位置情報取得結果
     */
    @Override
    public final void onResult(LocationResult result) {
        // A result without a last location is dropped, and location updates keep running.
        if (result == null || result.getLastLocation() == null) {
            return;
        }

        // Updates are stopped on the first usable result, so each location session leads to at
        // most one nearby-store request.
        if (locationClient != null) {
            // 定期的に現在地の更新・通知を終了
            locationClient.stopLocationUpdates();
        }

        Location location = result.getLastLocation();

        double lat = location.getLatitude();
        double lng = location.getLongitude();

        // A new request replaces any previous one in locationRequest; its result goes to a fresh
        // MembershipCardListener with index 0, and nearbyStoreTrace starts just before refresh
        // sends it.
        locationRequest = new ServerListRequest(getContext(), 8);
        locationRequest.addLocationParamsWithFlag(lat,lng,0.6f,"0");
        locationRequest.listener = new MembershipCardListener(this, 0);
        nearbyStoreTrace.start();
        locationRequest.refresh();
    }

    /**
     * ヘッダーを初期化
     */
    @Override
    public final void loadData() {
        // Header views are hidden and refreshed before this screen's own menu button, title and
        // info button are set up.
        hideHeaderViews();
        updateHeader();

        // {ハンバーガー}ボタン表示
        showMenuButton();
        // 画面タイトル設定
        setHeaderTitle(getString(R.string.MEMBERSHIP));
        // {Info}ボタン表示
        ImageButton infoButton = (ImageButton) getActivity().findViewById(R.id.header_action_button);
        infoButton.setVisibility(View.VISIBLE);
        infoButton.setImageResource(R.drawable.btn_memberinfo2);
        infoButton.setOnClickListener(new FragmentClickListener(this, 4));

    }

    /**
     * デバイス位置情報
     * 取得完了の通知を受け取る
     *
     * @param location 位置情報
     */
    @Override
    public final void onLocation(Location location) {
    }

    @Override
    public final void onIndexSelected(int index) {
        // Only the index -100 triggers a reload of account info, using accountApi with false as
        // the second argument where onResume passes true.
        if (index == -100) {
            setLoadingVisible(true);
            accountApi.getAccountInfo(this, false);
        }
    }

    /**
     * アカウント情報取得APIエラー
     *
     * @param code 異常時のエラーコード
     */
    @Override
    public final void onError2(int code) {
        // On an API error the account last held by accountApi is used when there is one, and the
        // screen is refreshed from it through MembershipCardTask index 1.
        setLoadingVisible(false);
        //アカウント情報の取得を試みる
        account = accountApi.getAccount();
        //前回取得に成功している場合
        if(account != null) {
            //アカウント情報取得に成功しているとき画面の内容更新
            new Handler().post(new MembershipCardTask(this, 1));
        }
        // The trace stops whether or not a cached account was found.
        accountInfoTrace.stop();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // The GL pie chart is shown only in portrait; onStart applies the same rule for the
        // orientation current at start.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            glSurfaceView.setVisibility(View.VISIBLE);
        } else {
            glSurfaceView.setVisibility(View.GONE);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onStart, so one repository and its callback live for the
        // whole fragment; onStart relies on this having run, which the Fragment lifecycle
        // guarantees.
        giftApi = new GiftRepository(getContext(), 6);
        giftApi.category = giftLoadedCallback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both traces start with view creation: createViewTrace stops at the end of onViewCreated,
        // and loadingCompleteTrace stops in onStart when no pay setting is configured.
        createViewTrace.start();
        loadingCompleteTrace.start();
        PassportUtils.animateBottomBar(getActivity());

        // 親階層のView
        rootView = inflater.inflate(R.layout.record_membership, container, false);
        // Loads the custom font from the app assets each time the view is created; the point and
        // barcode texts use it.
        fontTypeface = Typeface.createFromAsset(getActivity().getAssets(), "MUJI FONT Light.otf");
        loadingContainer = rootView.findViewById(R.id.loadingContainer);
        titleText = rootView.findViewById(R.id.membershipTitle);
        barcodeErrorView = rootView.findViewById(R.id.membershipBarcodeError);
        payDescriptionText = rootView.findViewById(R.id.membershipPayDescription);
        payRegisterIcon = rootView.findViewById(R.id.membershipPayRegisterIcon);
        payStatusContainer = rootView.findViewById(R.id.membershipPayStatusLayout);
        payActionButton = rootView.findViewById(R.id.membershipPayActionButton);
        payStatusText = rootView.findViewById(R.id.membershipPayStatusText);
        ConstraintLayout layout = rootView.findViewById(R.id.membershipStageLayout);
        pointsContainer = rootView.findViewById(R.id.membershipPointsLayout);
        AppCompatImageButton button = rootView.findViewById(R.id.membershipInfoButton);
        barcodeContainer = rootView.findViewById(R.id.membershipBarcodeLayout);
        cardImage = rootView.findViewById(R.id.membershipCardImage);
        couponContainer = rootView.findViewById(R.id.membershipCouponLayout);
        couponUnreadIcon = rootView.findViewById(R.id.membershipCouponUnreadIcon);
        historyContainer = rootView.findViewById(R.id.membershipHistoryLayout);
        storeContainer = rootView.findViewById(R.id.membershipStoreLayout);
        settingsContainer = rootView.findViewById(R.id.membershipSettingsLayout);
        // The loading container is made visible here and hidden again in onViewCreated.
        rootView.findViewById(R.id.loadingContainer).setVisibility( View.VISIBLE);

        // Every renderer field starts at zero or a default colour so that frames drawn before
        // account data arrives have defined values; updateAccountView later overwrites the mile
        // values and the ring and progress colours.
        pieChartRenderer = new CircleRenderer();
        pieChartRenderer.totalLength = 0L;
        pieChartRenderer.stepBase = 0L;
        pieChartRenderer.currentValue = 0L;
        pieChartRenderer.targetValue = 0L;
        pieChartRenderer.baseAmount = 0L;
        pieChartRenderer.width = 0;
        pieChartRenderer.height = 0;
        pieChartRenderer.finished = false;
        pieChartRenderer.color = new float[]{1.0F, 0.0F, 1.0F, 1.0F};
        pieChartRenderer.ringVertices = new float[]{1.0F, 1.0F, 1.0F, 1.0F};
        pieChartRenderer.progressVertices = new float[]{1.0F, 0.0F, 0.0F, 1.0F};
        pieChartRenderer.unusedTime = -1L;
        glSurfaceView = (GLSurfaceView) rootView.findViewById(R.id.memberGLSurfaceView);

        // The root view is made focusable and takes focus so that BackKeyListener receives key
        // events.
        rootView.setOnKeyListener(new BackKeyListener(this, 0));
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        // Intentからtarget受け取り
        Bundle args = getArguments();
        // The "target" argument carries a push-notification destination and is removed before any
        // navigation, so re-creating the view does not repeat the jump.
        if (args != null && args.containsKey("target")) {
            MembershipCardArgs seamlessArgs = MembershipCardArgs.fromBundle(getArguments());
            String target = seamlessArgs.getTarget();
            Log.d("MembershipCardFragment", "[MembershipCardFragment]Push target for Membership:" + target);
            if (!TextUtils.isEmpty(target)) {
                //画面遷移する前に引数をクリアする
                getArguments().remove("target");
                Log.d("MembershipCardFragment", "[MembershipCardFragment]pushNotificationShowModal target:" + target);

                // URIs with this scheme open the coupon list only when their host is "coupon";
                // parse failures are logged and ignored.
                if (target.startsWith("mujipassport://")) {
                    try {
                        Uri uri = Uri.parse(target);
                        if ("coupon".equals(uri.getHost())) {
                            // クーポン一覧を表示
                            startModal(CouponFragment.class);
                        }
                    } catch (Exception e) {
                        DebugLog.logError(e);
                    }
                } else if ("1-1".equals(target)) {
                    // お知らせ画面に遷移
                    String newsUrl = UrlBuilder.build(
                            getContext().getString(R.string.url_base_member),
                            getContext().getString(R.string.url_member_notice),
                            true);
                    Log.d("MembershipCardFragment", "[MembershipCardFragment]pushNotificationShowModal go next notification.");
                    // Each branch that leaves for another screen cancels the auth countdown first;
                    // the "1-4" branch also appends an extra string resource to the point-history
                    // URL.
                    cancelCountdown();
                    getContext().startActivity(WebViewActivity.createWebViewIntent(getContext(), newsUrl, null, null));
                } else if ("1-2".equals(target)) {

                    // クーポン一覧に移動
                    Log.d("MembershipCardFragment", "[MembershipCardFragment]pushNotificationShowModal go next coupon.");
                    cancelCountdown();
                    startModal(CouponFragment.class);

                } else if ("1-3".equals(target)) {

                    // マイルの獲得・利用履歴に遷移
                    String mileHistoryUrl = UrlBuilder.build(
                            getContext().getString(R.string.url_base_member),
                            getContext().getString(R.string.url_member_mile_history),
                            true);
                    Log.d("MembershipCardFragment", "[MembershipCardFragment]pushNotificationShowModal go next mile history.");
                    cancelCountdown();
                    getContext().startActivity(WebViewActivity.createWebViewIntent(getContext(), mileHistoryUrl, null, null));
                } else if ("1-4".equals(target)) {

                    // ショッピングポイント 獲得・利用履歴に遷移
                    String pointHistoryUrl = UrlBuilder.build(
                            getContext().getString(R.string.url_base_member),
                            getContext().getString(R.string.url_point_history),
                            true) + MujiApplication.appContext.getString(R.string.askYesOrNo);
                    Log.d("MembershipCardFragment", "[MembershipCardFragment]pushNotificationShowModal go next shopping point history.");
                    cancelCountdown();
                    getContext().startActivity(WebViewActivity.createWebViewIntent(getContext(), pointHistoryUrl, null, null));

                } else if ("6-1".equals(target)) {
                    // 購入履歴に遷移
                    String url = UrlBuilder.build(
                            getContext().getString(R.string.url_base_member),
                            getContext().getString(R.string.MUM_02u_p006),
                            true);
                    Log.d("MembershipCardFragment", "[SideMenuFragment] show purchase history.");
                    cancelCountdown();
                    getContext().startActivity(WebViewActivity.createWebViewIntent(getContext(), url, null, null));

                } else if ("6-2".equals(target)) {
                    // 予約履歴に遷移
                    String url = UrlBuilder.build(
                            getContext().getString(R.string.url_base_member),
                            getContext().getString(R.string.MUM_02_p005),
                            true);
                    Log.d("MembershipCardFragment", "[SideMenuFragment] show reservation history.");
                    cancelCountdown();
                    getContext().startActivity(WebViewActivity.createWebViewIntent(getContext(), url, null, null));
                }
            }
        }

         // An unmatched target does nothing, and the view is returned in every case.
         return rootView;
    }

    /***
     * 画面破棄時にAPI通信中の処理を停止する
     */
    @Override
    public final void onDestroy() {
        //位置情報更新を停止
        if(locationClient != null) {
            // Location updates, the nearby-store request and the gift and pay-status requests are
            // cancelled here, each only if it was created.
            locationClient.stopLocationUpdates();
        }

        if(locationRequest != null) {
            locationRequest.cancel();
        }

        if(giftApi != null){
            giftApi.cancel();
        }

        if(payApi != null){
            payApi.cancel();
        }

        super.onDestroy();

    }

    /**
     * スクリーンショット禁止フラグを解除する
     */
    @Override
    public final void onDestroyView() {
        // Clears the FLAG_SECURE that onViewCreated set, so that other screens in the same window
        // can be captured again.
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // The countdown is also cancelled on detach, because the timer keeps a reference to this
        // fragment.
        cancelCountdown();
    }

    /**
     * Fragment.onPause()をOverride
     *
     * ProgressBarを表示する
     */
    @Override
    public final void onPause() {
        // The progress bar covers the screen while paused and is hidden again in onResume.
        setProgressVisible(true);
        // Removes this fragment from the application-wide cardCallbacks collection, matching the
        // add in onResume.
        MujiApplication.cardCallbacks.remove(this);
        handler.post(brightnessResetTask);
        super.onPause();
        // GLSurfaceView needs its onPause and onResume to follow the host lifecycle so that its
        // render thread pauses and resumes.
        glSurfaceView.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 101 is the code passed by requestLocationPermission; results for other requests are
        // ignored.
        if (requestCode != 101){
            //このページの当該権限でない場合は処理しない
            return;
        }

        // Updates start only when ACCESS_FINE_LOCATION itself was granted; other permissions in
        // the same result are skipped.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = grantResults[i];
            if (android.Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    // 位置情報を取得する
                    locationClient = new LocationFetcher(getContext(), this);
                    locationClient.startLocationUpdates();
                }
            }
        }
    }

    /**
     * Fragment.onResume()をOverride
     *
     * ProgressBarを非表示にした後、アカウント情報を取得する
     */
    @Override
    public final void onResume() {
        // Screen analytics are sent on every resume, before the account fetch.
        AdobeAnalyticsTracker.create(getContext())
                .trackWithActivity(getActivity(), getString(R.string.admin_ga_passport_caldato_top), new ContextData());

        AnalyticsLogger.getInstance().logEvent("view_passport");
        DebugLog.log();

        ((MainActivity) getActivity()).setOverlayVisible(false);

        // super.onResume runs before the GL surface resumes and before the fragment registers
        // itself in cardCallbacks.
        super.onResume();
        glSurfaceView.onResume();
        setProgressVisible(false);
        MujiApplication.cardCallbacks.add(this);

        // A new request object is made on every resume; onIndexSelected, onError2 and onFailure2
        // use this field, so they expect onResume to have run first.
        accountApi = new ApiRequests(getActivity());
        accountInfoTrace.start();
        // The result returns to this fragment as the LoadListener: onSuccess on success, onError2
        // or onFailure2 on failure.
        accountApi.getAccountInfo(this, true);
    }

    /**
     * Fragment.onStart()をOverride
     *
     * ギフト・位置情報・コインプラス登録状態・支払い設定を取得する
     */
    @Override
    public final void onStart() {
        // onStart runs before onResume, so gifts, location and pay status are requested before the
        // account fetch.
        super.onStart();

        // Gifts, location and CaldaTo status are loaded only for a valid session. Otherwise the
        // points area is hidden and a login prompt is shown.
        if (!isSessionExpired()) {
            // giftListTrace starts before gifts are requested from giftApi, which was created in
            // onCreate.
            giftListTrace.start();
            giftApi.loadGiftList(true);
            // Either starts location updates at once or asks for permission, in which case
            // onRequestPermissionsResult continues.
            requestLocationPermission();
            pointsContainer.setVisibility(View.VISIBLE);

            //Contextの取得に成功した場合のみコインプラス登録状態の確認処理を行う
            if(getContext() != null) {
                // The request first holds the given context, is stored in payApi so that onDestroy
                // can cancel it, and then has its context replaced by the application context used
                // for the URL and RequestFactory.
                Context context = getContext();
                ApiRequests request = new ApiRequests(context, 0);
                request.context = context;
                payApi = request;
                Context requestContext = PassportUtils.getAppContext(context);
                request.context = requestContext;
                // Without an application context no status request is sent, although payApi still
                // holds the request object.
                if (requestContext != null) {
                    String url = UrlBuilder.concat(requestContext.getString(R.string.url_base_member),
                            request.context.getString(R.string.url_caldato_status));
                    RequestFactory.initialize(request.context);
                    RequestParams params = RequestFactory.createParams();
                    // The status result goes to caldaToCallback.
                    request.request(url, caldaToCallback, params, true);
                }
            }

        } else {
            // With an expired session the points area is hidden, the card image loses its margins,
            // and the pay description shows a login prompt above a smaller second line.
            pointsContainer.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) cardImage.getLayoutParams();
            cardParams.setMargins(0, 0, 0, 0);
            cardImage.setLayoutParams(cardParams);

            SpannableStringBuilder payDescBuilder = new SpannableStringBuilder();
            int mainTextSize = getResources().getDimensionPixelSize(R.dimen.text_16sp);
            int subTextSize = getResources().getDimensionPixelSize(R.dimen.text_10_5sp);
            PassportUtils.appendSizedText(payDescBuilder, getString(R.string.please_login), mainTextSize, true);
            PassportUtils.appendSizedText(payDescBuilder, getString(R.string.migration_return_mypage),subTextSize, true);
            payDescriptionText.setText(payDescBuilder);
        }

        // The GL chart is shown only in portrait, matching onConfigurationChanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            glSurfaceView.setVisibility(View.VISIBLE);
        } else {
            glSurfaceView.setVisibility(View.GONE);
        }

        // Whether a pay setting exists is read from the "isPaySettingConfigured" boolean in
        // default preferences, defaulting to false when there is no application context.
        Context appContext = PassportUtils.getAppContext(getContext());
        boolean hasPaySetting=false;
        if (appContext != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            hasPaySetting = preferences.getBoolean("isPaySettingConfigured", false);
        }
        // When the flag is set, the payment area waits for the pay-setting fetch; otherwise the
        // register icon is shown in its place.
        if (hasPaySetting) {
            // UUID復号取得 & 支払い設定取得
            AppHelper appHelper = PayServiceLocator.getAppHelper();
            Context c = PassportUtils.getAppContext(getContext());
            String uuid = "";
            if (c != null) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
                uuid = preferences.getString("payUUID", "");
                if (uuid == null || uuid.equals(""))
                    uuid = "";
            }
            // A missing or empty "payUUID" is decrypted as an empty string; the decrypted value
            // feeds statusApi, smsAuthApi and the local pay-setting repository.
            uuid = appHelper.decrypt(uuid);
            statusApi = new GiftRepository(getContext(), uuid);
            smsAuthApi = new PayAuthSettingsStore(getContext(), uuid);
            // This repository is kept only in a local variable, so onDestroy has no handle to
            // cancel its fetch; the result goes to paySettingCallback.
            GiftRepository mPaySettingApi = new GiftRepository(getContext(), uuid);

            paySettingTrace.start();
            mPaySettingApi.fetchUserInfo(paySettingCallback);
            payRegisterIcon.setVisibility(View.GONE);
        } else {
            payRegisterIcon.setVisibility(View.VISIBLE);
            payRegisterIcon.setOnClickListener(new CouponOrAppealClickListener(this, 1));
            payStatusContainer.setVisibility(View.GONE);
            // Without a pay setting the screen has nothing more to load, so loadingCompleteTrace
            // stops here.
            loadingCompleteTrace.stop();
        }
    }

    /**
     * Fragment.onStop()をOverride
     *
     * アカウント情報取得リクエストを停止
     */
    @Override
    public final void onStop() {
        // Stops the account request, location updates and the auth countdown; the nearby-store,
        // gift and pay requests are only cancelled in onDestroy.
        if (accountApi != null) {
            accountApi.cancel();
        }
        if (locationClient != null) {
            locationClient.stopLocationUpdates();
        }
        cancelCountdown();
        super.onStop();
    }

    /**
     * アカウント情報取得API成功
     *
     * @param json 接続結果から取得してきたJson
     */
    @Override
    public final void onSuccess(JSONObject json) {
        // The analytics account object is built from the same JSON as the displayed account and is
        // used only to set the two user properties.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
        Account analyticsAccount = new Account(json);
        analytics.setUserProperty("link_net_store", analyticsAccount.isLinkedVelvaZa() ? "1" : "0");
        analytics.setUserProperty("total_mile", String.valueOf(analyticsAccount.getTotalMile()));
        analyticsAccount.isLinkedVelvaZa();
        DebugLog.log();
        DebugLog.log();
        setLoadingVisible(false);
        // The view update is posted to a new Handler instead of running inline; MembershipCardTask
        // index 0 performs it.
        account = new Account(json);
        // 画面の内容更新
        new Handler().post(new MembershipCardTask(this, 0));

        // ステージ変更時のメッセージ表示と保存
        int isOk = account.getStageUp();
        // The stage alert is considered only when getStageUp() returns 1.
        String satage = account.getStageCode();
        if(isOk == 1){
            String fetch = AuthPrefs.getStringPref(MujiApplication.appContext, "satageCode");
            // When the stored stage code equals the current one, an alert appears only if the
            // stored stage-up value is 0 and the code is "040".
            if(fetch.equals(satage)){
                int satageUp = AuthPrefs.getIntPref(MujiApplication.appContext, "satageUp");
                if(satageUp == 0 && satage.equals("040")){
                    satageMessage = getString(R.string.noti_becktoF);
                    if(MujiApplication.alertShown == false) {
                        showSatageAlert();
                    }
                }
            } else {
                // A changed stage picks one message for each of the codes "010", "020", "030" and
                // "040"; for any other code satageMessage keeps its previous value.
                if (satage.equals("010")) {
                    satageMessage = getString(R.string.noti_toOK);
                } else if (satage.equals("020")) {
                    satageMessage = getString(R.string.noti_toE);
                } else if (satage.equals("030")) {
                    satageMessage = getString(R.string.noti_toC);
                } else if (satage.equals("040")) {
                    satageMessage = getString(R.string.noti_toNG);
                }
                // Shown only when the application-wide alertShown flag is false and a non-empty
                // message exists.
                if (MujiApplication.alertShown == false) {
                    if (satageMessage != null && satageMessage.isEmpty() == false) {
                        showSatageAlert();
                    }
                }
            }
        }
        // The current stage code and stage-up value are saved after every success, so the next
        // call compares against them.
        AuthPrefs.putEncryptedPref(MujiApplication.appContext, "satageCode", satage);
        Context c = PassportUtils.getAppContext(MujiApplication.appContext);
        if (c != null) {
            AuthPrefs.putEncryptedPref(c, "satageUp", String.valueOf(isOk));
        }

        accountInfoTrace.stop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // ローディング表示を消す
        loadingContainer.setVisibility(View.GONE);

        // スクリーンショット禁止
        if (getActivity() != null) {
            // FLAG_SECURE blocks screenshots and screen recording of the window while this view
            // exists.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Hides the loading container shown by onCreateView, then gives it its own click listener
        // with index 4.
        loadingContainer.setOnClickListener(new MembershipCardClickListener(this, 4));

        // GL背景をAlpha付きにする
        glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Requests 8 bits each for red, green, blue and alpha with no depth or stencil buffer,
        // which the translucent surface format needs for the background to show through.
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        glSurfaceView.setRenderer(pieChartRenderer);
        // Rendering stays on demand until updateAccountView switches to continuous mode once data
        // is available.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // Each section gets its own listener index: barcode 5, history 6, stores 7 and settings 8,
        // while the coupons section uses a CouponOrAppealClickListener with index 0.
        barcodeContainer.setOnClickListener(new MembershipCardClickListener(this, 5));

        couponContainer.setOnClickListener(new CouponOrAppealClickListener(this, 0));

        historyContainer.setOnClickListener(new MembershipCardClickListener(this, 6));

        storeContainer.setOnClickListener(new MembershipCardClickListener(this, 7));

        settingsContainer.setOnClickListener(new MembershipCardClickListener(this, 8));

        // Ends the createViewTrace started in onCreateView.
        createViewTrace.stop();
    }

    /***
     * 位置情報権限を確認し、許可済みなら位置情報取得を開始する
     */
    public final void requestLocationPermission() {
        // Updates start immediately when permission is already granted.
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // 位置情報を取得する
            locationClient = new LocationFetcher(getContext(), this);
            locationClient.startLocationUpdates();
        } else {
            // Otherwise the system prompt is shown, and the answer arrives in
            // onRequestPermissionsResult with request code 101.
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    101);
        }
    }

    /**
     * プログレスバー表示/非表示用メソッド
     *
     * @param visible true…表示
     *                false..非表示
     */
    public final void setLoadingVisible(boolean visible) {
        // Toggles the membership loading overlay, which is separate from the progress bar in
        // setProgressVisible; nothing happens without a view.
        if (getView() != null) {
            getView().findViewById(R.id.membershipLoadingLayout)
                    .setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Toggles the progress bar container and returns early when the view does not exist, for
     * example after onDestroyView.
     */
    public final void setProgressVisible(boolean visible) {
        if(getView() == null){
            return;
        }

        getView().findViewById(R.id.progressBarContainer).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * ステージ変更アラートを表示する
     */
    public final void showSatageAlert(){
        // Uses the message that onSuccess last put into satageMessage.
        String title = getString(R.string.noti_shimei_title);
        AlertDialogFragment fragment = AlertDialogFragment.newInstance(title, satageMessage);
        fragment.show(getFragmentManager());
    }

    /**
     * アカウント情報取得API共通エラー
     *
     * @param msg エラーメッセージ
     */
    @Override
    public final void onFailure2(String msg) {
        // Uses the same cached-account fallback as onError2; if no earlier fetch succeeded, a
        // network alert is shown with the built alert URL.
        setLoadingVisible(false);

        //アカウント情報の取得を試みる
        account = accountApi.getAccount();
        //前回取得に成功している場合
        if(account != null) {
            //アカウント情報取得に成功しているとき画面の内容更新
            new Handler().post(new MembershipCardTask(this, 2));
        }else {
            //初回取得に失敗している場合
            showNetworkAlert(UrlBuilder.concat(getContext().getString(R.string.url_base_member), getContext().getString(R.string.url_network_alert)));
        }
        // The trace stops on both the cached and the alert path.
        accountInfoTrace.stop();
    }

    /**
     * 認証カウントダウンを停止する
     */
    /** Set when the back key leaves the card, before the brightness is put back. */
    public boolean backPressed;

    /**
     * Sets the backPressed flag.
     */
    public final void setBackPressed(boolean backPressed) {
        this.backPressed = backPressed;
    }

    /** Opens a screen of the card (coupons ...) in a modal. */
    public final void startModal(Class<?> fragmentClass) {
        // ModalActivity receives the fragment to host through the "fragmentClass" extra;
        // startPayment and onDialogResult pass it the same way.
        Intent intent = new Intent(getContext(), ModalActivity.class);
        intent.putExtra("fragmentClass", fragmentClass);
        startActivity(intent);
    }

    /** Opens the Passport Pay settlement settings. */
    public final void openSettlementSettings() {
        // Uses VeldaVelActivity with the same "fragmentClass" extra, naming
        // SettlementSettingsFragment.
        Intent intent = new Intent(getContext(), VeldaVelActivity.class);
        intent.putExtra("fragmentClass", SettlementSettingsFragment.class);
        startActivity(intent);
    }

    /**
     * Safe to call repeatedly or before any timer exists; startPayment, onStop, onDetach and the
     * push-target branches all call it.
     */
    public final void cancelCountdown(){
        if(countdownTimer != null){
            countdownTimer.cancel();
        }
    }
}
