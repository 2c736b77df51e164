/*
 * Runnable that carries a GaugeManager, a session id and a process state, and on run passes all
 * three to a static GaugeManager method chosen by taskId. A taskId of 0 calls d, and any other
 * value calls a.
 */
package app.gauges;

import com.google.firebase.perf.session.gauges.GaugeManager;

import w3.m_2;

public final class GaugeManagerTask implements Runnable {
    public final int taskId;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final m_2 gaugeMetadata;

    public GaugeManagerTask(GaugeManager gaugeManager, String sessionId, m_2 processState, int taskId) {
        this.taskId = taskId;
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
        this.gaugeMetadata = processState;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                GaugeManager.d(this.gaugeManager, this.sessionId, this.gaugeMetadata);
                return;
            default:
                GaugeManager.a(this.gaugeManager, this.sessionId, this.gaugeMetadata);
                return;
        }
    }
}
