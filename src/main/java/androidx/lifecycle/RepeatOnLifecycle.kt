/*
 * Runs a suspending block each time the lifecycle reaches the given state and cancels it when the
 * lifecycle drops below that state, keeping the caller suspended until the lifecycle is destroyed.
 * An observer launches the block as a child job on the start event, cancels that job on the
 * matching down event, and resumes the waiting continuation on ON_DESTROY. A mutex makes a
 * relaunched block wait until the cancelled run has released it. The finally block cancels any
 * live job and removes the observer, whether the wait ends by destruction or by caller
 * cancellation.
 */
package androidx.lifecycle

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

public suspend fun Lifecycle.repeatOnLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    coroutineScope {
        // Observer registration and removal happen on the main thread; the immediate dispatcher
        // skips a redispatch when the caller is already there.
        withContext(Dispatchers.Main.immediate) {
            // A destroyed lifecycle sends no further events, so waiting would never end.
            if (this@repeatOnLifecycle.currentState == Lifecycle.State.DESTROYED) {
                return@withContext
            }

            var currentJob: Job? = null
            var distinctLifecycleObserver: LifecycleObserver? = null

            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    val startWorkEvent = Lifecycle.Event.upTo(state)
                    val cancelWorkEvent = Lifecycle.Event.downFrom(state)

                    val mutex = Mutex()
                    // Runs the block on the start event, cancels it on the cancel event
                    // and finishes once the lifecycle is destroyed.
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == startWorkEvent) {
                            // Launching in the outer scope ties the block's job to the caller's
                            // cancellation.
                            currentJob = this@coroutineScope.launch {
                                mutex.withLock {
                                    coroutineScope {
                                        block()
                                    }
                                }
                            }
                        } else {
                            if (event == cancelWorkEvent) {
                                currentJob?.cancel()
                                currentJob = null
                            }
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                cont.resume(Unit)
                            }
                        }
                    }

                    distinctLifecycleObserver = observer
                    this@repeatOnLifecycle.addObserver(observer)
                }
            } finally {
                currentJob?.cancel()
                distinctLifecycleObserver?.let {
                    this@repeatOnLifecycle.removeObserver(it)
                }
            }
        }
    }
}
