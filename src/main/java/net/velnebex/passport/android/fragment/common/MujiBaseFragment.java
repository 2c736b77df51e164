package net.velnebex.passport.android.fragment.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequests;
import app.api.FinishListener;
import app.api.LoadListener;
import app.auth2.AuthPrefs;
import app.handler3.StatusListener;
import app.search.handlers.OnEventListener;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.NetworkAlertDialogFragment;
import net.velnebex.passport.android.view.activity.WebViewActivity;

import org.json.JSONObject;

/**
 * Base of the app's screens. It drives the header bar of the hosting activity (back, menu and
 * share buttons) and opens web pages for the screens.
 */
public class MujiBaseFragment extends Fragment implements StatusListener {

    /** Set when the search tab must reload its results the next time it is shown. */
    public static boolean needsSearchRefresh;

    public ApiRequests keywordSearchRequest;
    public LoadListener searchResultListener;
    /** Set by a screen whose next onResume must not load again. */
    public boolean skipLoadData;
    /** The header's search field, once setupSearchView has shown it. */
    public SearchView searchView;
    /** The suggestion list under the header's search field. */
    public RecyclerView suggestionRecyclerView;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Gives the window its own brightness back and lets the screen turn off again. */
    public final Runnable brightnessResetTask = () -> setScreenKeptBright(false);

    /** Sets up the header bar for the screen; screens override it. */
    public void loadData() {
    }

    /** A screen of the main screen sets up its header bar once its view is made. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof MainActivity) {
            loadData();
        }
    }

    /** Analytics page code of the screen (a string resource id), or null when it has none. */
    public Integer getPrimaryCode() {
        return null;
    }

    /** Analytics sub-page code of the screen (a string resource id), or null when it has none. */
    public Integer getSecondaryCode() {
        return null;
    }

    /** Hides the back, menu and share buttons of the header, its cart mark, delivery list and action buttons. */
    public void hideHeaderViews() {
        setHeaderButtonVisible(R.id.header_back_button, false);
        setHeaderButtonVisible(R.id.header_menu_button, false);
        setHeaderButtonVisible(R.id.header_share_button, false);
        setHeaderButtonVisible(R.id.header_badge_layout, false);
        setHeaderButtonVisible(R.id.header_delivery_button, false);
        setHeaderButtonVisible(R.id.header_action_button, false);
    }

