// Stand-in for the hotel-key vendor BLE library (lib.lock.core): the steps of a key session, each a no-op until a session overrides it.
package lib.lock.core.ble;

public abstract class ScanCallback {

    public void onConnected() {
    }

    public void onKeyExchange(byte[] data, int len) {
    }

    public void onKeyLoad(byte[] data, int len) {
    }

    public void onKeyInfo(byte[] data, int len) {
    }

    public void onKeyAttachInfo(byte[] data, int len) {
    }

    public void onAuditWrite(byte[] data, int len) {
    }

    public void onAuthResult(byte[] data, int len) {
    }

    public void onTxEnd() {
    }
}
