package lib.app.android.core.hotelkey;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import lib.lock.core.ble.KeyRecord;
import lib.lock.core.store.CacheHelper;
import net.velnebex.passport.android.R;

/**
 * App side of the room key: reads the key stored by the BLE key service (Alv2Service) and asks
 * the service to authenticate with it, to receive a key or to stop. The service reports back by
 * the broadcast HotelKeyBaseFragment listens to.
 */
public final class HotelKeyManager {

    private static final String SERVICE = "com.zallania.alv2core.ble.Alv2Service";

    public final Context context;
    /** Serial the key service is started with. */
    public final String serial;
    /** The stored key, or null. */
    public KeyRecord roomKey;

    public HotelKeyManager(Context context) {
        this.context = context;
        this.serial = context.getString(R.string.hotel_key_serial);
        loadKey();
    }

    private void loadKey() {
        CacheHelper helper = new CacheHelper(context);
        try {
            roomKey = KeyRecord.findLatest(helper.getReadableDatabase());
        } finally {
            helper.close();
        }
    }

    /** Reads the store again; true when a key is stored. */
    public boolean hasKey() {
        loadKey();
        return roomKey != null;
    }

    /** Ready to authenticate: a key is stored. */
    public boolean isReady() {
        return hasKey();
    }

    public void startAuthentication() {
        if (roomKey == null) {
            return;
        }
        Intent intent = newIntent("action_auth");
        intent.putExtra("ext_key_id", roomKey.id);
        intent.putExtra("ext_rssi_th", -70);
        start(intent);
    }

    public void stopAuthentication() {
        stop();
    }

    /** Stops the scan in progress. */
    public void stop() {
        start(newIntent("action_scan_stop"));
    }

    private Intent newIntent(String action) {
        Intent intent = new Intent();
        intent.setClassName(context.getApplicationContext(), SERVICE);
        intent.setAction(action);
        intent.putExtra("ext_serial", serial);
        return intent;
    }

    private void start(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
