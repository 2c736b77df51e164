/*
 * Samples this process's CPU time on one background thread. startCollecting schedules a
 * CpuSampleTask at a fixed rate, and each run calls readCpuSample. readCpuSample parses the
 * process's /proc stat line, converts the tick counts to microseconds and returns a metric, which
 * the task appends to cpuSamples. A read or parse failure returns null, and the task then adds
 * nothing.
 */
package app.gauges;

import android.system.Os;
import android.system.OsConstants;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.C;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import p3.a_2;
import w3.p_2;

public final class CpuGaugeCollector {
    public static final a_2 logger = a_2.d();
    /**
     * Kernel clock ticks per second, read once at construction; every tick count is divided by it.
     */
    public final long clockTicksPerSecond;
    public final ConcurrentLinkedQueue cpuSamples;
    /**
     * The executor has a single thread, so sample runs never overlap and queue entries arrive in
     * run order.
     */
    public final ScheduledExecutorService executor;
    public ScheduledFuture scheduledFuture;
    public long samplingPeriodMs;
    public final String statPath;
    public static final long oneSecondMicros = TimeUnit.SECONDS.toMicros(1);

    public CpuGaugeCollector() {
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        this.scheduledFuture = null;
        // Stays -1 until startCollecting records a real period.
        this.samplingPeriodMs = -1L;
        this.executor = newSingleThreadScheduledExecutor;
        this.cpuSamples = new ConcurrentLinkedQueue();
        this.statPath = "/proc/" + Integer.toString(android.os.Process.myPid()) + "/stat";
        this.clockTicksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);
    }

    public final synchronized void startCollecting(long samplingPeriodMs, Timer timer) {
        this.samplingPeriodMs = samplingPeriodMs;
        try {
            // An initial delay of 0 takes the first sample at once. A period of zero or less makes
            // scheduleAtFixedRate throw IllegalArgumentException, which is not caught here. If the
            // executor rejects the task, the failure is logged and scheduledFuture keeps its
            // previous value.
            this.scheduledFuture = this.executor.scheduleAtFixedRate(new CpuSampleTask(this, timer, 0), 0L, samplingPeriodMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            e.getMessage();
            logger.f();
        }
    }

    public final p_2 readCpuSample(Timer timer) {
        BufferedReader bufferedReader;
        long clockTicks = this.clockTicksPerSecond;
        a_2 androidLogger = logger;
        // Without a timer there is no timestamp, so there is no sample.
        if (timer == null) {
            return null;
        }
        try {
            bufferedReader = new BufferedReader(new FileReader(this.statPath));
            try {
                long timestampUs = timer.a() + timer.d;
                String line = bufferedReader.readLine();
                // The line is split on single spaces, so indices 13 to 16 are right only when no
                // earlier field contains a space.
                String[] fields = line.split(" ");
                // utime, stime, cutime and cstime of the process, in clock ticks
                long userTicks = Long.parseLong(fields[13]);
                long systemTicks = Long.parseLong(fields[14]);
                long childUserTicks = Long.parseLong(fields[15]);
                long childSystemTicks = Long.parseLong(fields[16]);
                C builder = p_2.C();
                builder.i();
                p_2.z((p_2) builder.e, timestampUs);
                long microsPerSecond = oneSecondMicros;
                // The division runs in double, so fractions of a second survive. For example, at
                // 100 ticks per second, 250 system ticks plus 50 child system ticks give 300 / 100
                // = 3 s, which rounds to 3,000,000 µs.
                long systemCpuUs = Math.round((double) (systemTicks + childSystemTicks) / clockTicks * microsPerSecond);
                builder.i();
                p_2.B((p_2) builder.e, systemCpuUs);
                long userCpuUs = Math.round((double) (userTicks + childUserTicks) / clockTicks * microsPerSecond);
                builder.i();
                p_2.A((p_2) builder.e, userCpuUs);
                p_2 cpuMetric = (p_2) builder.g();
                bufferedReader.close();
                return cpuMetric;
            } catch (Throwable t) {
                // The reader is closed on every failure. A close error is attached as suppressed,
                // so the original error is the one rethrown.
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                    t.addSuppressed(closeError);
                }
                throw t;
            }
        } catch (IOException e) {
            e.getMessage();
            androidLogger.f();
            return null;
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
            e.getMessage();
            androidLogger.f();
            return null;
        }
    }
}
