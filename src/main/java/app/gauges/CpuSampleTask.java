/*
 * Runnable that the CPU collector schedules. Each run reads one sample through readCpuSample with
 * the stored timer and appends it to the collector's cpuSamples queue. Null results are skipped,
 * so a failed read adds no entry.
 */
package app.gauges;

import com.google.firebase.perf.util.Timer;

import w3.p_2;

public final class CpuSampleTask implements Runnable {
    public final int taskId;
    public final CpuGaugeCollector collector;
    public final Timer timer;

    public CpuSampleTask(CpuGaugeCollector cpuGaugeCollector, Timer timer, int taskId) {
        this.taskId = taskId;
        this.collector = cpuGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        // Both branches do the same read and append; taskId only selects which branch runs.
        switch (this.taskId) {
            case 0:
                CpuGaugeCollector cpuGaugeCollector = this.collector;
                p_2 sample = cpuGaugeCollector.readCpuSample(this.timer);
                if (sample != null) {
                    cpuGaugeCollector.cpuSamples.add(sample);
                    return;
                }
                return;
            default:
                CpuGaugeCollector defaultCollector = this.collector;
                p_2 defaultSample = defaultCollector.readCpuSample(this.timer);
                if (defaultSample != null) {
                    defaultCollector.cpuSamples.add(defaultSample);
                    return;
                }
                return;
        }
    }
}
