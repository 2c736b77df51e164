/*
 * Web view screen for timing a page load. The start URL and a start timestamp come from the
 * fragment arguments. The moment the screen starts is formatted to millisecond precision. loadData
 * hides the header views, shows a back button and updates the header. Page events go through a
 * FragmentWebViewClient bound to this fragment.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.os.Bundle;
import android.webkit.WebViewClient;

import app.quadavex.nav.FragmentWebViewClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.velnebex.passport.android.fragment.common.WebFragment;

/**
 * This class is a view controller for performance test web view
 */
public class PerformanceTestWebFragment extends WebFragment {
    /**
     * Formats with millisecond precision, in the device's default time zone and locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");

    public String startDateTime;
    public String startTimeText;
    public String pageStartTime;
    public String pageEndTime;

    @Override
    public final void loadData() {
        this.hideHeaderViews();
        this.showBackButton();
        this.updateHeader();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Expects arguments to be set; a fragment created without them fails here with a
        // NullPointerException.
        Bundle b = getArguments();
        startDateTime = b.getString("WEB_VIEW_TEST_START_DATETIME");
        Date date1 = new Date(System.currentTimeMillis());
        // Overwritten on every onStart, so after the screen returns to the foreground it holds the
        // latest start time.
        startTimeText = dateFormat.format(date1);
    }

    @Override
    public final String getStartUrl() {
        Bundle b = getArguments();
        // The URL comes from the same arguments bundle, so it must hold the WEB_VIEW_TEST_URL key.
        return b.getString("WEB_VIEW_TEST_URL");
    }

    @Override
    public final WebViewClient createWebViewClient () {
        return new FragmentWebViewClient(PerformanceTestWebFragment.this, 2);
    }
}
