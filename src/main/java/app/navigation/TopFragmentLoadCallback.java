/*
 * Receives results from the top screen's startup requests and decides what runs next, with mode
 * choosing which request an instance answers: 0 for the high-load check, 1 for the news list, any
 * other value for app review settings. In mode 0, a success with high load off, an error or a
 * failure starts a NewsFeedRequest whose listener is the fragment's newsListCallback, provided a
 * context exists; otherwise it goes straight to TopFragment.handleLaunchIntent. The news path
 * compares loaded ids with a read list kept in default shared preferences and sets a footer badge
 * flag there. Review results go into global MujiApplication.config flags.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.model.AppReviewSettings;
import net.velnebex.passport.android.model.HighLoadMode;
import net.velnebex.passport.android.view.fragment.top.TopFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ItemListener;
import app.api.LoadListener;
import app.api.PagedListLoader;
import app.auth2.AuthPrefs;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarView;
import app.handler3.PassportUtils;
import app.concurrent.NetUtilsKt;
import app.passport.NewsFeedRequest;

public final class TopFragmentLoadCallback implements LoadListener, ItemListener {
    // 0: high load mode check, 1: news list, otherwise: app review settings
    public final int mode;
    /**
     * Every callback reads or writes this fragment's bottomNavigation, newsListLoader,
     * newsListCallback and trace fields.
     */
    public final TopFragment fragment;

    public TopFragmentLoadCallback(TopFragment topFragment, int mode) {
        this.mode = mode;
        this.fragment = topFragment;
    }

    /**
     * Runs the same way in every mode: redraws the badge from the stored flag without touching the
     * read list, stops the news trace, then hands off to handleLaunchIntent.
     */
    @Override
    public void onFinish() {
        NetUtilsKt.logCallerTrace();
        TopFragment topFragment = this.fragment;
        NavigationBarView navigationView = topFragment.bottomNavigation;
        if (navigationView != null) {
            // The badge belongs to the first menu item; getOrCreateBadge reuses an existing badge,
            // so repeated calls only change its visibility and color.
            BadgeDrawable badge = navigationView.getOrCreateBadge(navigationView.getMenu().getItem(0).getItemId());
            boolean showFooterBadge = false;
            // Without an app context the flag stays false, so the badge is hidden.
            Context appContext = PassportUtils.getAppContext(topFragment.getContext());
            if (appContext != null) {
                showFooterBadge = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("showFooterBadge", false);
            }
            if (showFooterBadge) {
                badge.setVisible(true);
                badge.setBackgroundColor(topFragment.getResources().getColor(R.color.price_sale_text_color));
            } else {
                badge.setVisible(false);
            }
        }
        topFragment.newsListTrace.stop();
        TopFragment.handleLaunchIntent(topFragment);
    }

    @Override
    public void onError2(int code) {
        // Mode 0 treats an error as high load being off and continues to the news feed; every
        // other mode takes the default branch and turns off all four review flags.
        switch (this.mode) {
            case 0: {
                NetUtilsKt.logCallerTrace();
                MujiApplication.instance.isHighLoadMode = false;
                TopFragment topFragment = this.fragment;
                // getContext is null when the fragment is not attached; NewsFeedRequest needs a
                // context, so launch handling runs directly instead.
                if (topFragment.getContext() != null) {
                    topFragment.newsListLoader = new NewsFeedRequest(topFragment.getContext());
                    // The listener is assigned before requestNextPage so the response reaches the
                    // fragment's news callback.
                    topFragment.newsListLoader.listener = topFragment.newsListCallback;
                    topFragment.newsListTrace.start();
                    topFragment.newsListLoader.requestNextPage();
                } else {
                    TopFragment.handleLaunchIntent(topFragment);
                }
                // The high-load trace stops in both branches.
                topFragment.highLoadModeTrace.stop();
                return;
            }
            default: {
                NetUtilsKt.logCallerTrace();
                MujiApplication.config.reviewEnabled = false;
                MujiApplication.config.favoriteProductReview = false;
                MujiApplication.config.favoriteArticleReview = false;
                MujiApplication.config.completePurchaseReview = false;
                this.fragment.appReviewSettingsTrace.stop();
                return;
            }
        }
    }

    /**
     * Same handling as onError2: high load mode is treated as off in mode 0, and the review flags
     * are cleared otherwise.
     */
    @Override
    public void onFailure2(String message) {
        switch (this.mode) {
            case 0: {
                NetUtilsKt.logCallerTrace();
                MujiApplication.instance.isHighLoadMode = false;
                TopFragment topFragment = this.fragment;
                if (topFragment.getContext() != null) {
                    topFragment.newsListLoader = new NewsFeedRequest(topFragment.getContext());
                    topFragment.newsListLoader.listener = topFragment.newsListCallback;
                    topFragment.newsListTrace.start();
                    topFragment.newsListLoader.requestNextPage();
                } else {
                    TopFragment.handleLaunchIntent(topFragment);
                }
                topFragment.highLoadModeTrace.stop();
                return;
            }
            default: {
                NetUtilsKt.logCallerTrace();
                MujiApplication.config.reviewEnabled = false;
                MujiApplication.config.favoriteProductReview = false;
                MujiApplication.config.favoriteArticleReview = false;
                MujiApplication.config.completePurchaseReview = false;
                this.fragment.appReviewSettingsTrace.stop();
                return;
            }
        }
    }

    @Override
    public final void onSuccess(JSONObject json) {
        switch (this.mode) {
            case 0: {
                NetUtilsKt.logCallerTrace();
                MujiApplication mujiApplication = MujiApplication.instance;
                HighLoadMode highLoadMode = new HighLoadMode();
                try {
                    // A parse error is only logged, so the flag on the next line is still read
                    // from highLoadMode.
                    highLoadMode.updateFromJson(json);
                } catch (JSONException e) {
                    NetUtilsKt.logException(e);
                }
                mujiApplication.isHighLoadMode = highLoadMode.isHighLoadMode();
                boolean highLoad = MujiApplication.instance.isHighLoadMode;
                TopFragment topFragment = this.fragment;
                // Under high load the news feed is skipped and only the launch intent is handled.
                if (highLoad) {
                    TopFragment.handleLaunchIntent(topFragment);
                } else if (topFragment.getContext() != null) {
                    topFragment.newsListLoader = new NewsFeedRequest(topFragment.getContext());
                    topFragment.newsListLoader.listener = topFragment.newsListCallback;
                    topFragment.newsListTrace.start();
                    topFragment.newsListLoader.requestNextPage();
                } else {
                    TopFragment.handleLaunchIntent(topFragment);
                }
                topFragment.highLoadModeTrace.stop();
                return;
            }
            case 1: {
                NetUtilsKt.logCallerTrace();

                TopFragment topFragment = this.fragment;
                // Reduces the loaded news items to a list of id strings that are compared with the
                // stored read list.
                ArrayList<String> newsIdList = PassportUtils.filterNews(topFragment.newsListLoader.getItems());

                Context appContext = PassportUtils.getAppContext(topFragment.getContext());
                boolean showFooterBadge = false;
                if (appContext != null) {
                    showFooterBadge = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("showFooterBadge", false);
                }
                // When the badge flag is not yet set, one id missing from the read list is enough
                // to set it. For example, stored [a, b] and loaded [b, c] finds c, so the flag is
                // set and the list becomes [a, b, c].
                if (!showFooterBadge) {
                    ArrayList<String> storedIdList = AuthPrefs.getStringListPref(topFragment.getContext(), "footerReadIdList");
                    Iterator<String> it = newsIdList.iterator();
                    boolean hasUnreadId = false;
                    while (it.hasNext()) {
                        if (!storedIdList.contains(it.next())) {
                            hasUnreadId = true;
                            break;
                        }
                    }
                    if (hasUnreadId) {
                        AuthPrefs.setBooleanPref(topFragment.getContext(), "showFooterBadge", true);

                        // The loaded ids are recorded as read right after the flag is raised, so
                        // the next load compares against them while the flag stays set in
                        // preferences.
                        if (newsIdList.size() > 0) {
                            ArrayList<String> readIdList = AuthPrefs.getStringListPref(topFragment.getContext(), "footerReadIdList");

                            readIdList.toString();
                            NetUtilsKt.logCallerTrace();

                            newsIdList.toString();
                            NetUtilsKt.logCallerTrace();
                            // Keeps at most 50 read ids, dropping the oldest
                            for (String str : newsIdList) {
                                if (!readIdList.contains(str)) {
                                    // Trimming happens one id at a time: with 50 stored and two
                                    // new ids, index 0 is removed twice, leaving the newest 50 in
                                    // insertion order.
                                    if (readIdList.size() == 50) {
                                        readIdList.remove(0);
                                    }
                                    readIdList.add(str);
                                }
                            }

                            readIdList.toString();
                            NetUtilsKt.logCallerTrace();

                            Context context = topFragment.getContext();
                            // The list is saved as a JSON array string under footerReadIdList, the
                            // same key passed to getStringListPref.
                            JSONArray array = new JSONArray();
                            for (int i = 0; i < readIdList.size(); i++) {
                                array.put(readIdList.get(i));
                            }
                            Context appContext2 = PassportUtils.getAppContext(context);
                            if (appContext2 != null) {
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext2).edit();
                                editor.putString("footerReadIdList", JSONArrayInstrumentation.toString(array));
                                // commit writes synchronously, so the list is stored before the
                                // badge is redrawn below.
                                editor.commit();
                            }
                        }
                    } else {
                        storedIdList.toString();
                        NetUtilsKt.logCallerTrace();
                    }
                } else if (newsIdList.size() > 0) {
                    ArrayList<String> readIdList = AuthPrefs.getStringListPref(topFragment.getContext(), "footerReadIdList");

                    readIdList.toString();
                    NetUtilsKt.logCallerTrace();

                    newsIdList.toString();
                    NetUtilsKt.logCallerTrace();

                    // Keeps at most 50 read ids, dropping the oldest
                    for (String str : newsIdList) {
                        if (!readIdList.contains(str)) {
                            if (readIdList.size() == 50) {
                                readIdList.remove(0);
                            }
                            readIdList.add(str);
                        }
                    }

                    readIdList.toString();
                    NetUtilsKt.logCallerTrace();

                    Context context = topFragment.getContext();
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < readIdList.size(); i++) {
                        array.put(readIdList.get(i));
                    }
                    Context appContext2 = PassportUtils.getAppContext(context);
                    if (appContext2 != null) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext2).edit();
                        editor.putString("footerReadIdList", JSONArrayInstrumentation.toString(array));
                        editor.commit();
                    }
                }
                // The flag is read again after the updates above, so the badge shows a flag set
                // during this call.
                NavigationBarView navigationView = topFragment.bottomNavigation;
                if (navigationView != null) {
                    BadgeDrawable badge = navigationView.getOrCreateBadge(navigationView.getMenu().getItem(0).getItemId());
                    boolean showFooterBadge2 = false;
                    Context appContext3 = PassportUtils.getAppContext(topFragment.getContext());
                    if (appContext3 != null) {
                        showFooterBadge2 = PreferenceManager.getDefaultSharedPreferences(appContext3).getBoolean("showFooterBadge", false);
                    }
                    if (showFooterBadge2) {
                        badge.setVisible(true);
                        badge.setBackgroundColor(topFragment.getResources().getColor(R.color.price_sale_text_color));
                    } else {
                        badge.setVisible(false);
                    }
                }
                // Runs after the badge is drawn and on every branch of mode 1.
                topFragment.newsListTrace.stop();
                TopFragment.handleLaunchIntent(topFragment);
                break;
            }
            default: {
                NetUtilsKt.logCallerTrace();
                AppReviewSettings settings = new AppReviewSettings();
                // No exception handling here; the four review flags are copied from the parsed
                // settings one by one.
                settings.updateFromJson(json);
                MujiApplication.config.reviewEnabled = settings.isReviewEnabled();
                MujiApplication.config.favoriteProductReview = settings.isFavoriteProductReview();
                MujiApplication.config.favoriteArticleReview = settings.isFavoriteArticleReview();
                MujiApplication.config.completePurchaseReview = settings.isCompletePurchaseReview();

                this.fragment.appReviewSettingsTrace.stop();
                return;
            }
        }
    }

    @Override
    public final void onLoadFailed(PagedListLoader loader) {
        TopFragment topFragment = this.fragment;

        NetUtilsKt.logCallerTrace();
        try {
            NavigationBarView navigationView = topFragment.bottomNavigation;
            if (navigationView != null) {
                BadgeDrawable badge = navigationView.getOrCreateBadge(navigationView.getMenu().getItem(0).getItemId());
                boolean showFooterBadge = false;
                Context appContext = PassportUtils.getAppContext(topFragment.getContext());
                if (appContext != null) {
                    showFooterBadge = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("showFooterBadge", false);
                }
                if (showFooterBadge) {
                    badge.setVisible(true);
                    badge.setBackgroundColor(topFragment.getResources().getColor(R.color.price_sale_text_color));
                } else {
                    badge.setVisible(false);
                }
            }
        } catch (Exception e) {
            NetUtilsKt.logException(e);
        }
        topFragment.newsListTrace.stop();
        TopFragment.handleLaunchIntent(topFragment);
    }
}
