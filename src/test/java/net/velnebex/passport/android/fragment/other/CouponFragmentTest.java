/*
 * Drives the coupon screen under Robolectric for a member signed in through PayMember, with the
 * backend object held by AppDriver recording each request. The first test opens CouponFragment and
 * checks the gift-list request, the rendered texts, the secure window flag and the gift list's
 * rows, then clicks a row that starts WebViewActivity. The second test rebuilds a ModalActivity
 * that hosts the fragment, as after a screen turn. The third test edits the object returned by
 * signIn before the screen opens, so any change to member data has to come before open.
 */
package net.velnebex.passport.android.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.veldaVel.PayMember;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** The coupon screen (side menu / card tab): the member's active gifts, its barcode, a gift's detail page. */
@RunWith(AppTestRunner.class)
public class CouponFragmentTest {

    @Test
    public void showsTheActiveGiftsAndOpensADetailPage() throws Exception {
        AppDriver driver = new AppDriver();
        PayMember.signIn(driver.backend);
        Activity top = PayMember.open(driver, CouponFragment.class);

        // last gives the most recent request recorded for that path. The screen must ask with
        // giftType "2" and activeFlag "1".
        Backend.Request sent = driver.backend.last("/passport/api/getGiftList");
        assertEquals("2", sent.param("giftType"));
        assertEquals("1", sent.param("activeFlag"));
        String texts = PayMember.texts(top);
        // The expected string spans two neighbouring texts joined by "|": the count label, then
        // the card number printed in spaced groups.
        assertTrue(texts, texts.contains("2 items|2000 0000 0001 7"));
        // FLAG_SECURE keeps the window, and the barcode on it, out of screenshots and the
        // recent-apps preview.
        assertTrue((top.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // The list goes through PayMember.laidOut before any view holder is looked up, because
        // findViewHolderForAdapterPosition gives null for a row with no bound view.
        RecyclerView list = PayMember.laidOut(top.findViewById(R.id.gift_container));
        // With two active gifts the adapter holds four rows. Position 3, the last of them, is the
        // one clicked next.
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(2131362420).performClick();
        // getNextStartedActivity returns the intent that Robolectric recorded when the click
        // started the detail page.
        Intent web = shadowOf(top).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The coupon address is searched in the string form of the extras, so the test does not
        // fix the extra key it travels under.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("http://127.0.0.1:18080/web/member/coupon"));
    }

    @Test
    public void afterTurningTheScreenOneBackPressClosesIt() throws Exception {
        AppDriver driver = new AppDriver();
        PayMember.signIn(driver.backend);
        // ModalActivity shows whichever fragment class arrives in the "fragmentClass" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class).putExtra("fragmentClass", CouponFragment.class);
        ActivityController<ModalActivity> screen = Robolectric.buildActivity(ModalActivity.class, intent).setup();
        // recreate runs the destroy-and-rebuild path of a configuration change. Idling the main
        // looper then lets pending fragment work finish before the checks.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt screen must still show the coupon fragment, and a single back press must
        // then finish the activity.
        assertTrue(PayMember.screen(screen.get()) instanceof CouponFragment);
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void withoutActiveGiftsOnlyTheBarcodeAndAnEmptyRowShow() throws Exception {
        AppDriver driver = new AppDriver();
        // Listing G0001 and G0002 under usedGifts in the member's data, before the screen opens,
        // leaves this member with no active gift.
        PayMember.signIn(driver.backend).put("usedGifts", new JSONArray().put("G0001").put("G0002"));
        Activity top = PayMember.open(driver, CouponFragment.class);

        RecyclerView list = PayMember.laidOut(top.findViewById(R.id.gift_container));
        // With no active gift the adapter holds three rows, one fewer than with the two gifts
        // above.
        assertEquals(3, list.getAdapter().getItemCount());
        String texts = PayMember.texts(top);
        // In this case the label reads "0 coupons" and the card number appears without spaces.
        assertTrue(texts, texts.contains("0 coupons|2000000000017"));
    }
}
