/*
 * Walks onboarding from its first page to the store page and checks which shops it lists and
 * follows. The helper taps through two pages, waiting after each. One test ticks a shop, runs the
 * follow service by hand and checks the request and the stored favourite. The other adds shops to
 * the backend and checks that the list stops at three and that the nearby list is skipped.
 */
package net.velnebex.passport.android.view.fragment.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.OnBoardingActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.service.IntroFollowStoreService;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Onboarding's store page: the member picks shops to follow; the follow service sends one request per shop. */
@RunWith(AppTestRunner.class)
public class IntroStoreFollowFragmentTest {

    /**
     * Starts OnBoardingActivity, taps past the mile explanation and the point registration page,
     * and returns the activity that shows the store list.
     */
    private static Activity openStorePage(AppDriver driver) throws Exception {
        Activity top = driver.run(AppDriver.intentFor(OnBoardingActivity.class.getName()), Duration.ofSeconds(1));
        top.findViewById(R.id.intro_btn_next_to_mile_explain).performClick();
        top = driver.follow(Duration.ofSeconds(1));
        top.findViewById(R.id.intro_btn_point_auth_register).performClick();
        return driver.follow(Duration.ofSeconds(3));
    }

    @Test
    public void followsTheCheckedShop() throws Exception {
        AppDriver driver = new AppDriver();
        JSONObject account = Member.signIn(driver.backend);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity top = openStorePage(driver);
        RecyclerView list = top.findViewById(R.id.rv_fl_store);
        // With the member's default shops the list holds two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.standardList_toggleButton).performClick();
        top.findViewById(R.id.next_intro_button).performClick();

        // Under Robolectric a started service does not run by itself; the test takes its intent
        // and calls onHandleIntent so the follow request is sent.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(IntroFollowStoreService.class, service).create().get().onHandleIntent(service);
        driver.follow(Duration.ofSeconds(2));
        assertEquals("045001", driver.backend.last("/app/api/mpl/v4/addFavoriteStore").param("shop_cd"));
        // The first row's shop code is sent as shop_cd and stored as the member's one favourite.
        assertEquals("[\"045001\"]", account.getJSONArray("favoriteStores").toString());
    }

    @Test
    public void threeOrMoreShopsShowOnlyTheFirstThreeAndNoNearbyList() throws Exception {
        AppDriver driver = new AppDriver();
        Member.signIn(driver.backend);
        JSONArray shops = driver.backend.state.getJSONObject("account").getJSONArray("shops");
        // Copies the first shop twice with new codes and names, making four shops in all.
        shops.put(new JSONObject(shops.getJSONObject(0).toString()).put("shop_cd", "045003").put("shop_name", "Store Kyoto"));
        shops.put(new JSONObject(shops.getJSONObject(0).toString()).put("shop_cd", "045004").put("shop_name", "Store Osaka"));
        Activity top = openStorePage(driver);

        // Four shops give three rows, the nearby section is hidden and no nearest-store request is
        // made.
        assertEquals(3, ((RecyclerView) top.findViewById(R.id.rv_fl_store)).getAdapter().getItemCount());
        assertEquals(View.GONE, top.findViewById(R.id.ll_nearly_store_start).getVisibility());
        assertNull(driver.backend.last("/app/api/mpl/v4/getNearestStoreList"));
    }
}
