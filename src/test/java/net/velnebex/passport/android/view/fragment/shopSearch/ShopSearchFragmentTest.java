/*
 * Tests the shop search modal: the list of followed shops, and the shop list with its follow
 * toggles. setUp signs a member in and seeds one followed shop, 045001, in the account JSON the
 * backend reads and writes. open launches the modal and polls until both lists have been filled
 * from the backend. row repeats layout passes until the requested row has a view, and toggle takes
 * the follow switch from a row of the check-in list. The tests check the recorded backend
 * requests, the account's favoriteStores array, the toggles' state and any alert shown.
 */
package net.velnebex.passport.android.view.fragment.shopSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The shop search modal (side menu "search shop"): followed shops, the shop list with follow toggles. */
@RunWith(AppTestRunner.class)
public class ShopSearchFragmentTest {

    private AppDriver driver;
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        account = Member.signIn(driver.backend);
        // With one shop followed, the toggle in row 0 starts on and the one in row 1 starts off.
        account.put("favoriteStores", new JSONArray().put("045001"));
    }

    private Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", ShopSearchFragment.class);
        Activity top = driver.run(intent, Duration.ofSeconds(3));
        // the followed shops and the shops around come from the backend
        AppDriver.until(() -> {
            RecyclerView favorites = top.findViewById(R.id.favorite_list);
            RecyclerView shops = top.findViewById(R.id.checkin_list);
            return favorites.getAdapter() != null && favorites.getAdapter().getItemCount() > 0
                    && shops.getAdapter() != null && shops.getAdapter().getItemCount() > 1;
        }, Duration.ofSeconds(20));
        return top;
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        // a list the app has just refilled shows its rows after the next layout
        AppDriver.until(() -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 1080, 4000);
            return recycler.findViewHolderForAdapterPosition(position) != null;
        }, Duration.ofSeconds(10));
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static CompoundButton toggle(Activity activity, int position) {
        return row(activity, R.id.checkin_list, position).findViewById(R.id.shop_follow_toggle);
    }

    @Test
    public void followAndUnfollowShops() throws Exception {
        Activity top = open();
        assertTrue(driver.backend.last("/app/api/mpl/v4/getFavoriteStoreList") != null);
        RecyclerView favorites = top.findViewById(R.id.favorite_list);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertTrue(toggle(top, 0).isChecked());
        assertFalse(toggle(top, 1).isChecked());

        toggle(top, 1).performClick();
        driver.follow(Duration.ofSeconds(2));
        assertEquals("045002", driver.backend.last("/app/api/mpl/v4/addFavoriteStore").param("shop_cd"));
        // The new shop is appended after the one already followed.
        assertEquals("[\"045001\",\"045002\"]", account.getJSONArray("favoriteStores").toString());
        // Once a shop has been followed, the modal holds result code 210.
        assertEquals(210, shadowOf(top).getResultCode());

        toggle(top, 0).performClick();
        driver.follow(Duration.ofSeconds(2));
        // Unfollowing goes through deleteFavoriteStoreList, which takes the shop code in the
        // shop_list parameter, and the shop disappears from the array.
        assertEquals("045001", driver.backend.last("/app/api/mpl/v4/deleteFavoriteStoreList").param("shop_list"));
        assertEquals("[\"045002\"]", account.getJSONArray("favoriteStores").toString());
    }

    @Test
    public void aFollowedShopOpensItsPage() throws Exception {
        Activity top = open();
        // Tapping the image of a followed shop opens a WebViewActivity, whose URL is checked from
        // its intent extras.
        row(top, R.id.favorite_list, 0).findViewById(R.id.mcvMainShopImage).performClick();
        Activity page = driver.follow(Duration.ofSeconds(3));
        assertTrue(page instanceof WebViewActivity);
        assertEquals("http://127.0.0.1:18080/app/web/app", page.getIntent().getExtras().getString("web_view_url"));
    }

    @Test
    public void refusedFollowTurnsTheToggleBackOff() throws Exception {
        Activity top = open();
        // Removed after the screen has loaded, so the backend no longer knows the shop shown in
        // row 1, and following it fails.
        driver.backend.state.getJSONObject("account").getJSONArray("shops").remove(1);
        CompoundButton toggle = toggle(top, 1);
        toggle.performClick();
        driver.follow(Duration.ofSeconds(2));
        // The toggle goes back to off and the account is unchanged, so the screen does not keep a
        // follow that was refused.
        assertFalse(toggle.isChecked());
        assertEquals("[\"045001\"]", account.getJSONArray("favoriteStores").toString());
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(top.getString(R.string.shop_favorite_error), shadowOf(alert).getMessage().toString());
    }

    /** The followed shops fail to load (nothing cached), then the check-ins come: the check-ins still show. */
    @Test
    public void checkInsShowAfterTheFollowedShopsFailed() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // The first favourites request gets a 500 with an empty body; every later one gets an
        // empty list with result code 0.
        driver.backend.route("/app/api/mpl/v4/getFavoriteStoreList", request -> asked.getAndIncrement() == 0
                ? Backend.Response.status(500, new JSONObject())
                : Backend.Response.json(new JSONObject().put("resultCode", 0).put("shops", new JSONArray()).put("count", 0)));
        Activity top = driver.run(new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", ShopSearchFragment.class), Duration.ofSeconds(3));
        RecyclerView checkins = top.findViewById(R.id.checkin_list);
        assertTrue(AppDriver.until(() -> checkins.getAdapter() != null && checkins.getAdapter().getItemCount() > 1, Duration.ofSeconds(20)));
        // Exactly two favourites requests were made: the failed first one and one more.
        assertEquals(2, asked.get());
    }
}
