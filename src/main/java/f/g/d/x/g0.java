package f.g.d.x;

import app.common.core.base.util.crypto.Encryptor;
import app.concurrent.NetUtilsKt;

/** Shared static helpers (merged by the shrinker): the encryptor and the web view's URL checks. */
public final class g0 {

    private g0() {
    }

    /** The app's encryptor. */
    public static Encryptor p0() {
        return Encryptor.INSTANCE;
    }

    /** A link an installed app opens directly. */
    public static boolean x0(String url) {
        return NetUtilsKt.matchesFilterPattern(url);
    }

    /** A link that is offered to the browser instead of being loaded in the web view. */
    public static boolean y0(String url) {
        return NetUtilsKt.matchesBlockPattern(url);
    }
}
