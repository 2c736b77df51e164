/*
 * Builds the side menu: onCreateView inflates the layout and wires each row to a listener that
 * logs a menu-tap analytics action and then opens a web link, starts a modal screen hosted by
 * ModalActivity, shows a browser dialog, or toggles an accordion. Most paths that leave the menu
 * end in refreshMainActivity, which closes the menu on the host MainActivity after a short delay.
 * onResume and onPause move this fragment between the application's resumedSideMenus and
 * pausedSideMenus sets. On each resume, and through refreshMenu, it rereads the stored account and
 * gift list to fill the user header, the notification and coupon badges, and the sign-up row.
 * Several paths cast the host activity to MainActivity, so the fragment expects that host.
 */
package net.velnebex.passport.android.fragment.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import app.concurrent.NetUtilsKt;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiRequests;
import app.barcode.DebouncedClickListener;
import app.core.base.common.menu.listener.LinkClickListener;
import app.core.base.common.menu.listener.ScreenClickListener;
import app.core.base.common.menu.listener.UserIconLoadListener;
import app.favorite.ui.ItemMenuClickListener;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.handler3.TransitionSource;
import app.image.ImageLoader;
import app.net2.CacheCategory;
import app.passport.GiftRepository;
import app.task.TaskRunner;
import app.url.UrlBuilder;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.OpenBrowserDialogFragment;
import net.velnebex.passport.android.fragment.other.CouponFragment;
import net.velnebex.passport.android.fragment.other.RestoreIDFragment;
import net.velnebex.passport.android.fragment.other.SignUpSettingsFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.Gift;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment;
import net.velnebex.passport.android.view.fragment.quadaVex.QuadaVexFragment;
import net.velnebex.passport.android.view.fragment.hamburger.AppSettingsFragment;
import net.velnebex.passport.android.view.fragment.hamburger.MyPageFragment;
import net.velnebex.passport.android.view.fragment.hamburger.SupportFragment;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PaymentUseAppealFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;
import net.velnebex.passport.android.view.helper.CustomNavHostFragment;

import org.json.JSONArray;

/**
 * The tracing agent passes a Trace to this class through _nr_setTrace, which is required by
 * TraceFieldInterface.
 */
@Instrumented
public class SideMenuFragment extends Fragment implements TraceFieldInterface {
    /**
     * Only updateUserInfo sets this field. veldaVelListener reads it, so before the first resume
     * it is null and that listener always takes the appeal branch.
     */
    public Account account; // 現在ログインしているユーザー情報
    /**
     * Handed to UserIconLoadListener together with the icon view when the user icon is loaded in
     * updateUserInfo.
     */
    public ProgressBar userImageLoading;
    /**
     * The area and button are kept as fields so the accordion click listener can flip the area's
     * visibility and swap the button's arrow drawable.
     */
    public ConstraintLayout ginzaAccordionArea;
    public Button ginzaAccordionButton;
    /**
     * The same accordion pattern as the ginza fields, for the pay section.
     */
    public ConstraintLayout veldaVelAccordionArea;
    public Button veldaVelAccordionButton;

