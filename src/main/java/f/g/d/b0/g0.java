package f.g.d.b0;

/** Shared static helpers (merged by the shrinker). */
public final class g0 {

    private g0() {
    }

    /** A log call whose message was stripped from the build: does nothing. */
    public static void d0() {
    }
}
