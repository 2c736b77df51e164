/*
 * Keeps a MainActivity reference as a BackStackListener; it adds no methods of its own.
 */
package net.velnebex.passport.android;

import navigation.BackStackListener;

public final class MainActivityHolder implements BackStackListener {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