    /**
     * Opens ShopSearchFragment inside ModalActivity. It uses the fragment's own
     * startActivityForResult with request code 110, so the answer comes back to this fragment's
     * onActivityResult rather than the activity's.
     */
    public View.OnClickListener shopSearchListener = new DebouncedClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);

            ContextData contextData = new ContextData();
            // variable19 carries the label of the tapped item. Here the search-shop label is
            // formatted with the menu's own label as its argument.
            contextData.setVariable19(getString(R.string.action_value_search_shop, getString(R.string.mp_hmenu)));

            // An Intent cannot be built without an activity, so only the menu close is scheduled.
            // That delayed close also checks for an activity, so it does nothing either.
            if(getActivity() == null) {
                afterMenuItemTap(SideMenuFragment.this);
                return;
            }
            Intent intent = new Intent(getActivity(), ModalActivity.class);
            intent.putExtra("fragmentClass", ShopSearchFragment.class);
            // The analytics call and the transition-source extra depend on a context, but the
            // modal screen is started even when the context is null.
            if (getContext() != null) {
                AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.action_menu_tap), contextData);
                intent.putExtra(TransitionSource.TRANSITION_TYPE_KEY, getContext().getString(R.string.mp_hmenu));
            }
            startActivityForResult(intent, 110);


            // The close is scheduled after the launch, so the menu slides away while the modal
            // screen opens.
            afterMenuItemTap(SideMenuFragment.this);
        }
    };

    /**
     * Logs the tap, then opens MyPageFragment modally. The request code comes from
     * MainActivity.MenuResult.CLICK, and the result returns to this fragment.
     */
    public View.OnClickListener myPageListener = new DebouncedClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);

            ContextData contextData = new ContextData();
            contextData.setVariable19(getString(R.string.action_value_hmenu_mypage));
            AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.action_menu_tap), contextData);

            Intent intent = new Intent(getActivity(), ModalActivity.class);
            intent.putExtra("fragmentClass", MyPageFragment.class);
            startActivityForResult(intent, MainActivity.MenuResult.CLICK.getResult());
            afterMenuItemTap(SideMenuFragment.this);
        }
    };

    /**
     * Chooses between the settlement settings screen and the pay appeal screen. Unlike the other
     * listeners, it logs analytics before calling the base onClick.
     */
    public View.OnClickListener veldaVelListener = new DebouncedClickListener() {
        @Override
        public void onClick(View v) {
            ContextData contextData = new ContextData();
            contextData.setVariable19(getString(R.string.action_value_hmenu_mppay));
            AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.action_menu_tap), contextData);

            super.onClick(v);
            // This context is used only to open the default shared preferences. If it is null,
            // both flags below stay false and the appeal screen is chosen.
            Context sharedPref = PassportUtils.getAppContext(getContext());

            // The value stays empty unless a non-empty payAcceptDate is stored, so a missing key
            // and a stored empty string behave the same.
            String paymentConfirmedAt = "";
            if (sharedPref != null) {
                String payAcceptDate = PreferenceManager.getDefaultSharedPreferences(sharedPref).getString("payAcceptDate", "");
                if (payAcceptDate != null && !payAcceptDate.equals("")) {
                    paymentConfirmedAt = payAcceptDate;
                }
            }

            boolean isPayConfirmedAt = !paymentConfirmedAt.isEmpty();
            // The flag is read from the key isFirstViewPayUseAppeal and defaults to false when
            // absent.
            boolean isExpiredVeldaVelAuth = sharedPref != null && PreferenceManager.getDefaultSharedPreferences(sharedPref).getBoolean("isFirstViewPayUseAppeal", false);

            // All four conditions must hold to reach settlement settings. For example, a member
            // with a stored payAcceptDate whose flag is false still gets PaymentUseAppealFragment,
            // and so does any user whose account is null.
            if (account != null && account.isVelvaZaMember() && isPayConfirmedAt && isExpiredVeldaVelAuth) {
                // Request code 0 goes through the activity's startActivityForResult, so
                // MainActivity receives the result, not this fragment.
                startModalFragmentForResult(SideMenuFragment.this, SettlementSettingsFragment.class, 0);
            } else {
                startModalFragmentForResult(SideMenuFragment.this, PaymentUseAppealFragment.class, 0);
            }
            // startModalFragmentForResult has already posted one delayed close, so this posts a
            // second. Each close checks for an attached activity when it runs.
            refreshMainActivity();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // enterMethod and the exitMethod call before the single return bracket this method for the
        // tracing agent. Any new early return would also need exitMethod.
        TraceMachine.enterMethod(null, "SideMenuFragment#onCreateView", null);
        // mideMenuのレイアウトファイルを作成
        View v = inflater.inflate(R.layout.side_menu, container, false);

        // マイページボタン
        // タップ: マイページ
        v.findViewById(R.id.user_information_area).setOnClickListener(myPageListener);

        // プログレスバー
        userImageLoading = v.findViewById(R.id.user_image_loading);

        /// お知らせ
        /// タップ：お知らせ
        View informationButton = v.findViewById(R.id.information_area);
        // Each web row builds its URL from the corporate domain plus a path resource. The
        // notification, event, reading, purchase and reservation rows pass true as the third
        // argument, and the interior, diner, restaurant and hotel rows pass false.
        String informationUrl = UrlBuilder.buildUrl(getContext().getString(R.string.url_corporate_domain), this.getContext().getString(R.string.web_url_notification), true);
        String informationAction = getString(R.string.action_value_hmenu_notifications);
        // The tap itself is handled by LinkClickListener, which receives this fragment, the
        // analytics label and the built URL.
        informationButton.setOnClickListener(new LinkClickListener(this, informationAction, informationUrl));

        // クーポン
        // タップ：クーポン
        View couponButton = v.findViewById(R.id.coupon_area);
        String couponAction = getString(R.string.action_value_hmenu_my_coupon);
        // ScreenClickListener receives the fragment class to show instead of a URL.
        couponButton.setOnClickListener(new ScreenClickListener(this, couponAction, CouponFragment.class));

        // 商品カテゴリー
        // タップ：商品カテゴリ
        v.findViewById(R.id.product_category_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContextData contextData = new ContextData();
                contextData.setVariable19(getString(R.string.action_value_hmenu_product_category));
                AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.action_menu_tap), contextData);

                // The tap is logged even when there is no activity. The return only protects the
                // MainActivity cast and the fragment lookups below.
                if (getActivity() == null) return;
                ((MainActivity) getActivity()).closeSideMenu();
                FragmentManager activityFragmentManager = getActivity().getSupportFragmentManager();
                List<Fragment> fragmentList = activityFragmentManager.getFragments();

                // The first fragment in the activity's manager is taken as the main container. Its
                // child manager's primary navigation fragment is the screen shown now.
                FragmentManager mainFragmentManager = fragmentList.get(0).getChildFragmentManager();
                Fragment rootFragment = mainFragmentManager.getPrimaryNavigationFragment();
                // Any of these five root types counts as already being at a tab root, so nothing
                // is popped. Any other screen, or a null primary fragment, causes a pop.
                if (!(rootFragment instanceof QuadaVexFragment
                        || rootFragment instanceof VelvaZaFragment
                        || rootFragment instanceof SearchFragment
                        || rootFragment instanceof FavoriteFragment
                        || rootFragment instanceof MembershipCardFragment
                )) {
                    // NavController.popBackStack removes only the top destination. A screen two
                    // levels below a root therefore ends one level below it.
                    CustomNavHostFragment hostFragment = (CustomNavHostFragment) activityFragmentManager.findFragmentById(R.id.nav_host_fragment);
                    hostFragment.getNavController()
                            .popBackStack();
                    // Running pending transactions right away applies the pop before the
                    // bottom-navigation animation is posted.
                    hostFragment.getChildFragmentManager()
                            .executePendingTransactions();
                }
                // The 300 ms delayed task is posted only if the activity has a bottom_nav_view.
                animateBottomNavigation(SideMenuFragment.this);
            }
        });

        // イベントボタン
        // タップ：イベント
        View eventButton = v.findViewById(R.id.event_button);
        String eventListUrl = UrlBuilder.buildUrl(getContext().getString(R.string.url_corporate_domain), this.getContext().getString(R.string.web_url_event_list), true);
        String eventListAction = getString(R.string.action_value_hmenu_event_list);
        eventButton.setOnClickListener(new LinkClickListener(this, eventListAction, eventListUrl));

        // 読み物ボタン
        // タップ：subsection
        View readingMatterButton = v.findViewById(R.id.reading_matter_button);
        String readingMatterUrl = UrlBuilder.buildUrl(getContext().getString(R.string.url_corporate_domain), this.getContext().getString(R.string.web_url_reading_matter), true);
        String readingMatterAction = getString(R.string.action_value_hmenu_article_list);
        readingMatterButton.setOnClickListener(new LinkClickListener(this, readingMatterAction, readingMatterUrl));

        // 店舗検索
        // タップ：店舗検索
        v.findViewById(R.id.shop_search_button).setOnClickListener(shopSearchListener);

        // 購入履歴 VELVAZA
        // タップ：購入履歴NETSTORE
        View purchaseHistoryButton = v.findViewById(R.id.purchase_history_button);
        String purchaseHistoryUrl = UrlBuilder.buildUrl(getContext().getString(R.string.url_corporate_domain), this.getContext().getString(R.string.web_url_purchase_history), true);
        String purchaseHistoryUrlAction = getString(R.string.action_value_hmenu_purchase_history);
        purchaseHistoryButton.setOnClickListener(new LinkClickListener(this, purchaseHistoryUrlAction, purchaseHistoryUrl));

        // 予約履歴
        // タップ：予約履歴
        View reservationHistoryButton = v.findViewById(R.id.reservation_history_button);
        String reservationHistoryUrl = UrlBuilder.buildUrl(getContext().getString(R.string.url_corporate_domain), this.getContext().getString(R.string.web_url_order_history), true);
        String reservationHistoryAction = getString(R.string.action_value_hmenu_reservation_history);
        reservationHistoryButton.setOnClickListener(new LinkClickListener(this, reservationHistoryAction, reservationHistoryUrl));

        // Interior Consultation Booking
        // タップ：Webビュー
        v.findViewById(R.id.interior_reservation_button)
                .setOnClickListener(new LinkClickListener(
                        this,
                        getString(R.string.action_value_hmenu_interior_consultation_booking),
                        UrlBuilder.buildUrl(
                                getContext().getString(R.string.url_corporate_domain),
                                getContext().getString(R.string.web_url_interior),
                                false)));

        // 銀座系サービス
        // アコーディオン
        // タップ：銀座系サービスボタン
        ginzaAccordionArea = v.findViewById(R.id.ginza_accordion_area);
        // The button is stored in a field and then looked up again by the same id to attach the
        // toggle, so both references point to one view.
        ginzaAccordionButton = v.findViewById(R.id.ginza_accordion_button);
        v.findViewById(R.id.ginza_accordion_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only VISIBLE collapses the area. GONE or INVISIBLE both expand it. The
                        // arrow is set as the right compound drawable, and 0 means no drawable on
                        // the other sides.
                        if (ginzaAccordionArea.getVisibility() == View.VISIBLE) {
                            ginzaAccordionArea.setVisibility(View.GONE);
                            ginzaAccordionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_down_arrow, 0);
                        } else {
                            ginzaAccordionArea.setVisibility(View.VISIBLE);
                            ginzaAccordionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_up_arrow, 0);
                        }
                    }
                });

        // 食堂予約
        v.findViewById(R.id.diner_reservation_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContextData contextData = new ContextData();
                        contextData.setVariable19(getString(R.string.action_value_hmenu_ginza_shop_muji_diner));
                        AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.action_menu_tap), contextData);

                        OpenBrowserDialogFragment.newInstance(UrlBuilder.buildUrl(
                                getContext().getString(R.string.url_corporate_domain),
                                getContext().getString(R.string.web_url_diner_reservation),
                                false))
                                .showDialog(getFragmentManager());
                    }
                });

        // 和レストラン
        v.findViewById(R.id.restaurant_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContextData contextData = new ContextData();
                        contextData.setVariable19(getString(R.string.action_value_hmenu_ginza_shop_restaurant_wa));
                        AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.action_menu_tap), contextData);

                        OpenBrowserDialogFragment.newInstance(UrlBuilder.buildUrl(
                                getContext().getString(R.string.url_corporate_domain),
                                getContext().getString(R.string.web_url_restaurant),
                                false))
                                .showDialog(getFragmentManager());
                    }
                });

        // 宿泊予約
        v.findViewById(R.id.hotel_reservation_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContextData contextData = new ContextData();
                        contextData.setVariable19(getString(R.string.action_value_hmenu_ginza_shop_hotel_reservation));
                        AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.action_menu_tap), contextData);

                        // The hotel row is the only link built on url_hotel_domain rather than the
                        // corporate domain.
                        OpenBrowserDialogFragment.newInstance(UrlBuilder.buildUrl(
                                getContext().getString(R.string.url_hotel_domain)
                                , getContext().getString(R.string.web_url_hotel_reservation)
                                , false))
                                .showDialog(getFragmentManager());
                    }
                });

        // 企業サイトへのリンク集
        // タップ：企業サイトへのリンク集
        View corporateLinkButton = v.findViewById(R.id.link_ryohinkeikaku_button);
        // This uses the two-argument buildUrl overload with a null second argument, so the URL
        // comes from the url_ryohin_keikaku resource alone.
        String linkUrl = UrlBuilder.buildUrl(
                getContext().getString(R.string.url_ryohin_keikaku),
                null);
        String corporateLinkAction = getString(R.string.action_value_hmenu_homepage);
        corporateLinkButton.setOnClickListener(new LinkClickListener(this, corporateLinkAction, linkUrl));

        // NET STORE 会員登録
        // タップ: Webビュー
        v.findViewById(R.id.net_store_register_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getContext() != null) {
                            ContextData contextData = new ContextData();
                            contextData.setVariable19(getString(R.string.action_value_hmenu_velvaza_signup));
                            AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.action_menu_tap), contextData);

                            // The path is the register path with the menu-specific suffix appended
                            // by plain string concatenation.
                            String registerUrl = UrlBuilder.buildUrl(
                                    getContext().getString(R.string.url_corporate_domain)
                                    , getContext().getString(R.string.web_url_net_store_register) + getContext().getString(R.string.web_url_net_store_register_mp_hmenu)
                                    , true);

                            Intent intent = WebViewActivity.createWebViewIntent(getContext(), registerUrl, null, null);
                            // Request code 222 is the same one startModalFragment uses, so the
                            // fragment's onActivityResult cannot tell these two launches apart by
                            // code.
                            startActivityForResult(intent, 222);
                        }
                        afterMenuItemTap(SideMenuFragment.this);
                    }
                });

        // アプリ設定
        // タップ：アプリ設定
        View appSettingsButton = v.findViewById(R.id.app_settings_button);
        String appSettingsAction = getString(R.string.action_value_hmenu_app_settings);
        // ItemMenuClickListener gets the result value of MainActivity.SettingsResult.UN_SET in
        // place of a URL or a screen class.
        appSettingsButton.setOnClickListener(new ItemMenuClickListener(this, appSettingsAction, MainActivity.SettingsResult.UN_SET.getResult()));

        // アカウント連携
        // タップ：アカウント連携
        View linkInformationButton = v.findViewById(R.id.link_information_button);
        String linkInformationAction = getString(R.string.action_value_hmenu_account_linkage);
        linkInformationButton.setOnClickListener(new ScreenClickListener(this, linkInformationAction, SignUpSettingsFragment.class));

        // アカウント復旧
        // タップ：アカウント復旧
        v.findViewById(R.id.restore_account_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContextData contextData = new ContextData();
                        contextData.setVariable19(getString(R.string.action_value_hmenu_account_restore));
                        AdobeAnalyticsTracker.create(getContext()).trackAction(getString(R.string.action_menu_tap), contextData);

                        Intent intent = new Intent(getActivity(), ModalActivity.class);
                        intent.putExtra("fragmentClass", RestoreIDFragment.class);
                        intent.putExtra(TransitionSource.TRANSITION_TYPE_KEY, getContext().getString(R.string.mp_hmenu));
                        startActivityForResult(intent, 310);
                        afterMenuItemTap(SideMenuFragment.this);
                    }
                });

        // パスポートペイ
        // アコーディオン
        // タップ: ペイ
        veldaVelAccordionArea = v.findViewById(R.id.passport_pay_accordion_area);
        veldaVelAccordionButton = v.findViewById(R.id.passport_pay_accordion_button);
        v.findViewById(R.id.passport_pay_accordion_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (veldaVelAccordionArea.getVisibility() == View.VISIBLE) {
                            veldaVelAccordionArea.setVisibility(View.GONE);
                            veldaVelAccordionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_down_arrow, 0);
                        } else {
                            veldaVelAccordionArea.setVisibility(View.VISIBLE);
                            veldaVelAccordionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_up_arrow, 0);
                        }
                    }
                });
        // The pay row and the pay setting button share veldaVelListener, so both reach the same
        // branch choice.
        v.findViewById(R.id.passport_pay).setOnClickListener(veldaVelListener);
        veldaVelAccordionButton.setVisibility(View.GONE);
        //パスポートペイ設定
        v.findViewById(R.id.passport_pay_setting_button).setVisibility(View.VISIBLE);
        v.findViewById(R.id.passport_pay_setting_button).setOnClickListener(veldaVelListener);

        /// サポート
        // タップ：サポート
        View termsOfUseSupportButton = v.findViewById(R.id.terms_of_use_support_button);
        String termsOfUseSupportAction = getString(R.string.action_value_hmenu_support);


        // SupportFragment opens through ScreenClickListener, like the coupon and account-linkage
        // rows.
        termsOfUseSupportButton.setOnClickListener(new ScreenClickListener(this, termsOfUseSupportAction, SupportFragment.class));

        TraceMachine.exitMethod();
        return v;
    }

    /**
     * A static entry point for listeners that hold only the fragment. It posts the same delayed
     * close as refreshMainActivity.
     */
    public static void afterMenuItemTap(SideMenuFragment sideMenuFragment) {
        sideMenuFragment.refreshMainActivity();
    }

    public final void refreshMainActivity() {
        // new Handler() binds to the calling thread's looper, which is the main thread when this
        // is called from click handlers. The close runs 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached by the time the delay ends, so the close is skipped
                // when no activity is attached.
                if (getActivity() == null) {
                    return;
                } else {
                    ((MainActivity) getActivity()).closeSideMenu();
                }
            }
        }, 100);
    }

    /**
     * ユーザ情報の更新
     */
    public final void updateUserInfo() {
        // Called from onResume and refreshMenu. It replaces the account field with whatever
        // ApiRequests.getAccount returns for the current activity.
        FragmentActivity activity = getActivity();
        ApiRequests accountRepository = new ApiRequests(activity);
        this.account = accountRepository.getAccount();

        if (getView() != null) {
            final ImageView exclamationImageView = getView().findViewById(R.id.information_exclamation);
            if (account != null) {
                // The exclamation badge is hidden only when both unread counts are below 1. For
                // example, 0 important and 2 normal unread shows the badge.
                if (account.getUnreadImportantCount() < 1 && account.getUnreadNormalCount() < 1) {
                    exclamationImageView.setVisibility(View.INVISIBLE);
                } else {
                    exclamationImageView.setVisibility(View.VISIBLE);
                }
            } else {
                // With no account, the notification badge is hidden.
                exclamationImageView.setVisibility(View.INVISIBLE);
            }
        }
        // This branch and the else branch below read views through getView without the null check
        // used just above.
        if (account != null) {

            TextView userNameTextView = getView().findViewById(R.id.user_name_text_view);

            Context context = getActivity().getApplicationContext();
            String nickName = account.getNickname();
            // A null or empty nickname shows the no_date_string placeholder, and any other
            // nickname is shown as stored.
            if ((nickName == null) || (nickName.equals(""))) {
                nickName = context.getString(R.string.no_date_string);
                userNameTextView.setText(nickName);
            } else {
                userNameTextView.setText(account.getNickname());
            }

            // This local copy shadows the field for the rest of the branch.
            Account account = this.account;
            if (getView() != null) {
                ImageView userIconImageView = getView().findViewById(R.id.user_icon_image_view);
                // The placeholder drawable is decoded from the saved default icon path, which is
                // empty when nothing is saved. UserIconLoadListener gets the icon view and the
                // progress bar, and shouldRefreshIcon is passed as the last argument.
                ImageLoader.loadImage(getContext(), account.getIconUrl(), new BitmapDrawable(getContext().getResources(), ImageLoader.createBitmap(getContext(), getDefaultUserIconPath(PassportUtils.getAppContext(getContext())), -1, CacheCategory.DEFAULT_USER_ICON)), userIconImageView, null, -1, -1, new UserIconLoadListener(this, userIconImageView, userImageLoading), true, account.shouldRefreshIcon());
            }

            final Button userRegisterButton = (AppCompatButton) getView().findViewById(R.id.net_store_register_button);

            // Exactly one of the two buttons gets the top margin. A non-member sees the register
            // button with that margin and app settings with zero margin. A member has the register
            // button hidden and app settings takes the margin.
            if (!account.isVelvaZaMember()) {
                userRegisterButton.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)userRegisterButton.getLayoutParams();
                lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.margin_top_normal), 0, 0);
                userRegisterButton.setLayoutParams(lp);

                final Button appSettingsButton = (AppCompatButton) getView().findViewById(R.id.app_settings_button);
                lp = (ViewGroup.MarginLayoutParams)appSettingsButton.getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                appSettingsButton.setLayoutParams(lp);
            } else {
                userRegisterButton.setVisibility(View.GONE);
                final Button appSettingsButton = (AppCompatButton) getView().findViewById(R.id.app_settings_button);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)appSettingsButton.getLayoutParams();
                lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.margin_top_normal), 0, 0);
                appSettingsButton.setLayoutParams(lp);
            }
        } else {
            // With no account, the default icon drawable and the placeholder name are set
            // directly, and the badges and buttons above are left as they were.
            ImageView userIconImageView = getView().findViewById(R.id.user_icon_image_view);
            userIconImageView.setImageDrawable(new BitmapDrawable(getContext().getResources(), ImageLoader.createBitmap(getContext(), getDefaultUserIconPath(PassportUtils.getAppContext(getContext())), -1, CacheCategory.DEFAULT_USER_ICON)));

            TextView userNameTextView = getView().findViewById(R.id.user_name_text_view);
            String nickName = getString(R.string.no_date_string);
            userNameTextView.setText(nickName);
        }
    }

    // 保存済みのデフォルトアイコンのパス（未保存なら空文字）
    private static String getDefaultUserIconPath(Context context) {
        String path = "";
        if (context != null) {
            String string = PreferenceManager.getDefaultSharedPreferences(context).getString("defaultUserIconPath", "");
            if (string != null && !string.equals("")) {
                path = string;
            }
        }
        return path;
    }

    /**
     * クーポンバッジの更新
     */
    public final void updateCouponBadge() {
        // Without a view there is no badge to update, and the analytics property is not set
        // either.
        if (getView() == null) return;
        final ImageView couponImageView = (ImageView) getView().findViewById(R.id.coupon_exclamation);
        // If fetchGifts returns null, the badge is hidden and the property is set to 0.
        List<Gift> gifts = new GiftRepository(getContext()).fetchGifts();
        boolean hasUnreadCoupon = false;
        if (gifts != null) {
            List<String> giftIds = new ArrayList<>();
            for (Gift gift : gifts) {
                giftIds.add(gift.getGiftId());
            }
            List<String> readCouponIdList = getCouponAlreadyReadList(getContext());
            // The badge is hidden first and is shown on the first gift id missing from the read
            // list. For example, gifts A and B with only A read show the badge, and an empty gift
            // list leaves it hidden.
            couponImageView.setVisibility(View.INVISIBLE);
            for (String id : giftIds) {
                if (!readCouponIdList.contains(id)) {
                    couponImageView.setVisibility(View.VISIBLE);
                    hasUnreadCoupon = true;
                    break;
                }
            }
        } else {
            couponImageView.setVisibility(View.INVISIBLE);
        }
        // The user property is set on every call that has a view, as 1 when any coupon is unread
        // and as 0 otherwise.
        FirebaseAnalytics.getInstance(getContext()).setUserProperty("has_unread_coupon", hasUnreadCoupon ? "1" : "0");
        NetUtilsKt.logCallerTrace();
    }

    // 既読クーポンIDの一覧
    private static List<String> getCouponAlreadyReadList(Context context) {
        // The read ids are stored as a JSON array string under readCouponIdList. With no context
        // or no stored value, an empty list is returned, which makes every gift count as unread.
        List<String> readCouponIdList = new ArrayList<>();
        Context prefContext = PassportUtils.getAppContext(context);
        if (prefContext != null) {
            String string = PreferenceManager.getDefaultSharedPreferences(prefContext).getString("readCouponIdList", "");
            if (!string.equals("")) {
                try {
                    JSONArray array = new JSONArray(string);
                    for (int index = 0; index < array.length(); index++) {
                        readCouponIdList.add(array.getString(index));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return readCouponIdList;
    }

    /**
     * The fragment starts the screen itself with request code 222, so this fragment's
     * onActivityResult gets the answer, and then the menu close is scheduled.
     */
    public static void startModalFragment(SideMenuFragment sideMenuFragment, Class clazz) {
        Intent intent = new Intent(sideMenuFragment.getActivity(), ModalActivity.class);
        intent.putExtra("fragmentClass", clazz);
        sideMenuFragment.startActivityForResult(intent, 222);
        sideMenuFragment.refreshMainActivity();
    }

    /** The main screen starts the screen, so its onActivityResult gets the answer under the request code. */
    public static void startModalFragmentForResult(SideMenuFragment sideMenuFragment, Class clazz, int reqCode) {
        // The Class is stored as a Serializable extra under fragmentClass, the same key every
        // modal launch in this class uses.
        Intent intent = new Intent(sideMenuFragment.getActivity(), ModalActivity.class);
        intent.putExtra("fragmentClass", clazz);
        sideMenuFragment.getActivity().startActivityForResult(intent, reqCode);
        sideMenuFragment.refreshMainActivity();
    }

    /**
     * The web view fallback and the menu close happen only when openBrowser returns false. The
     * fallback uses the context's plain startActivity, so no result comes back.
     */
    public static void openWebUrl(SideMenuFragment sideMenuFragment, String url) {
        if (!PassportUtils.openBrowser(sideMenuFragment.getActivity(), url)) {
            Intent intent = WebViewActivity.createWebViewIntent(sideMenuFragment.getContext(), url, null, null);
            sideMenuFragment.getContext().startActivity(intent);
            sideMenuFragment.refreshMainActivity();
        }
    }

    /**
     * A named hook that reloads the account header through updateUserInfo.
     */
    public void onAccountUpdated() {
        updateUserInfo();
    }

    /**
     * A named hook that reloads the coupon badge through updateCouponBadge.
     */
    public void onCouponBadgeRefresh() {
        updateCouponBadge();
    }

    /** MujiApplication.refreshSideMenus: the menu shows the account and coupons stored now. */
    public void refreshMenu() {
        onCouponBadgeRefresh();
        onAccountUpdated();
    }

    /** MujiApplication.closeSideMenus. */
    public void closeMenu() {
        refreshMainActivity();
    }

    /**
     * リスナーの解除
     */
    @Override
    public void onPause() {
        super.onPause();

        // Moving the fragment from the resumed set to the paused set keeps it out of the resumed
        // set while it is not in the foreground.
        MujiApplication.resumedSideMenus.remove(this);
        MujiApplication.pausedSideMenus.add(this);
    }

    /**
     * リスナーの登録
     * ユーザ情報、クーポンバッジの更新
     */
    @Override
    public void onResume() {
        super.onResume();

        // This reverses onPause, so the fragment is held in only one of the two sets at a time.
        MujiApplication.pausedSideMenus.remove(this);
        MujiApplication.resumedSideMenus.add(this);
        // Each resume rereads the gifts and the account, so the badges and header match the stored
        // state whenever the menu returns to the foreground.
        updateCouponBadge();
        updateUserInfo();
    }

    public static void animateBottomNavigation(SideMenuFragment sideMenuFragment) {
        // The view is looked up on the host activity. If there is no bottom_nav_view, no task is
        // posted.
        BottomNavigationView bottomNavigationView = sideMenuFragment.getActivity().findViewById(R.id.bottom_nav_view);
        if (bottomNavigationView != null) {
            Handler handler = new Handler();
            // TaskRunner receives 14, the navigation view and this fragment, and runs on the main
            // handler after 300 ms.
            handler.postDelayed(new TaskRunner(14, bottomNavigationView, sideMenuFragment), 300);
        }
    }

    /**
     * The trace the tracing agent set through _nr_setTrace is only stored here.
     */
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }
}
