// Stand-in for the hotel-key vendor BLE library's scanning service: it scans for lock advertisements and keeps the
// session state its subclass reads; no GATT link is made (there is no lock to talk to), so a found lock ends the session.
package lib.lock.core.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Date;
import java.util.Timer;

import lib.lock.core.store.CacheEntry;

public abstract class BleScanService extends Service implements BluetoothAdapter.LeScanCallback {

    private static final String TAG = "BleScanService";

    /** The stage of a session. */
    public enum ScanPhase {
        DISC,
        SCAN,
        CONNECT,
        WAIT_DISC,
        WAIT_STOP
    }

    /** A lock advertisement: its address, room type, room and RSSI correction. */
    public static class ScanResult {
        public String address;
        public int roomType;
        public long room;
        public int rssiOffset;
    }

    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public ScanPhase phase = ScanPhase.DISC;
    public Date phaseStartTime = new Date();
    public long waitTimeout;
    public int scanTimeout;
    public int scanMode;
    public String[] filterMacs;
    public Timer timer;
    public ScanResult targetDevice;
    public int matchLevel;
    public CacheEntry keyCache;
    public byte[] sessionKey;
    public boolean keyLoaded;
    public long lastAuthRoom;
    public Date lastAuthDate;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void setPhase(ScanPhase phase) {
        this.phase = phase;
        this.phaseStartTime = new Date();
    }

    /**
     * Reads an advertisement: room type (1 byte), room (4 bytes, big-endian) and RSSI correction
     * (1 byte, signed); null when it is too short.
     */
    public ScanResult matchScanResult(byte[] data, int rssi) {
        if (data == null || data.length < 6) {
            return null;
        }
        ScanResult r = new ScanResult();
        r.roomType = data[0] & 0xff;
        r.room = ByteUtil.readInt(data, 1) & 0xffffffffL;
        r.rssiOffset = data[5];
        return r;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (phase != ScanPhase.SCAN) {
            return;
        }
        ScanResult r = matchScanResult(scanRecord, rssi);
        if (r != null) {
            r.address = device.getAddress();
            targetDevice = r;
            stopScan();
            setPhase(ScanPhase.CONNECT);
            log("lock found: " + r.address + " (no link in this stand-in)");
            disconnect();
        }
    }

    /** A scan tick: ends the scan once its timeout has passed. */
    public void onScanTick() {
        if (phase == ScanPhase.SCAN && new Date().getTime() - phaseStartTime.getTime() > scanTimeout) {
            stopScan();
            disconnect();
        }
    }

    public void stopScan() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(this);
        }
    }

    /**
     * Ends the session: reports its result (when a session was started: a command refused before it, e.g. for its
     * serial, reports nothing), leaves the foreground and stops the service.
     */
    public void disconnect() {
        boolean started = phase != ScanPhase.DISC;
        stopScan();
        setPhase(ScanPhase.WAIT_STOP);
        if (started) {
            broadcastResult();
        }
        stopForeground(true);
        stopSelf();
        setPhase(ScanPhase.DISC);
    }

    public String getMacAddress() {
        return targetDevice == null ? null : targetDevice.address;
    }

    /** Sends a packet to the lock; without a link nothing can be sent, so the session ends. */
    public void send(byte[] data, byte cmd, int timeoutMillis) {
        log("send " + String.format("%02x", cmd) + ": no link");
        disconnect();
    }

    public void sendCode(short code, byte[] data) {
        send(data == null ? new byte[0] : data, (byte) 0x00, 200);
    }

    /** Starts the key exchange; false when it cannot be sent. */
    public boolean requestKeyExchange() {
        return targetDevice != null && sessionKey != null;
    }

    /** Takes the lock's key exchange answer; false when it is not a valid answer. */
    public boolean handleKeyExchange(byte[] data, int len) {
        if (data == null || len < 2) {
            return false;
        }
        sessionKey = java.util.Arrays.copyOfRange(data, 1, len);
        return true;
    }

    public void handleControlPacket(byte[] data) {
        log("control packet " + ByteUtil.toHex(data));
    }

    /** Broadcasts a session event (kind, value) to the app. */
    public void postEvent(int kind, int value) {
        Intent intent = new Intent("com.zallania.miwasppservice.action_notify");
        intent.putExtra("ext_notify_type", kind);
        intent.putExtra("ext_result", value);
        sendBroadcast(intent);
    }

    public void onBleConnected() {
    }

    public void onRecvPacket(byte cmd, byte[] data, int len) {
    }

    /** Reports how the session ended. */
    public abstract void broadcastResult();
}
