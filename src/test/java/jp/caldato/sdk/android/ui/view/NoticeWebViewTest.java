/*
 * Puts a contents URL on the second notice in the backend's state, then starts the home. It taps
 * the first row of the home's notice list and checks that a WebViewActivity opened, showing the
 * notice's subject as text and having loaded that URL.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeNotificationListItemBinding;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.SplashActivity;
import jp.caldato.sdk.android.ui.WebViewActivity;

/** A home notice that names a contents page opens it in the SDK's web view, under the notice's title. */
@RunWith(AppTestRunner.class)
public class NoticeWebViewTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void aNoticeWithAPageOpensItInTheWebView() throws Exception {
        // The page is served by the local backend on Backend.PORT.
        String page = "http://127.0.0.1:" + Backend.PORT + "/notices/2.html";
        JSONObject notice = session.driver.backend.state.getJSONObject("sdk").getJSONArray("notices").getJSONObject(1);
        // The state is edited before the home activity starts, so the notices it fetches carry the
        // URL.
        notice.put("noticeContentsUrl", page);
        Activity home = session.driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(),
                new HomeArgs(false, false, false)), Duration.ofSeconds(6));
        CaldaToIncludeHomeNotificationListItemBinding row = DataBindingUtil.getBinding(HomeScreenTest.homeBinding(home).homeNotificationList.getChildAt(0));
        // openFromHome taps the row, and the activity it returns is expected to be the web view.
        Activity web = HomeScreenTest.openFromHome(session.driver, home, row.homeNotificationListItemView);
        assertTrue(AppDriver.describe(web), web instanceof WebViewActivity);
        assertTrue(AppDriver.describe(web), AppDriver.texts(web.getWindow().getDecorView()).contains(notice.getString("noticeSubject")));
        // The shadow records the last URL passed to the WebView, so the check needs no rendered
        // page.
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
