package app.cache;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class CoroutineScopeHolder {
    public final CoroutineScope scope;

    /**
     * The scope is assigned once and never replaced afterwards.
     */
    public CoroutineScopeHolder(Job scope) {
        this.scope = CoroutineScopeKt.CoroutineScope(scope);
    }

    /** The job of the scope (the image load), for callers that cancel it. */
    public final Job getJob() {
        return JobKt.getJob(scope.getCoroutineContext());
    }
}
