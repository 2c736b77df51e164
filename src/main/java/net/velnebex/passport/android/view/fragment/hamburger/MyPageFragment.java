/*
 * Runs the account menu screen: a header with the account name and icon, plus buttons that lead to
 * other screens or web pages. onCreateView only looks views up, and onViewCreated attaches the
 * click handlers. Web targets use ActionClickListener with a URL built from the base URL and a
 * path, and the two in-app targets use it with a fragment instance. Each onResume sends analytics,
 * shows the loading indicator under ModalActivity, cancels any earlier account request and starts
 * a new one. bindAccount fills the header from the account field, and the request is also
 * cancelled on back press and on destroy.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import ui.bankaccount.PrefsUtil;
import app.api.ApiRequests;
import app.callback3.CallbackDispatcher;
import navigation.FragmentBackHandler;
import app.image.ImageLoader;
import app.listeners.MyPageClickListener;
import app.listener.FragmentClickListener;
import app.net2.CacheCategory;
import app.home.list.ActionClickListener;
import app.favorite.ui.BitmapLoadCallback;
import app.url.UrlBuilder;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.fragment.other.HemmingSettingListFragment;
import net.velnebex.passport.android.model.Account;

public class MyPageFragment extends MujiBaseFragment implements FragmentBackHandler {
    /**
     * Holds the latest account request, so onResume, onBackPressed and onDestroy can cancel it.
     */
    public ApiRequests accountRequest;
    /**
     * Read by bindAccount; null selects the default name and icon and hides the card button.
     */
    public Account account;

    public AppCompatButton topButton, cardButton, historyButton, noticeButton, helpButton, termsButton, privacyButton, reviewButton, contactButton, hemmingButton;

    public final MyPageClickListener infoClickListener = new MyPageClickListener(this, 2);
    public final MyPageClickListener backClickListener = new MyPageClickListener(this, 1);

    public TextView nameView;
    public ImageView iconView;
    public ProgressBar progressBar;

    @Override
    public final Integer getPrimaryCode() {
        return R.string.tracking_screen_mypage;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.context_mypage;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.label_my_page));
        showBackButton();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Inflated against the container without attaching; the fragment machinery attaches the
        // returned view.
        view = inflater.inflate(R.layout.fragment_mypage, container, false);

        nameView = (TextView) view.findViewById(R.id.feature_account_info_name);
        iconView = (ImageView) view.findViewById(R.id.feature_account_info_icon);
        progressBar = (ProgressBar) view.findViewById(R.id.account_info_progressbar);

        // Only lookups happen here; listeners are attached in onViewCreated, which runs after this
        // method returns, so these fields are set by then.
        topButton = view.findViewById(R.id.mypage_account_info);

        cardButton = view.findViewById(R.id.mypage_credit_card);
        historyButton = view.findViewById(R.id.mypage_purchased_history);

        noticeButton = view.findViewById(R.id.feature_configuration_notice);
        helpButton = view.findViewById(R.id.feature_configuration_help);
        termsButton = view.findViewById(R.id.feature_terms_of_service);
        privacyButton = view.findViewById(R.id.feature_privacy_policy);

        reviewButton = view.findViewById(R.id.mypage_review);
        contactButton = view.findViewById(R.id.mypage_contact);
        hemmingButton = view.findViewById(R.id.mypage_hemming_setting);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first three buttons use MyPageClickListener instances; the rest use
        // ActionClickListener with selector 6 for each URL target and 2 for the two fragment
        // targets.
        topButton.setOnClickListener(infoClickListener);
        cardButton.setOnClickListener(new MyPageClickListener(this, 0));
        historyButton.setOnClickListener(backClickListener);
        // The notice URL is the base and notice path joined by UrlBuilder.buildUrl, with the
        // url_notice_all suffix then appended by plain string concatenation; help, privacy and
        // contact follow the same pattern.
        noticeButton.setOnClickListener(new ActionClickListener(this, getString(R.string.context_notification), UrlBuilder.buildUrl(MujiApplication.instance.getString(R.string.url_base),
                MujiApplication.instance.getString(R.string.url_notice), true) +
                MujiApplication.instance.getString(R.string.url_notice_all), 6));
        helpButton.setOnClickListener(new ActionClickListener(this, getString(R.string.context_help), UrlBuilder.buildUrl(getContext().getString(R.string.url_base),
                getContext().getString(R.string.url_help), true) +
                getContext().getString(R.string.url_help_all), 6));
        termsButton.setOnClickListener(new ActionClickListener(this,getString(R.string.context_terms_of_service), UrlBuilder.buildUrl(getContext().getString(R.string.url_base), getContext().getString(R.string.url_terms_of_service), true), 6));
        privacyButton.setOnClickListener(new ActionClickListener(this,getString(R.string.context_privacy_policy),
                UrlBuilder.buildUrl(getContext().getString(R.string.url_base), getContext().getString(R.string.url_privacy), true) + MujiApplication.instance.getString(R.string.url_privacy_muji), 6));
        // The target fragment is created now, when the view is set up, rather than at click time.
        reviewButton.setOnClickListener(new ActionClickListener(this, getString(R.string.context_review_list), new ReviewListFragment(), 2));
        contactButton.setOnClickListener(new ActionClickListener(this,getString(R.string.context_contact), UrlBuilder.buildUrl(getContext().getString(R.string.url_base), getContext().getString(R.string.url_contact), true) + MujiApplication.instance.getString(R.string.url_contact_all), 6));
        hemmingButton.setOnClickListener(new ActionClickListener(this, getString(R.string.material_tab_hemming_setting), new HemmingSettingListFragment(), 2));

    }

    @Override
    public final boolean onBackPressed() {
        // Cancels any pending account request before leaving, then returns false in every case.
        if (accountRequest != null) {
            accountRequest.cancel();
        }
        return false;
    }

    @Override
    public final void onResume() {
        // Analytics are sent before super.onResume.
        PrefsUtil.trackScreen(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.context_mypage));

        super.onResume();

        // Only a ModalActivity host has this loading indicator; other hosts show nothing.
        if (getActivity() != null && getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).setLoadingVisible(true);
        }

        // Cancelling before replacing leaves at most one account request from this fragment alive,
        // while the account is fetched again on every resume.
        if (accountRequest != null) {
            accountRequest.cancel();
        }
        accountRequest = new ApiRequests(getContext());
        accountRequest.getAccountInfo(new CallbackDispatcher(this, 25), false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (accountRequest != null) {
            accountRequest.cancel();
        }
    }

    /**
     * Fills the header from fragment.account. Both branches read the same preferences key for a
     * custom default icon and load it from the DEFAULT_USER_ICON cache category. With an account,
     * that bitmap is only a placeholder while the account's icon URL loads. Without one, the
     * default bitmap is set directly and no network load starts.
     */
    public static void bindAccount(MyPageFragment fragment) {
        Account account = fragment.account;
        // Path of a custom default icon from the preferences; empty when none is stored.
        String iconPath = "";
        if (account != null) {
            fragment.nameView.setText(account.getName());
            Context context = fragment.getContext();
            String iconUrl = fragment.account.getIconUrl();
            Resources resources = fragment.getContext().getResources();
            Context bitmapContext = fragment.getContext();
            // If the app context is null, or the stored value is null or empty, iconPath stays ""
            // and the stored path is not used.
            Context preferenceContext = PassportUtils.getAppContext(fragment.getContext());
            if (preferenceContext != null) {
                String storedPath = PreferenceManager.getDefaultSharedPreferences(preferenceContext)
                        .getString("defaultUserIconPath", "");
                if (storedPath != null && !storedPath.equals("")) {
                    iconPath = storedPath;
                }
            }
            // The default icon bitmap becomes the placeholder drawable, while the icon URL loads
            // into iconView with the progress bar and BitmapLoadCallback tracking it.
            Bitmap bitmap = ImageLoader.loadBitmap(bitmapContext, iconPath, -1, CacheCategory.DEFAULT_USER_ICON);
            ImageView iconView = fragment.iconView;
            ImageLoader.loadInto(context, iconUrl, new BitmapDrawable(resources, bitmap), iconView,
                    fragment.progressBar, new BitmapLoadCallback(iconView, fragment.progressBar, 19), true);

            // The card button shows only when the account has at least one card.
            if (fragment.account.getCards().isEmpty()) {
                fragment.cardButton.setVisibility(View.GONE);
            } else {
                fragment.cardButton.setVisibility(View.VISIBLE);
            }

        } else {
            // No account: the default user name and default icon are shown, and the card button is
            // hidden.
            fragment.nameView.setText(fragment.getString(R.string.default_user_name));
            ImageView iconView = fragment.iconView;
            Resources resources = fragment.getContext().getResources();
            Context context = fragment.getContext();
            Context preferenceContext = PassportUtils.getAppContext(fragment.getContext());
            if (preferenceContext != null) {
                String storedPath = PreferenceManager.getDefaultSharedPreferences(preferenceContext)
                        .getString("defaultUserIconPath", "");
                if (storedPath != null && !storedPath.equals("")) {
                    iconPath = storedPath;
                }
            }
            Bitmap bitmap = ImageLoader.loadBitmap(context, iconPath, -1, CacheCategory.DEFAULT_USER_ICON);
            iconView.setImageDrawable(new BitmapDrawable(resources, bitmap));
            fragment.cardButton.setVisibility(View.GONE);
        }
    }

}
