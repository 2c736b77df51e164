/*
 * Opens the hemming settings screen for a member signed in through PayMember and checks both
 * outcomes. With the member's data as given, the orders are listed and the empty view is gone.
 * With hemmingSettings replaced by an empty array, the empty view shows and the list container is
 * gone.
 */
package net.velnebex.passport.android.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.veldaVel.PayMember;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The hemming settings list (my page): the member's hemming orders, or the empty view. */
@RunWith(AppTestRunner.class)
public class HemmingSettingListFragmentTest {

    @Test
    public void listsTheMembersHemmingOrders() throws Exception {
        AppDriver driver = new AppDriver();
        PayMember.signIn(driver.backend);
        Activity top = PayMember.open(driver, HemmingSettingListFragment.class);

        // The settings request must carry the signed-in member's barcode number as barcodeNo.
        assertEquals(PayMember.BARCODE_NO, driver.backend.last("/app/api/mpl/v4/getHemmingProductSettings").param("barcodeNo"));
        String texts = PayMember.texts(top);
        // The fields of one order must appear as consecutive texts joined by "|": date, item,
        // fabric, hem style, then the left and right lengths.
        assertTrue(texts, texts.contains("2024/04/12|Chino trousers|Cotton|Single hem|L 78.0 / R 78.0"));
        assertEquals(View.GONE, top.findViewById(R.id.hem_ming_empty).getVisibility());
    }

    @Test
    public void noOrdersShowTheEmptyView() throws Exception {
        AppDriver driver = new AppDriver();
        // The array is emptied before the screen opens, so the screen receives no orders to list.
        PayMember.signIn(driver.backend).put("hemmingSettings", new JSONArray());
        Activity top = PayMember.open(driver, HemmingSettingListFragment.class);

        assertEquals(View.VISIBLE, top.findViewById(R.id.hem_ming_empty).getVisibility());
        assertEquals(View.GONE, top.findViewById(R.id.hem_ming_list_container).getVisibility());
    }
}
