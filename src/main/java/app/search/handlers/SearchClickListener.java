/*
 * Handles clicks on the search screen, with behaviour fixed by the type given at construction.
 * Type 0 records a code-scanning button press and opens the barcode scanner; any other type either
 * takes focus away from the search field or acts as a back press.
 */
package app.search.handlers;

import android.view.View;

import app.handler3.AdobeAnalyticsTracker;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * 0 selects the scanner branch; every other value falls to the default branch.
     */
    public final int type;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each branch first checks that the fragment is attached, through getContext for type 0
        // and getActivity otherwise.
        switch (type) {
            case 0:
                if (fragment.getContext() != null) {
                    ContextData contextData = new ContextData();
                    contextData.setVariable19(fragment.getString(R.string.mujicomJpContextDataVariable19ButtonNameTypeCodeScanningButton));
                    AdobeAnalyticsTracker.create(fragment.getContext())
                            .trackAction(fragment.getString(R.string.mujicomJpContextDataAction), contextData);
                    fragment.searchView3.clearFocus();
                    fragment.openBarcodeScanner();
                }
                break;
            default:
                if (fragment.getActivity() != null) {
                    // While the input is focused a tap only clears focus; the back press happens
                    // only when it is not focused.
                    if (fragment.searchInput.isFocused()) {
                        fragment.searchView3.clearFocus();
                    } else {
                        fragment.getActivity().onBackPressed();
                    }
                }
                break;
        }
    }
}
