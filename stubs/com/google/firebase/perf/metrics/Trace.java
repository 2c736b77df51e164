// Stand-in for Firebase Performance Monitoring's Trace: keeps its name and start/stop times, reports nothing.
package com.google.firebase.perf.metrics;

public class Trace {

    private final String name;
    private long startNanos;
    private long stopNanos;

    public Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public String getName() {
        return name;
    }

    public void start() {
        startNanos = System.nanoTime();
        stopNanos = 0L;
    }

    public void stop() {
        if (startNanos != 0L && stopNanos == 0L) {
            stopNanos = System.nanoTime();
        }
    }
}
