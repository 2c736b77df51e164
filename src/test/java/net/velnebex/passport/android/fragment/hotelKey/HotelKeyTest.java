/*
 * Tests the room key screens opened through PayMember.open with HotelKeyInfoFragment; before each
 * test, Bluetooth and coarse location permissions are granted and the shadow Bluetooth adapter is
 * turned on. Screen changes run on the main looper and are flushed with idle(). Service starts are
 * read from the shadow application's queue: receive carries the room number and serial, cancel
 * sends a scan stop, and a key stored in the cache database is authenticated by its row id. Other
 * cases cover a device without Bluetooth, an empty room number, and the notify receiver's
 * registration flags.
 */
package net.velnebex.passport.android.fragment.hotelKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zallania.alv2core.ble.Alv2Service;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.veldaVel.PayMember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import lib.lock.core.store.CacheHelper;

/** Room key screens: room number entry, receiving a key over BLE (the service refuses its serial), a stored key. */
@RunWith(AppTestRunner.class)
public class HotelKeyTest {

    /**
     * Created anew before each test by setUp, so no test sees another's backend state.
     */
    private AppDriver driver;
    /**
     * Gives access to granted permissions, the queue of started services and the registered
     * receivers.
     */
    private ShadowApplication app;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // An enabled adapter lets the receive path reach the service start; the no-Bluetooth test
        // changes support on top of this.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private static void idle() {
        // Runs every task posted to the main looper, so fragment transactions from a click finish
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receivingAKeyStartsTheServiceWhichRefusesItsSerial() throws Exception {
        Activity top = PayMember.open(driver, HotelKeyInfoFragment.class);
        assertTrue(PayMember.screen(top) instanceof HotelKeyFragment);
        ((EditText) top.findViewById(R.id.hotelKeyRoomNoEditText)).setText("1203");
        top.findViewById(R.id.hotelKeyReceiveButton).performClick();
        idle();
        assertTrue(PayMember.screen(top) instanceof HotelKeyReceiveFragment);

        Intent receive = app.getNextStartedService();
        assertEquals("action_recv", receive.getAction());
        // The room number typed as text "1203" arrives as the long extra 1203L; the default 0
        // would show the extra was missing.
        assertEquals(1203L, receive.getLongExtra("ext_recv_room", 0));
        assertEquals(top.getString(R.string.hotel_key_serial), receive.getStringExtra("ext_serial"));
        // create() then startCommand hands the receive intent to the real service; the test
        // expects it to stop itself while the screen stays on the receive fragment.
        ServiceController<Alv2Service> service = Robolectric.buildService(Alv2Service.class, receive).create();
        service.startCommand(0, 1);
        idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(PayMember.screen(top) instanceof HotelKeyReceiveFragment);

        top.findViewById(R.id.hotelKeyRecvCancelButton).performClick();
        idle();
        // The receive intent was already removed from the queue above, so this reads the one sent
        // by the cancel click.
        assertEquals("action_scan_stop", app.getNextStartedService().getAction());
        assertTrue(PayMember.screen(top) instanceof HotelKeyFragment);
    }

    @Test
    public void receivingOnADeviceWithoutBluetoothShowsTheError() throws Exception {
        // With Bluetooth reported unsupported, the click must stay on HotelKeyFragment with the
        // bluetooth_off error and start no service.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        Activity top = PayMember.open(driver, HotelKeyInfoFragment.class);
        ((EditText) top.findViewById(R.id.hotelKeyRoomNoEditText)).setText("1203");
        top.findViewById(R.id.hotelKeyReceiveButton).performClick();
        idle();
        assertTrue(PayMember.screen(top) instanceof HotelKeyFragment);
        String texts = PayMember.texts(top);
        assertTrue(texts, texts.contains(top.getString(R.string.hotel_key_error_bluetooth_off)));
        assertNull(app.getNextStartedService());
    }

    @Test
    public void theKeyServiceReceiverTakesTheAppsOwnBroadcastsOnly() throws Exception {
        PayMember.open(driver, HotelKeyInfoFragment.class);
        // Picks the receiver registered for the notify action; get() throws if the screen
        // registered none.
        ShadowApplication.Wrapper receiver = app.getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction("com.zallania.miwasppservice.action_notify")).findFirst().get();
        // The RECEIVER_NOT_EXPORTED bit must be set in the flags the receiver was registered with.
        assertTrue((receiver.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
    }

    @Test
    public void anEmptyRoomNumberIsRefused() throws Exception {
        Activity top = PayMember.open(driver, HotelKeyInfoFragment.class);
        top.findViewById(R.id.hotelKeyReceiveButton).performClick();
        idle();
        // The expected error is the empty-input format string filled with the number 4, compared
        // with the input layout's error text.
        assertEquals(String.format(top.getString(R.string.hotel_key_input_error_empty), 4),
                String.valueOf(((TextInputLayout) top.findViewById(R.id.hotelKeyRoomNoInputLayout)).getError()));
        assertNull(app.getNextStartedService());
    }

    @Test
    public void aStoredKeyIsShownAndAuthenticated() throws Exception {
        // Writes a key row straight into the alv2_key table through the app's own helper, then
        // closes it so the screen opens the database itself.
        CacheHelper helper = new CacheHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues key = new ContentValues();
        key.put("room", 1203);
        key.put("start_date", 1733011200000L);
        key.put("end_date", 1733184000000L);
        key.put("key_name", "room key");
        // insert returns the new row's id, which the auth intent must carry as ext_key_id below.
        long id = db.insert("alv2_key", null, key);
        helper.close();

        Activity top = PayMember.open(driver, HotelKeyInfoFragment.class);
        String texts = PayMember.texts(top);
        assertTrue(texts, texts.contains("1203"));
        top.findViewById(R.id.hotelKeyAuthButton).performClick();
        // A second of app time lets the auth click switch fragments and start the service before
        // the queue is read.
        driver.follow(java.time.Duration.ofSeconds(1));
        assertTrue(PayMember.screen(top) instanceof HotelKeyAuthFragment);
        Intent auth = app.getNextStartedService();
        assertEquals("action_auth", auth.getAction());
        assertEquals(id, auth.getLongExtra("ext_key_id", 0));
    }
}
