/*
 * Tests checking in at a shop from the shop search modal, and the stamp book that records
 * check-ins. setUp signs a member in through the backend and keeps that account's JSON. The app's
 * calls change this JSON, so the tests read check-ins straight from it and can also seed it.
 * openNearGinza launches ShopSearchFragment in ModalActivity and passes a location fix directly to
 * its location helper, just as the location service would. row forces a measure and layout of the
 * shop list so that a row's view exists before it is clicked.
 */
package net.velnebex.passport.android.view.fragment.shopSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationResult;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** Check-in at a shop from the shop search modal's list of shops near the member, and the stamp book. */
@RunWith(AppTestRunner.class)
public class CheckInTest {

    private AppDriver driver;
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        // The returned object is the account the backend serves, so check-ins written through the
        // app appear in it and entries put here are seen by the app.
        account = Member.signIn(driver.backend);
    }

    /** Opens the shop search and hands it a location fix near Ginza, as the location service would. */
    private Activity openNearGinza() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", ShopSearchFragment.class);
        Activity top = driver.run(intent, Duration.ofSeconds(3));
        // The modal container hosts a fragment whose child container holds the shop search screen.
        Fragment host = ((FragmentActivity) top).getSupportFragmentManager().findFragmentById(R.id.modal_container);
        ShopSearchFragment screen = (ShopSearchFragment) host.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        Location here = new Location("fused");
        here.setLatitude(35.6716);
        here.setLongitude(139.7652);
        // A single fix wrapped in a LocationResult is handed to the helper's callback directly.
        screen.locationHelper.onLocationResult(LocationResult.create(Collections.singletonList(here)));
        driver.follow(Duration.ofSeconds(2));
        return top;
    }

    private static View row(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.shop_list);
        // An exact 1080 by 4000 size is measured and laid out so the rows are bound; without a
        // layout pass, findViewHolderForAdapterPosition returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void checkInAtAShopFillsTheStampBook() throws Exception {
        Activity top = openNearGinza();
        TextView button = row(top, 0).findViewById(R.id.shop_button);
        assertEquals("Check in", button.getText().toString());
        button.performClick();
        driver.follow(Duration.ofSeconds(2));

        // Row 0, the nearest shop, has code 045001, and one stored check-in shows the request was
        // recorded in the account.
        assertEquals("045001", driver.backend.last("/app/api/mpl/v4/checkin").param("shop_cd"));
        assertEquals(1, account.getJSONArray("checkins").length());
        // After a successful check-in the same button is disabled and relabelled, so it cannot be
        // pressed twice.
        assertFalse(button.isEnabled());
        assertEquals("Checked in", button.getText().toString());

        top.findViewById(R.id.login_text_view).performClick();
        Activity book = driver.follow(Duration.ofSeconds(3));
        // The texts are joined with a bar so that the failure message shows everything on the
        // stamp book screen.
        String texts = String.join("|", AppDriver.texts(book.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("Store Ginza"));
    }

    @Test
    public void secondCheckInTheSameDayIsRefused() throws Exception {
        // The time is formatted in the pattern the check-in records use, so the seeded entry
        // counts as today's.
        String today = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(new Date());
        account.put("checkins", new JSONArray().put(new JSONObject().put("shop_cd", "045001").put("checkin_datetime", today)));
        Activity top = openNearGinza();
        row(top, 0).findViewById(R.id.shop_button).performClick();
        driver.follow(Duration.ofSeconds(2));
        // Still one check-in: the second attempt at the same shop on the same day was not stored.
        assertEquals(1, account.getJSONArray("checkins").length());
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(top.getString(R.string.alert_add_stamp_error), shadowOf(alert).getMessage().toString());
    }
}
