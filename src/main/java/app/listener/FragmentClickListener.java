/*
 * Routes clicks from many screens through one listener. The constructor stores a target object and
 * a case index, and onClick switches on the index, casts the target to that screen's type and runs
 * its action. The actions include building a sign-in URL with a saved state value and opening it
 * in a web view, and sending profile updates with a base64 icon to the server. Others start a
 * store-follow service, open FAQ pages in the browser with a web view fallback, record analytics
 * events and open modal screens. The index and target must agree, because each case casts the
 * target without checking its type.
 */
package app.listener;

import app.barcode.DebouncedClickListener;

import app.listeners.UserSettingsCallback;

import app.client.ApiClient;

import app.handler3.PassportUtils;
import app.handler3.BuildFlavor;
import app.handler3.AdobeAnalyticsTracker;

import app.membership.navigation.MembershipCardListener;

import app.concurrent.NetUtilsKt;

import request.RequestFactory;

import app.net2.RequestParams;

import app.api.ServerListRequest;

import app.url.UrlBuilder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import ui.bankaccount.PrefsUtil;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.AuthenticatedActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.other.SignUpSettingsFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.search.RecentCategories;
import net.velnebex.passport.android.service.IntroFollowStoreService;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.apple.AppleLinkFragment;
import net.velnebex.passport.android.view.fragment.apple.AppleRestoreFragment;
import net.velnebex.passport.android.view.fragment.favorite.DeliveryListFragment;
import net.velnebex.passport.android.view.fragment.favorite.DeliveryListUpdateCountFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabProductFragment;
import net.velnebex.passport.android.view.fragment.hamburger.UserSettingsFragment;
import net.velnebex.passport.android.view.fragment.intro.IntroStoreFollowFragment;
import net.velnebex.passport.android.view.fragment.maintenance.MaintenanceFragment;
import net.velnebex.passport.android.view.fragment.onBoarding.IntroVelvaZaRegistrationFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.pinInput.BasePinInputFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationInputFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationRegisterVerificationFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.sms.SmsAuthenticationRegistrationFragment;
import net.velnebex.passport.android.view.fragment.search.CategoryListFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.StampBookFragment;
import net.velnebex.passport.android.view.fragment.webview.DisableAutoLoginWebViewFragment;

import app.api.ApiRequests;

/**
 * Cases 5, 10 to 13 and the default call the base class's onClick. Cases 0 to 4 and 6 to 9 handle
 * the click wholly here.
 */
