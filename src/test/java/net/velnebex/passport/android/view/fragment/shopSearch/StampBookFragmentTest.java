/*
 * Tests the stamp book screen. setUp signs a member in and seeds three check-ins: two Tokyo shops
 * that share the code TO, and one shop under USA. open launches StampBookFragment in
 * ModalActivity. One test reads the shop count text and the list of checked-in shops; the other
 * switches to the place tab and reads the fragment's prefectures list directly.
 */
package net.velnebex.passport.android.view.fragment.shopSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.CheckinHistory;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The stamp book: the member's check-ins and the prefectures / countries checked in at. */
@RunWith(AppTestRunner.class)
public class StampBookFragmentTest {

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        JSONObject account = Member.signIn(driver.backend);
        account.put("checkins", new JSONArray()
                .put(checkin("045001", "Store Ginza", "20240501100000", "TO", "Tokyo"))
                .put(checkin("045002", "Store Yurakucho", "20240502100000", "TO", "Tokyo"))
                .put(checkin("901001", "Store New York", "20240503100000", "USA", "USA")));
    }

    /**
     * Builds one check-in record in the backend's field names; every record gets stamp_id 1.
     */
    private static JSONObject checkin(String shop, String name, String time, String code, String place) throws Exception {
        return new JSONObject().put("shop_cd", shop).put("shop_name", name).put("checkin_datetime", time)
                .put("stamp_id", 1).put("country_pref_cd", code).put("country_pref_name", place);
    }

    private Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", StampBookFragment.class);
        return driver.run(intent, Duration.ofSeconds(3));
    }

    @Test
    public void showsTheMembersCheckIns() throws Exception {
        Activity top = open();
        assertTrue(driver.backend.last("/app/api/mpl/v4/getCheckinHistory") != null);
        // Three seeded check-ins at three different shops give "3 shops".
        assertEquals("3 shops", ((TextView) top.findViewById(R.id.text_shop_checkin_count)).getText().toString());
        RecyclerView list = top.findViewById(R.id.checked_in_shop_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // The texts are joined with a bar so that the failure message shows everything on the
        // screen.
        String texts = String.join("|", AppDriver.texts(top.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("Store New York"));
    }

    @Test
    public void countriesComeBeforePrefecturesInEvenRows() throws Exception {
        Activity top = open();
        // Switching tabs requests the attendance history, which the next check confirms.
        top.findViewById(R.id.text_prefecture_tab).performClick();
        driver.follow(Duration.ofSeconds(2));
        assertTrue(driver.backend.last("/app/api/mpl/v4/getAttendanceHistory") != null);
        // The stamp book is the child fragment in the modal's fragment container, found by ID.
        StampBookFragment book = (StampBookFragment) ((androidx.fragment.app.FragmentActivity) top).getSupportFragmentManager()
                .findFragmentById(R.id.modal_container).getChildFragmentManager().findFragmentById(R.id.fragment_container);
        List<CheckinHistory> rows = book.prefectures;
        // The country code comes first, then a row with a null code, then TO; the two Tokyo
        // check-ins share that single TO row.
        assertEquals(3, rows.size());
        assertEquals("USA", rows.get(0).getCountryPrefCd());
        assertEquals(null, rows.get(1).getCountryPrefCd());
        assertEquals("TO", rows.get(2).getCountryPrefCd());
        // The adapter shows the same three rows, the null-code row included.
        assertEquals(3, ((RecyclerView) top.findViewById(R.id.prefecture_list)).getAdapter().getItemCount());
    }
}