    /** Sets the title shown in the header bar. */
    public void setHeaderTitle(String title) {
        FragmentActivity activity = getActivity();
        android.widget.TextView titleView = activity == null ? null : activity.findViewById(R.id.header_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** Shows the header's back button; a tap acts as the back key. */
    public void showBackButton() {
        View back = setHeaderButtonVisible(R.id.header_back_button, true);
        if (back != null) {
            back.setOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    /** Shows the header's menu button, which opens the side menu of the main screen. */
    public void showMenuButton() {
        View menu = setHeaderButtonVisible(R.id.header_menu_button, true);
        if (menu != null) {
            menu.setOnClickListener(v -> {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).openSideMenu();
                }
            });
        }
    }

    /**
     * Opens the page in the app's web screen, with the title and URL its share button uses. The page's answer (its
     * links to the favorites or the net store tab) reaches the main screen's onActivityResult.
     */
    public void navigateToItem(String url, String title, String shareUrl) {
        if (getContext() != null) {
            Intent intent = WebViewActivity.createWebViewIntent(getContext(), url, title, shareUrl);
            startActivityForResult(intent, 0);
        }
    }

    /** Barcode screens: full brightness, and the screen stays on while they are shown. */
    public void keepScreenOn() {
        setScreenKeptBright(true);
    }

    private void setScreenKeptBright(boolean bright) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = bright ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(params);
        if (bright) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Shows the next screen in place of this one (back returns here); the side menu stays shut meanwhile. */
    public void replaceWithDrawerLocked(Fragment fragment) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).lockSideMenu(true);
        }
        replaceFragmentWithTag(fragment, null);
    }

    /** Shows the next screen in place of this one, under the given back-stack name. */
    public void replaceFragmentWithTag(Fragment fragment, String tag) {
        getParentFragmentManager().beginTransaction()
                .replace(getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Lays the next screen over this one (back returns here). */
    public void addFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .add(getId(), fragment)
                .addToBackStack(null)
                .commit();
    }

    /** Opens the fragment class in a ModalActivity. */
    public void startModal(Class<?> fragmentClass) {
        startModalWithArgs(new Bundle(), fragmentClass);
    }

    /** Opens the fragment class in a ModalActivity, with the arguments as its extras. */
    public void startModalWithArgs(Bundle args, Class<?> fragmentClass) {
        Intent intent = new Intent(getContext(), ModalActivity.class);
        intent.putExtras(args);
        intent.putExtra("fragmentClass", fragmentClass);
        startActivity(intent);
    }

    /**
     * Opens the fragment's class in a ModalActivity with the arguments as its extras; the target
     * gets the result under the request code.
     */
    public void showModalFragment(Fragment fragment, Bundle args, Fragment target, int requestCode) {
        Intent intent = new Intent(getContext(), ModalActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        intent.putExtra("fragmentClass", fragment.getClass());
        target.startActivityForResult(intent, requestCode);
    }

    /** The header's search field, shown as a search icon until tapped. */
    public void showSearchIcon() {
        SearchView view = setupSearchView();
        if (view != null) {
            view.setIconified(true);
        }
    }

    public void showAlert(String message) {
        AlertDialogFragment.newInstance(message).showDialog(getFragmentManager());
    }

    public void showAlertWithTitle(String title, String message) {
        AlertDialogFragment.newInstance(title, message).showDialog(getFragmentManager());
    }

    /** The network error dialog; its button hands the URL back to this screen to retry. */
    public void showNetworkAlert(String url) {
        Bundle values = new Bundle();
        values.putString("url", url);
        Bundle args = new Bundle();
        args.putBundle("values", values);
        NetworkAlertDialogFragment dialog = new NetworkAlertDialogFragment();
        dialog.setArguments(args);
        dialog.setTargetFragment(this, 0);
        dialog.showDialog(getFragmentManager());
    }

    /** The hosting activity's loading indicator. */
    public void setProgressVisible(boolean visible) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setLoadingVisible(visible);
        } else if (getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).setLoadingVisible(visible);
        }
    }

    /** Shows the header bar again, e.g. after a screen that hid it. */
    public void updateHeader() {
        FragmentActivity activity = getActivity();
        View header = activity == null ? null : activity.findViewById(R.id.header_layout);
        if (header != null) {
            header.setVisibility(View.VISIBLE);
        }
    }

    /** Web page header: back button and title. */
    public void showBasicHeader() {
        hideHeaderViews();
        showBackButton();
        updateHeader();
    }

    /** Product page header: back, menu and share. */
    public void showFullHeader(String title, String url) {
        showBasicHeader();
        showMenuButton();
        showShareButton(title, url);
    }

    /** Page header with back and share. */
    public void showShareHeader(String title, String url) {
        showBasicHeader();
        showShareButton(title, url);
    }

    /** Shows the header's share button, which shares the title and the URL. */
    public void showShareButton(String title, String url) {
        View share = setHeaderButtonVisible(R.id.header_share_button, true);
        if (share != null) {
            share.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                intent.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(Intent.createChooser(intent, title));
            });
        }
    }

    /** Clears the title a web page put in the header. */
    public void resetHeader() {
        setHeaderTitle("");
    }

    /** A tap on the header runs the action (search screens: leave the search field). */
    public void showHeaderWithAction(OnEventListener listener) {
        updateHeader();
        View header = getActivity() == null ? null : getActivity().findViewById(R.id.header_layout);
        if (header != null) {
            header.setOnClickListener(v -> listener.onEvent());
        }
    }

    /** Shows the cart mark of the header with the number of items in the cart, and the delivery list button. */
    public void showBadgeLayout() {
        setHeaderButtonVisible(R.id.header_delivery_button, true);
        View badge = setHeaderButtonVisible(R.id.header_badge_layout, true);
        if (badge instanceof TextView) {
            ((TextView) badge).setText(String.valueOf(MujiApplication.cartItemCount));
        }
    }

    /** Shows the header's search field and returns it. */
    public SearchView setupSearchView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        SearchView view = activity.findViewById(R.id.menu_screen_searchView);
        suggestionRecyclerView = activity.findViewById(R.id.search_suggestion_list);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /** With the keyboard up, the suggestions of the focused search field are shown. */
    public void adjustForKeyboard(View rootView) {
        if (rootView != null && searchView != null && searchView.hasFocus() && suggestionRecyclerView != null) {
            suggestionRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /** True while the screen is the one shown, so it may put the search bar back. */
    public boolean canShowSearchBar() {
        return isAdded() && isVisible();
    }

    /** Search screens drop their query; others have none. */
    public void clearSearch() {
    }

    @Override
    public void onStatus(int status) {
    }

    /** A result handed on by a screen this one opened. */
    public void onResultReceived(int requestCode, Intent data) {
        onActivityResult(requestCode, Activity.RESULT_OK, data);
    }

    /** Drops the web pages' cookies (the web login). */
    public void clearCookies() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /** Fetches the account from the server, then tells the listener (the restores' next step), whatever came back. */
    public void loadAccount(FinishListener listener) {
        new ApiRequests(getActivity()).getAccountInfo(new LoadListener() {
            public void onSuccess(JSONObject response) { listener.onFinish(); }
            public void onError2(int code) { listener.onFinish(); }
            public void onFailure2(String message) { listener.onFinish(); }
        }, false);
    }

    /** While a version update is forced, the app's account features stay closed. */
    public boolean isSessionExpired() {
        return MujiApplication.instance.forceVersionUp;
    }

    /** Landing on the store's login page means the web login is gone: the next page view logs in again. */
    public void handleSessionError(Context context, String url) {
        if (context != null && url != null && url.startsWith(context.getString(R.string.url_web_login))) {
            AuthPrefs.removePref(context, "auto_login_last_date");
        }
    }

    private View setHeaderButtonVisible(int id, boolean visible) {
        FragmentActivity activity = getActivity();
        View view = activity == null ? null : activity.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return view;
    }
}
