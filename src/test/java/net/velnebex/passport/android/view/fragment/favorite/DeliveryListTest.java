/*
 * Opens DeliveryListFragment in ModalActivity against a backend account holding two deliveries,
 * then drives its list, delete and change-count screens. open() runs the modal, screen() finds the
 * current inner fragment, row() forces a layout so list rows exist, and idle() runs pending
 * main-looper work after clicks that switch screens or show dialogs. Each test checks both what
 * the UI shows and what the backend's deliveries array holds afterwards.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The delivery list (a modal screen opened from the favourites tab): load, delete, change counts. */
@RunWith(AppTestRunner.class)
public class DeliveryListTest {

    private AppDriver driver;
    /**
     * The account object held by the backend; tests read its deliveries after each action to see
     * what the app sent.
     */
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        account = Member.signIn(driver.backend);
        // Replaces the empty list from signIn with two deliveries, quantities 2 and 1, in this
        // order.
        account.put("deliveries", new JSONArray()
                .put(new JSONObject().put("jan", "4550182000115").put("qty", 2).put("add_date", "2024/05/01"))
                .put(new JSONObject().put("jan", "4550182000313").put("qty", 1).put("add_date", "2024/05/02")));
    }

    private Activity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", DeliveryListFragment.class);
        // Runs for up to 3 seconds so the list request completes before the test looks at the
        // screen.
        return driver.run(intent, Duration.ofSeconds(3));
    }

    /**
     * The delivery screens sit inside the modal's host fragment, in its child container
     * fragment_container; the fragment found there changes as the user moves between screens.
     */
    private static Fragment screen(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.modal_container);
        return host.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The list is measured and laid out at a fixed 1080x4000 so rows get view holders; a position
     * with no laid-out row gives null, and itemView then fails.
     */
    private static View row(Activity activity, int list, int position) {
        RecyclerView recycler = screen(activity).getView().findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs queued main-thread work, such as fragment transactions and dialog showing, before the
     * test inspects the screen.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsTheMembersDeliveries() throws Exception {
        Activity top = open();
        assertTrue(driver.backend.last("/app/api/mpl/v4/getDeliveryList") != null);
        String texts = String.join("|", AppDriver.texts(top.getWindow().getDecorView()));
        // Texts are joined with "|" in view order; this is the first delivery's card, quantity 2,
        // after the count header.
        assertTrue(texts, texts.contains("2 items|Organic cotton oxford shirt|Color: White|Size: M|Quantity: 2"));
        RecyclerView list = top.findViewById(R.id.rv_delivery_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void deleteSendsTheUncheckedDeliveries() throws Exception {
        Activity top = open();
        // This button leads to the delete screen, where delete stays disabled until a row is
        // checked.
        top.findViewById(R.id.barcode_forgot).performClick();
        idle();
        assertTrue(screen(top) instanceof DeliveryListDeleteFragment);
        View delete = top.findViewById(R.id.delete_btn);
        assertTrue(!delete.isEnabled());
        // Checks row 0, jan 4550182000115, leaving 4550182000313 unchecked.
        row(top, R.id.delivery_delete_recycler_view, 0).findViewById(R.id.delivery_check_container).performClick();
        assertTrue(delete.isEnabled());
        delete.performClick();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the backend keeps only the unchecked delivery, and a completion dialog
        // appears.
        driver.follow(Duration.ofSeconds(3));

        JSONArray left = account.getJSONArray("deliveries");
        assertEquals(1, left.length());
        assertEquals("4550182000313", left.getJSONObject(0).getString("jan"));
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(top.getString(R.string.delete_complete_message), shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Dismissing the completion dialog leaves RESULT_OK as the modal's result.
        assertEquals(Activity.RESULT_OK, shadowOf(top).getResultCode());
    }

    @Test
    public void selectAllMarksEveryDelivery() throws Exception {
        Activity top = open();
        top.findViewById(R.id.barcode_forgot).performClick();
        idle();
        View selectAll = top.findViewById(R.id.delete_label);
        // Select-all checks every row and then disables itself; deleting after it empties the
        // account's list.
        selectAll.performClick();
        assertTrue(!selectAll.isEnabled());
        top.findViewById(R.id.delete_btn).performClick();
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.follow(Duration.ofSeconds(3));
        assertEquals(0, account.getJSONArray("deliveries").length());
    }

    @Test
    public void changedCountIsSent() throws Exception {
        Activity top = open();
        // This button leads to the change-count screen, whose list reuses the
        // delivery_delete_recycler_view id.
        top.findViewById(R.id.delivery_data_open).performClick();
        idle();
        assertTrue(screen(top) instanceof DeliveryListUpdateCountFragment);
        View confirm = top.findViewById(R.id.confirm_btn);
        // Plus on row 1 raises its quantity from 1 to 2, which enables confirm; row 0 stays at 2.
        row(top, R.id.delivery_delete_recycler_view, 1).findViewById(R.id.selected_products_plus).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        driver.follow(Duration.ofSeconds(3));

        JSONArray list = account.getJSONArray("deliveries");
        assertEquals(2, list.length());
        assertEquals(2, list.getJSONObject(0).getInt("qty"));
        assertEquals(2, list.getJSONObject(1).getInt("qty"));
        AlertDialog done = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(top.getString(R.string.delivery_change_count_completed), shadowOf(done).getMessage().toString());
    }
}
