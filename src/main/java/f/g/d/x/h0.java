package f.g.d.x;

import java.util.LinkedHashMap;
import java.util.Map;

/** Shared static helpers (merged by the shrinker): small map builders. */
public final class h0 {

    private h0() {
    }

    /** A changeable copy of the map, in its order. */
    public static <K, V> Map<K, V> D1(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }
}
