/*
 * Handles load callbacks and pull-to-refresh for StampBookFragment, with mode choosing the task: 0
 * is the first check-in page, 1 a later check-in page, and any other value the prefecture list. On
 * success, modes 0 and 2 and up read the loader's items and rebuild the lists, while mode 1
 * reports only the newly inserted rows. onFinish and onLoadFailed behave alike. They hide a
 * ModalActivity's loading view, show the empty view and alert an error, except that mode 1 only
 * alerts.
 */
package shopsearch.listeners;

import java.util.ArrayList;
import java.util.List;

import app.api.ItemListener;
import app.api.PagedListLoader;
import app.concurrent.NetUtilsKt;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.CheckinHistory;
import net.velnebex.passport.android.view.fragment.shopSearch.StampBookFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class StampBookListener implements ItemListener, SwipeRefreshLayout.OnRefreshListener {

    public final int mode;

    public final StampBookFragment fragment;

    public StampBookListener(StampBookFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Every mode does the same as in onLoadFailed; only the moment loadingCheckIn is cleared
     * differs, with the same result.
     */
    @Override
    public void onFinish() {
        if (this.mode == 0) {
            NetUtilsKt.logCallerTrace();
            StampBookFragment f = this.fragment;
            f.loadingCheckIn = false;

            if (f.getActivity() != null && f.getActivity() instanceof ModalActivity) {
                ModalActivity a = (ModalActivity) f.getActivity();
                a.setLoadingVisible(false);
            }

            StampBookFragment.showEmptyView(f);
            f.showAlert(f.getString(R.string.error_processRequest));
        } else if (this.mode != 1) {
            NetUtilsKt.logCallerTrace();
            StampBookFragment f = this.fragment;
            if (f.getActivity() != null && f.getActivity() instanceof ModalActivity) {
                ModalActivity a = (ModalActivity) f.getActivity();
                a.setLoadingVisible(false);
            }

            f.loadingPrefectures = false;
            StampBookFragment.showEmptyView(f);
            f.showAlert(f.getString(R.string.error_processRequest));
        } else {
            NetUtilsKt.logCallerTrace();
            this.fragment.showAlert(this.fragment.getString(R.string.error_processRequest));
        }
    }

    /**
     * A pull to refresh only stops the spinner; nothing is reloaded here.
     */
    @Override
    public void onRefresh() {
        this.fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (this.mode == 0) {
            NetUtilsKt.logCallerTrace();
            StampBookFragment f = this.fragment;
            if (f.getActivity() != null && f.getActivity() instanceof ModalActivity) {
                ModalActivity a = (ModalActivity) f.getActivity();
                a.setLoadingVisible(false);
            }

            // loadedPage stays 0 when the response has no count. A count that is not an int logs
            // the exception, shows the empty view and returns before any list changes.
            f.loadedPage = 0;
            if (response.has("count")) {
                try {
                    f.loadedPage = response.getInt("count");
                } catch (JSONException e) {
                    NetUtilsKt.logException(e);
                    StampBookFragment.showEmptyView(f);
                    return;
                }
            }

            f.loadingCheckIn = true;
            f.updateCountLabel(f.loadedPage, true);
            // From here on, the check-in loader's listener is the fragment's
            // loadPrefectureListener, so its later callbacks go there.
            f.checkInLoader.listener = f.loadPrefectureListener;
            f.checkInShops = f.checkInLoader.getItems();
            // dividerHeight keeps the item count so far, which mode 1 uses as the insert position
            // for the next page.
            f.dividerHeight = f.checkInShops.size();

            StampBookFragment.refreshLists(f);
            StampBookFragment.updateTabVisibility(f);

        } else if (this.mode == 1) {
            NetUtilsKt.logCallerTrace();
            StampBookFragment f = this.fragment;
            f.checkInShops = f.checkInLoader.getItems();
            // getItems holds every loaded page, so the new rows follow the old count. For example,
            // 20 items and a page of 10 give a notification of 10 items at 20 and a new count of 30.
            f.checkInAdapter.notifyItemRangeInserted(f.dividerHeight, f.checkInShops.size() - f.dividerHeight);
            f.dividerHeight = f.checkInShops.size();

        } else {
            NetUtilsKt.logCallerTrace();
            StampBookFragment f = this.fragment;
            if (f.getActivity() != null && f.getActivity() instanceof ModalActivity) {
                ModalActivity a = (ModalActivity) f.getActivity();
                a.setLoadingVisible(false);
            }

            f.loadingPrefectures = true;
            // Items are split by code length, three-letter codes first and then two-letter codes;
            // codes of any other length are dropped.
            List<CheckinHistory> days = f.prefectureLoader.getItems();

            List<CheckinHistory> twoLetterCodes = new ArrayList<>();
            List<CheckinHistory> threeLetterCodes = new ArrayList<>();

            for (CheckinHistory d : days) {
                if (d.getCountryPrefCd().length() == 3) {
                    threeLetterCodes.add(d);
                } else if (d.getCountryPrefCd().length() == 2) {
                    twoLetterCodes.add(d);
                }
            }

            for (CheckinHistory d : threeLetterCodes) {
                // prefectures is not cleared here, so each success appends to what it already
                // holds.
                f.prefectures.add(d);
            }

            // For example, on an empty list, 5 three-letter items give mo 1, one empty entry is
            // added, and dividerWidth becomes 6.
            int mo = threeLetterCodes.size() % 2;
            if (mo == 1) { // pad the three-letter group to an even count with an empty entry
                CheckinHistory d = new CheckinHistory();
                f.prefectures.add(d);
            }

            // dividerWidth marks the index where the two-letter group starts in prefectures.
            f.dividerWidth = f.prefectures.size();

            for (CheckinHistory d : twoLetterCodes) {
                f.prefectures.add(d);
            }
            StampBookFragment.refreshLists(f);
            StampBookFragment.updateTabVisibility(f);
        }
    }

    /**
     * Same handling as onFinish for each mode; the failed loader argument is not read.
     */
    @Override

    public void onLoadFailed(PagedListLoader result) {
        if (this.mode == 0) {
            NetUtilsKt.logCallerTrace();
            StampBookFragment f = this.fragment;
            if (f.getActivity() != null && f.getActivity() instanceof ModalActivity) {
                ModalActivity a = (ModalActivity) f.getActivity();
                a.setLoadingVisible(false);
            }

            f.loadingCheckIn = false;
            StampBookFragment.showEmptyView(f);
            f.showAlert(f.getString(R.string.error_processRequest));
        } else if (mode != 1) {
            NetUtilsKt.logCallerTrace();
            StampBookFragment f = this.fragment;
            if (f.getActivity() != null && f.getActivity() instanceof ModalActivity) {
                ModalActivity a = (ModalActivity) f.getActivity();
                a.setLoadingVisible(false);
            }

            f.loadingPrefectures = false;
            StampBookFragment.showEmptyView(f);
            f.showAlert(f.getString(R.string.error_processRequest));
        } else {
            NetUtilsKt.logCallerTrace();
            this.fragment.showAlert(this.fragment.getString(R.string.error_processRequest));
        }

    }
}
