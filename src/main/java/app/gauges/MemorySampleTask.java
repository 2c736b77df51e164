/*
 * Runnable that the heap collector schedules. Each run reads one sample through readHeapSample
 * with the stored timer and appends it to the collector's heapSamples queue. A null result, which
 * comes from a null timer, is skipped.
 */
package app.gauges;

import com.google.firebase.perf.util.Timer;

import w3.f_2;

public final class MemorySampleTask implements Runnable {
    public final int taskId;
    public final JavaHeapCollector collector;
    public final Timer timer;

    public MemorySampleTask(JavaHeapCollector javaHeapCollector, Timer timer, int taskId) {
        this.taskId = taskId;
        this.collector = javaHeapCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        // Both branches do the same read and append; taskId only selects which branch runs.
        switch (this.taskId) {
            case 0:
                JavaHeapCollector javaHeapCollector = this.collector;
                f_2 sample = javaHeapCollector.readHeapSample(this.timer);
                if (sample != null) {
                    javaHeapCollector.heapSamples.add(sample);
                    return;
                }
                return;
            default:
                JavaHeapCollector defaultCollector = this.collector;
                f_2 defaultSample = defaultCollector.readHeapSample(this.timer);
                if (defaultSample != null) {
                    defaultCollector.heapSamples.add(defaultSample);
                    return;
                }
                return;
        }
    }
}
