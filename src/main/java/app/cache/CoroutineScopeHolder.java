package app.cache;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.t0_2;

public final class CoroutineScopeHolder {
    public final b0_2 scope;

    /**
     * The scope is assigned once and never replaced afterwards.
     */
    public CoroutineScopeHolder(t0_2 scope) {
        this.scope = scope;
    }
}
