package app.auth

import app.callback.ClientCallbackHolder
import app.handler2.TaskDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The SDK's shared analytics sender, handed to the view models that log start and page events
 * (SessionViewModel, CustomerStatusViewModel): its target is the analytics client (the kind-12
 * ClientCallbackHolder) and its extra the context the logs are posted on.
 */
object AuthHolder {
    /** TaskDispatcher kind of the SDK analytics sender. */
    const val ANALYTICS_KIND = 40

    @JvmField
    val dispatcher: TaskDispatcher = TaskDispatcher(null, ClientCallbackHolder(12), Dispatchers.IO, ANALYTICS_KIND, false)
}
