// Stand-in for the hotel-key vendor BLE library: the periodic tick of a scan (ends the scan once its timeout has passed).
package lib.lock.core.ble;

import java.util.TimerTask;

public final class ScanTimerTask extends TimerTask {

    private final BleScanService service;

    public ScanTimerTask(BleScanService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.onScanTick();
    }
}
