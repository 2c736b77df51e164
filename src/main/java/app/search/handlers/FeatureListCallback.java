/*
 * Handles the outcome of the feature-list load for a FeatureListFragment and passes item
 * navigation on to it. On success, the JSON response is parsed into SpecialFeatureList objects for
 * the seasonal and feature lists. On either error callback, the lists already held by the
 * fragment's pendingRequest are shown instead and an alert dialog is raised. Every outcome stops
 * the fragment's apiTrace and then calls onLoadingComplete, so loading ends whichever callback
 * fires.
 */
package app.search.handlers;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.model.search.SpecialFeatureList;
import net.velnebex.passport.android.view.fragment.search.FeatureListFragment;

import org.json.JSONObject;

import app.api.LoadListener;
import app.barcode.ItemNavigationCallback;
import app.concurrent.NetUtilsKt;

public final class FeatureListCallback
    implements LoadListener, ItemNavigationCallback {

    public final FeatureListFragment fragment;

    public FeatureListCallback(FeatureListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValues(String result, String value, String value2) {
        // All three values pass through unchanged; the fragment decides where to navigate.
        fragment.navigateToItem(result, value, value2);
    }

    @Override
    public void onError2(int status) {
      NetUtilsKt.logCallerTrace();
      FeatureListFragment d = fragment;
      {
        // Falls back to the list held by pendingRequest so the screen still shows content when the
        // request fails.
        FeatureListFragment.showSeasonalList(d, d.pendingRequest.getSpecialFeatureList());
        FeatureListFragment.showFeatureList(d, d.pendingRequest.getSpecialFeatureList());
        AlertDialogFragment.create(d, 1000, d.getString(R.string.feature_list_alert_title), "", d.getString(R.string.co_synchronized_detail_dialog_button_close_title), false).showFragment(d.getFragmentManager());
        d.apiTrace.stop();
      }
      // Runs last on every path, after the trace has been stopped.
      FeatureListFragment.onLoadingComplete(d);
    }

    @Override
    public void onSuccess(JSONObject responseObject) {
      NetUtilsKt.logCallerTrace();
      {
        // Each display gets its own SpecialFeatureList parsed from the same response object.
        SpecialFeatureList list = new SpecialFeatureList(responseObject);
        FeatureListFragment.showSeasonalList(fragment, list);
        FeatureListFragment.showFeatureList(fragment, new SpecialFeatureList(responseObject));
        fragment.apiTrace.stop();
      }
      FeatureListFragment.onLoadingComplete(fragment);
    }

    @Override
    public void onFailure2(String errorMessage) {
      // Runs the same steps as onError2; only the callback that triggers them differs.
      NetUtilsKt.logCallerTrace();
      FeatureListFragment d = fragment;
      {
        FeatureListFragment.showSeasonalList(d, d.pendingRequest.getSpecialFeatureList());
        FeatureListFragment.showFeatureList(d, d.pendingRequest.getSpecialFeatureList());
        AlertDialogFragment.create(d, 1000, d.getString(R.string.feature_list_alert_title), "", d.getString(R.string.co_synchronized_detail_dialog_button_close_title), false).showFragment(d.getFragmentManager());
        d.apiTrace.stop();
      }
      FeatureListFragment.onLoadingComplete(d);
    }
}
