/*
 * Samples the Java heap in use on one background thread. startCollecting replaces any running
 * schedule with a fixed-rate MemorySampleTask. Each run calls readHeapSample, which stamps the
 * time and records total minus free runtime memory in kilobytes; the task then queues the result
 * in heapSamples.
 */
package app.gauges;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.util.p_2;
import com.google.protobuf.C;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import E0.B_2;
import p3.a_2;
import w3.f_2;

public final class JavaHeapCollector {
    public static final a_2 logger = a_2.d();
    public final ConcurrentLinkedQueue heapSamples;
    public final ScheduledExecutorService executor;
    public final Runtime runtime;
    public ScheduledFuture scheduledFuture;
    public long samplingPeriodMs;

    public JavaHeapCollector() {
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.scheduledFuture = null;
        this.samplingPeriodMs = -1L;
        this.executor = newSingleThreadScheduledExecutor;
        this.heapSamples = new ConcurrentLinkedQueue();
        this.runtime = runtime;
    }

    public final synchronized void startCollecting(long samplingPeriodMs, Timer timer) {
        this.samplingPeriodMs = samplingPeriodMs;
        // The old schedule is cancelled before a new one is made, and a sample already in progress
        // is allowed to finish. If the new schedule is then rejected, no schedule runs.
        if (this.scheduledFuture != null) {
            this.scheduledFuture.cancel(false);
        }
        try {
            this.scheduledFuture = this.executor.scheduleAtFixedRate(new MemorySampleTask(this, timer, 0), 0L, samplingPeriodMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            e.getMessage();
            logger.f();
        }
    }

    public final f_2 readHeapSample(Timer timer) {
        if (timer == null) {
            return null;
        }
        long timestampUs = timer.a() + timer.d;
        C builder = f_2.B();
        builder.i();
        f_2.z((f_2) builder.e, timestampUs);
        Runtime runtime = this.runtime;
        // Used heap is total minus free. For example, 64 MiB total and 24 MiB free give 40 MiB,
        // which is 40,960 KB; B_2.y turns that into the int stored in the sample.
        int usedMemoryKb = B_2.y(p_2.BYTES.toKilobytes(runtime.totalMemory() - runtime.freeMemory()));
        builder.i();
        f_2.A((f_2) builder.e, usedMemoryKb);
        return (f_2) builder.g();
    }
}
