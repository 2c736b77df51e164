/*
 * Wraps another a_2 so that its get result is computed at most once and then returned to every
 * later caller on any thread. wrap sets up the holder with the UNINITIALIZED marker, and get fills
 * it in under the holder's own lock.
 */
package app.di;

import M4.a_2;

public final class SingletonProvider implements a_2 {

    /**
     * Sentinel that no provider result can equal, so a null result is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile a_2 provider;
    public volatile Object instance;

    public static a_2 wrap(a_2 provider) {
        // A provider that already caches is returned as is, so wrapping twice adds no extra layer.
        if (provider instanceof SingletonProvider) {
            return provider;
        }

        SingletonProvider singleton = new SingletonProvider();
        singleton.instance = UNINITIALIZED;
        singleton.provider = provider;
        return singleton;
    }

    @Override
    public Object get() {
        // double-checked lazy initialisation; the wrapped provider is dropped once a value is cached
        Object value = this.instance;
        if (value == UNINITIALIZED) {
            synchronized(this) {
                value = this.instance;

                if (value == UNINITIALIZED) {
                    // If this throws, instance stays UNINITIALIZED and provider is kept, so the
                    // next call tries again.
                    value = this.provider.get();

                    // The lock is reentrant, so provider.get may call back into this get on the
                    // same thread and store a value first; a nested result that differs is
                    // rejected.
                    Object throwsValue = this.instance;
                    if (throwsValue != UNINITIALIZED && throwsValue != value) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                + "different results: " + throwsValue + " & " + value + ". This is likely due "
                                + "to a circular dependency.");
                    }

                    this.instance = value;
                    this.provider = null;
                }
            }
        }

        return value;
    }
}
