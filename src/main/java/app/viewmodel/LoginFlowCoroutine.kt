/*
 * Runs the start-up sequence: it makes sure a device id exists, creates a log id if there is none,
 * logs the start event, syncs settings, runs the load task and then routes the user by the result.
 * Each load failure type is mapped to mutableError, or to a session clear followed by the success
 * event. Without a failure, an authenticated user goes to main. Otherwise the stored login and
 * tutorial flags decide the screen. Every return resets mutableLoading.
 */
package app.viewmodel

import app.auth.LogStartEvent
import app.event.ValueBox
import app.storage.StorageKey
import jp.caldato.core.android.data.exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.UUID

internal suspend fun SessionViewModel.loginFlow(scope: CoroutineScope) {
    mutableLoading.value = true
    val deviceOk = withContext(dispatcher) { InitDeviceIdCoroutine(this@loginFlow)() }
    if (!deviceOk) {
        mutableLoading.value = false
        return
    }

    // ログID 無ければ生成
    val logId = sdkLogger.storage.readString(StorageKey.SDK_LOG_ID) ?: ""
    if (logId.isEmpty()) {
        sdkLogger.storage.writeString(StorageKey.SDK_LOG_ID, UUID.randomUUID().toString())
    }

    withContext(taskDispatcher.extra as kotlin.coroutines.CoroutineContext) {
        LogStartEvent(taskDispatcher)()
    }

    syncSettings()

    val loadJob = scope.async { runLoadTask() }
    // The job is awaited at once, so this waits for the load just as a direct call would.
    val loadOk = loadJob.await()

    if (!loadOk) {
        val error = lastError
        if (error is ApiException.BadRequest) {
            // The error is rebuilt without its original details before it is posted.
            mutableError.value = ApiException.BadRequest(null, null)
            mutableLoading.value = false
            return
        }

        if (error is ApiException.Parse) {
            mutableError.value = ApiException.Parse(null, error.errorResponse)
            mutableLoading.value = false
            return
        }

        if (error is ApiException.Unknown || error is ApiException.Network) {
            mutableError.value = error
            mutableLoading.value = false
            return
        }

        // These two errors, when not authenticated, and any other error, when not authenticated,
        // fall through to the unauthenticated routing below.
        if (error is ApiException.UnsupportedMediaType || error is ApiException.RangeNotSatisfiable) {
            if (isAuthenticated()) {
                settingsRepository.clearSession()
                mutableSuccess.value = ValueBox(true)
                mutableLoading.value = false
                return
            }
        } else if (isAuthenticated()) {
            mutableError.value = error
            mutableLoading.value = false
            return
        }
    }

    // ここが本流
    if (isAuthenticated()) {
        mutableMain.value = ValueBox(true)
        mutableLoading.value = false
        return
    }

    settingsRepository.clearSession()
    val loginDone = tokenStorage.readBoolean(StorageKey.LOGIN_COMPLETED, false)
    if (loginDone) {
        mutableSuccess.value = ValueBox(true)
    } else if (tokenStorage.readBoolean(StorageKey.TUTORIAL_COMPLETED, false)) {
        mutableTutorial.value = ValueBox(true)
    } else {
        routeAfterLogin()
    }
    mutableLoading.value = false
}
