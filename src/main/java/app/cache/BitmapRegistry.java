/*
 * Holds one shared, unsynchronized map from Integer keys to String values that keeps insertion
 * order.
 */
package app.cache;

import java.util.LinkedHashMap;

public final class BitmapRegistry {
    public static final BitmapRegistry INSTANCE = new BitmapRegistry();
    public static final LinkedHashMap<Integer, String> viewUrls = new LinkedHashMap<>();
}
