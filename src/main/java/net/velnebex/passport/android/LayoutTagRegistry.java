/*
 * Shared static map from layout tag strings to values, created empty.
 */
package net.velnebex.passport.android;

import java.util.HashMap;

public abstract class LayoutTagRegistry {
    public static final HashMap<String, Object> layoutIdsByTag = new HashMap<>(0);
}