public final class FragmentClickListener extends DebouncedClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 13 have their own cases, and every other value,
     * negative ones included, falls to the favourite-tab branch.
     */
    public final int caseIndex;
    /**
     * The object the chosen branch acts on. Its runtime type must match caseIndex (an
     * AppleLinkFragment for 0, a MembershipCardListener for 5), or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target before the index. Both are stored in final fields, so one instance always
     * runs the same branch on the same object.
     */
    public FragmentClickListener(Object target, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * Each case ends with break, except the last default case, and case 10 may return early. Cases
     * read their inputs from the target's fields and write results back into them.
     */
    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                AppleLinkFragment fragment = (AppleLinkFragment) target;

                // Default endpoint for the authorization page. It is replaced by the staging
                // endpoint only when BuildFlavor.DEVELOP reports the flavor string "production".
                String url = fragment.getString(R.string.apple_server_url);

                if ("production".equals(BuildFlavor.DEVELOP.getFlavor())) {
                    url = fragment.getString(R.string.apple_server_stg_url);
                }

                // The redirect_uri is joined from the test server base and the login path with the
                // true flag. The form_post response mode has the provider post its result to that
                // URI.
                Bundle params = new Bundle();
                params.putString("client_id", fragment.getString(R.string.apple_id_login_endpoint));
                params.putString("redirect_uri", UrlBuilder.buildUrl(fragment.getString(R.string.test_server_url), fragment.getString(R.string.apple_id_login_test), true));
                params.putString("response_type", "code id_token");
                params.putString("scope", "name email");
                params.putString("response_mode", "form_post");

                // state = stored barcode number + random 16-letter nonce, saved for the callback check
                final char[] CHARSET_AZ_09 = "abcdefghijklmnopqrstuvwxyz".toCharArray();
                final StringBuilder sb = new StringBuilder(16);
                // SecureRandom draws each of the 16 characters uniformly from the 26 lowercase
                // letters, and the result is upper-cased afterwards, giving a value such as
                // "QKZTRAMBEWXPLDNO".
                final Random random = new SecureRandom();
                final int num = 16;
                for (int i = 0; i < num; i++) {
                    sb.append(CHARSET_AZ_09[random.nextInt(CHARSET_AZ_09.length)]);
                }

                String ranStr = sb.toString().toUpperCase();

                StringBuilder state = new StringBuilder();
                Context barcodeContext = PassportUtils.getAppContext(fragment.getContext());
                // The barcode stays empty when no application context is found or nothing is saved
                // under barcodeNo, so the state is then the nonce alone.
                String barcode = "";
                if (barcodeContext != null) {
                    String savedBarcode = PreferenceManager.getDefaultSharedPreferences(barcodeContext)
                            .getString("barcodeNo", "");
                    if (savedBarcode != null && !savedBarcode.equals("")) {
                        barcode = savedBarcode;
                    }
                }

                String stateValue = PrefsUtil.concat(state, barcode, ranStr);
                // The state is written under appleState only when an application context exists,
                // yet it is sent in the query either way.
                Context context = PassportUtils.getAppContext(fragment.getContext());
                if (context != null) {
                    PrefsUtil.putString(context, "appleState", stateValue);
                }

                params.putString("state", stateValue);
                String mUrl = UrlBuilder.appendQuery(params, url);

                // Opens the page in WebViewActivity hosting DisableAutoLoginWebViewFragment.
                // Request code 1 lets this fragment's onActivityResult recognise the returning
                // result.
                final Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                intent.putExtra("WEB_VIEW_URL", mUrl);
                intent.putExtra("fragmentClass", DisableAutoLoginWebViewFragment.class);
                fragment.startActivityForResult(intent, 1);
                break;
            }
            case 1: {
                // Same flow as case 0 but from the restore screen, with identical parameters, the
                // same appleState key and request code 1. A new press therefore overwrites any
                // state stored by either screen.
                AppleRestoreFragment fragment = (AppleRestoreFragment) target;

                String url = fragment.getString(R.string.apple_server_url);

                if ("production".equals(BuildFlavor.DEVELOP.getFlavor())) {
                    url = fragment.getString(R.string.apple_server_stg_url);
                }

                Bundle params = new Bundle();
                params.putString("client_id", fragment.getString(R.string.apple_id_login_endpoint));
                params.putString("redirect_uri", UrlBuilder.buildUrl(fragment.getString(R.string.test_server_url), fragment.getString(R.string.apple_id_login_test), true));
                params.putString("response_type", "code id_token");
                params.putString("scope", "name email");
                params.putString("response_mode", "form_post");

                // state = stored barcode number + random 16-letter nonce, saved for the callback check
                final char[] CHARSET_AZ_09 = "abcdefghijklmnopqrstuvwxyz".toCharArray();
                final StringBuilder sb = new StringBuilder(16);
                final Random random = new SecureRandom();
                final int num = 16;
                for (int i = 0; i < num; i++) {
                    sb.append(CHARSET_AZ_09[random.nextInt(CHARSET_AZ_09.length)]);
                }

                String ranStr = sb.toString().toUpperCase();

                StringBuilder state = new StringBuilder();
                Context barcodeContext = PassportUtils.getAppContext(fragment.getContext());
                String barcode = "";
                if (barcodeContext != null) {
                    String savedBarcode = PreferenceManager.getDefaultSharedPreferences(barcodeContext)
                            .getString("barcodeNo", "");
                    if (savedBarcode != null && !savedBarcode.equals("")) {
                        barcode = savedBarcode;
                    }
                }

                String stateValue = PrefsUtil.concat(state, barcode, ranStr);
                Context context = PassportUtils.getAppContext(fragment.getContext());
                if (context != null) {
                    PrefsUtil.putString(context, "appleState", stateValue);
                }

                params.putString("state", stateValue);
                String mUrl = UrlBuilder.appendQuery(params, url);

                final Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                intent.putExtra("WEB_VIEW_URL", mUrl);
                intent.putExtra("fragmentClass", DisableAutoLoginWebViewFragment.class);
                fragment.startActivityForResult(intent, 1);
                break;
            }
            case 2: {
                UserSettingsFragment fragment = (UserSettingsFragment) target;

                // Disabled before any check so a second press cannot send a second update. It is
                // re-enabled only on the too-long path below and stays disabled once the request
                // is sent.
                fragment.saveButton.setEnabled(false);
                UserSettingsFragment.hideKeyboard(fragment);

                // A reservedValue above 15 shows the too-long error and sends nothing; exactly 15
                // passes.
                if (fragment.reservedValue > 15) {
                    fragment.nicknameLayout.setError(fragment.getString(R.string.error_nickname_too_long));
                    fragment.saveButton.setEnabled(true);
                } else {
                    fragment.nicknameLayout.setError(null);
                    fragment.setModalEnabled(true);
                    // The saved fields keep their earlier values. Birthday and nickname are taken
                    // from the inputs only when they changed.
                    fragment.savedGender = fragment.selectedGenderCode();

                    if (fragment.isBirthdayChanged()) {
                        fragment.savedBirthday = fragment.birthdayText.getText().toString();
                    }

                    // An empty birthday stays empty. Otherwise it is rebuilt from year, month and
                    // day with zero padding, so 1990, 3, 7 gives "19900307", replacing any text
                    // read just above.
                    fragment.savedBirthday = TextUtils.isEmpty(fragment.savedBirthday) ? "" : String.format(PassportUtils.getLocale(), "%d%02d%02d", fragment.year, fragment.month, fragment.day);

                    if (fragment.isNicknameChanged()) {
                        fragment.savedNickname = fragment.nicknameField.getText().toString();
                    }

                    // iconFile takes one of three values: the literal DELETE while
                    // awaitingIconChoice is set, the current icon as a base64 JPEG when
                    // iconChanged is set, or an empty string otherwise. awaitingIconChoice wins if
                    // both flags are set.
                    if (fragment.awaitingIconChoice) {
                        fragment.reservedPath = "DELETE";
                    } else if (fragment.iconChanged) {
                        // Assumes the icon view holds a BitmapDrawable; any other drawable type
                        // fails this cast.
                        Bitmap bitmap = ((BitmapDrawable) fragment.iconView.getDrawable()).getBitmap();

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The JPEG is written at quality 100. NO_WRAP below keeps the base64 text
                        // on one line without newlines, so it travels as a single form value.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                        byte[] b = baos.toByteArray();
                        fragment.reservedPath = Base64.encodeToString(b, Base64.NO_WRAP);
                    } else {
                        fragment.reservedPath = "";
                    }

                    NetUtilsKt.logCallerTrace();
                    Context activity = fragment.getActivity();
                    ApiClient apiRequests = new ApiRequests(activity);
                    String gender = fragment.savedGender;
                    String birthday = fragment.savedBirthday;
                    String nickname = fragment.savedNickname;
                    String iconFile = fragment.reservedPath;
                    UserSettingsCallback callback = fragment.genderListener;
                    // The factory is initialised with the activity before createParams is called.
                    RequestFactory.init(activity);
                    RequestParams requestParams = RequestFactory.createParams();
                    // Gender is sent only when non-null. Birthday, nickname and iconFile are
                    // always put, even when empty, and appType is fixed at "2".
                    if (gender != null) {
                        requestParams.put("gender", gender);
                    }
                    requestParams.put("birthday", birthday);
                    requestParams.put("nickName", nickname);
                    requestParams.put("iconFile", iconFile);
                    requestParams.put("appType", "2");
                    // The update URL joins the test server base with the update path, and the
                    // fragment's genderListener is handed the response.
                    apiRequests.request(UrlBuilder.joinUrl(activity.getString(R.string.test_server_url), activity.getString(R.string.url_user_info_update)), callback, requestParams, false);
                }
                break;
            }
            case 3: {
                IntroStoreFollowFragment fragment = (IntroStoreFollowFragment) target;

                // Nothing happens when the fragment has no activity.
                if (fragment.getActivity() != null) {
                    // Finish is disabled first so repeated presses cannot start the service again.
                    fragment.mFinishBtn.setEnabled(false);
                    // Codes from the recommended list come first, then the nearby ones. A missing
                    // adapter contributes nothing, and duplicates across the two lists are kept.
                    ArrayList<String> recommendStoreCodes = new ArrayList<>();
                    if (fragment.mFollowAdapter != null) {
                        recommendStoreCodes = fragment.mFollowAdapter.getCheckedKeys();
                    }
                    ArrayList<String> nearbyStoreCodes = new ArrayList<>();
                    if (fragment.mNearlyAdapter != null) {
                        nearbyStoreCodes = fragment.mNearlyAdapter.getCheckedKeys();
                    }
                    ArrayList<String> storeCodes = new ArrayList<>();
                    storeCodes.addAll(recommendStoreCodes);
                    storeCodes.addAll(nearbyStoreCodes);

                    // The service receives the combined list as an extra. The next registration
                    // screen is added at once, without waiting for the service.
                    Intent intent = new Intent(fragment.getActivity(), IntroFollowStoreService.class);
                    intent.putExtra("store_codes", storeCodes);
                    fragment.getActivity().startService(intent);

                    fragment.addFragment(new IntroVelvaZaRegistrationFragment());
                }
                break;
            }
            case 4: {
                MaintenanceFragment fragment = (MaintenanceFragment) target;
                // Tries the external browser first with the item's option3 URL. Only when
                // openBrowser returns false does it fall back to the in-app web view with the same
                // URL.
                if (!PassportUtils.openBrowser(fragment.getActivity(), fragment.item.getOption3())) {
                    final Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                    intent.putExtra("WEB_VIEW_URL", fragment.item.getOption3());
                    intent.putExtra("fragmentClass", DisableAutoLoginWebViewFragment.class);
                    fragment.getContext().startActivity(intent);
                }
                break;
            }
            case 5: {
                super.onClick(v);
                // Records a tap event tagged with the Google Pay registration label, then opens
                // the settlement settings through the listener's fragment.
                ContextData data = new ContextData();
                data.setVariable19(((MembershipCardListener) target).fragment.getString(R.string.adobe_analytics_membershipcard_register_google_pay));
                AdobeAnalyticsTracker.create(((MembershipCardListener) target).fragment.getContext()).trackAction(((MembershipCardListener) target).fragment.getString(R.string.adobe_analytics_event_tap_event), data);
                ((MembershipCardListener) target).fragment.openSettlementSettings();
                break;
            }
            case 6: {
                BasePinInputFragment fragment = (BasePinInputFragment) target;
                // The flag is set before the FAQ opens, whichever of browser or web view ends up
                // showing it.
                fragment.skipKeyboardShow = true;
                // The FAQ URL joins the support server base and the FAQ path with the false flag.
                // The browser is tried first, and WebViewActivity is the fallback.
                String url = UrlBuilder.buildUrl(fragment.getContext().getString(R.string.support_server_url),
                        fragment.getContext().getString(R.string.url_faq), false);
                if (!PassportUtils.openBrowser(fragment.getActivity(), url)) {
                    fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), url, null, null));
                }
                break;
            }
            case 7: {
                // Same FAQ flow as case 6, without setting any flag on the fragment.
                SmsAuthenticationInputFragment fragment = (SmsAuthenticationInputFragment) target;
                String url = UrlBuilder.buildUrl(fragment.getContext().getString(R.string.support_server_url),
                        fragment.getContext().getString(R.string.url_faq), false);
                if (!PassportUtils.openBrowser(fragment.getActivity(), url)) {
                    fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), url, null, null));
                }
                break;
            }
            case 8: {
                SmsAuthenticationRegisterVerificationFragment fragment = (SmsAuthenticationRegisterVerificationFragment) target;
                String url = UrlBuilder.buildUrl(fragment.getContext().getString(R.string.support_server_url),
                        fragment.getContext().getString(R.string.url_faq), false);
                if (!PassportUtils.openBrowser(fragment.getActivity(), url)) {
                    fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), url, null, null));
                }
                break;
            }
            case 9: {
                // Uses the SMS-specific FAQ path instead of the general one.
                SmsAuthenticationRegistrationFragment fragment = (SmsAuthenticationRegistrationFragment) target;
                String url = UrlBuilder.buildUrl(fragment.getContext().getString(R.string.support_server_url),
                        fragment.getContext().getString(R.string.url_faq_sms), false);
                if (!PassportUtils.openBrowser(fragment.getActivity(), url)) {
                    fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), url, null, null));
                }
                break;
            }
            case 10: {
                super.onClick(v);
                CategoryListFragment fragment = (CategoryListFragment) target;
                // Returns after the base onClick when the fragment has no context or activity, so
                // no analytics, history or navigation happens.
                if (fragment.getContext() == null || fragment.getActivity() == null) {
                    return;
                }
                ContextData data = new ContextData();
                data.setProp8(fragment.getString(R.string.adobe_analytics_category_old, fragment.categoryName));
                // The page name ends with the lower-cased category code, so code "ABC" gives a
                // name ending in section:abc. toLowerCase here uses the default locale.
                AdobeAnalyticsTracker.create(fragment.getContext()).trackWithActivity(fragment.getActivity(), "mujicom:jp:ja:store:cmdty:section:" + fragment.categoryCode.toLowerCase(), data);

                String name = fragment.getString(R.string.uri_category, fragment.categoryCode);
                String url = UrlBuilder.buildUrl(fragment.getContext().getString(R.string.test_server_url),
                        name, true);

                // The category is stored in the recent list, with an empty second field, before
                // navigating to the category URI resolved against the test server.
                RecentCategories.getInstance().addRecentCategory(fragment.getContext(), fragment.categoryName, "", fragment.categoryCode, fragment.imageUrl);
                fragment.navigateToItem(url, null, null);
                break;
            }
            case 11: {
                super.onClick(v);
                ShopSearchFragment fragment = (ShopSearchFragment) target;
                // The analytics event is sent only when transitionType is set; the stamp book
                // modal opens either way.
                if (fragment.transitionType != null) {
                    ContextData data = new ContextData();
                    data.setVariable19(fragment.getString(R.string.adobe_analytics_store_changed_place_stamp, fragment.transitionType));
                    AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.adobe_analytics_event_tap_event), data);
                }
                fragment.startModal(StampBookFragment.class);
                break;
            }
            case 12: {
                super.onClick(v);
                SignUpSettingsFragment fragment = (SignUpSettingsFragment) target;
                String url = UrlBuilder.buildUrl(fragment.getString(R.string.support_server_url),
                        fragment.getString(R.string.url_faq_pwd), false);
                if (!PassportUtils.openBrowser(fragment.getActivity(), url)) {
                    // Unlike cases 6 to 9, the URL is also passed as the fourth argument of
                    // createWebViewIntent.
                    fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), url, null, url));
                }
                break;
            }
            case 13: {
                super.onClick(v);
                DeliveryListUpdateCountFragment fragment = (DeliveryListUpdateCountFragment) target;
                // Assumes the host activity is an AuthenticatedActivity. When online, it creates a
                // fresh ServerListRequest with argument 2, stores it in the fragment's loader
                // field and sets the fragment's cancelListener as its listener before requesting.
                // When offline, it shows an error alert and sends nothing.
                if (((AuthenticatedActivity) fragment.getActivity()).isOnline()) {
                    (fragment.loader = new ServerListRequest(fragment.getActivity().getApplicationContext(), 2)).listener = fragment.cancelListener;
                    // Progress is made visible before requestNextPage, so it already shows while
                    // the request runs.
                    fragment.setProgressVisible(true);
                    fragment.loader.requestNextPage();
                } else {
                    fragment.showAlertWithTitle(fragment.getString(R.string.title_error), fragment.getString(R.string.label_network_offline));
                }
                break;
            }
            default: {
                // Handles every index not matched above. Here the analytics event is sent before
                // the base onClick, whereas cases 5, 10, 11, 12 and 13 call it first.
                ContextData data = new ContextData();
                FavoriteTabProductFragment fragment = (FavoriteTabProductFragment) target;
                data.setVariable19(fragment.getString(R.string.adobe_analytics_delivery_list_favorite_tab));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.adobe_analytics_event_tap_event), data);
                super.onClick(v);
                Intent intent = new Intent(fragment.getActivity(), ModalActivity.class);
                intent.putExtra("fragmentClass", DeliveryListFragment.class);
                // Request code 411 identifies the delivery list modal's result in the fragment's
                // onActivityResult.
                fragment.startActivityForResult(intent, 411);
            }
        }
    }
}
