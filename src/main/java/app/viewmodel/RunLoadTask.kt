package app.viewmodel

import kotlinx.coroutines.withContext

/**
 * checkToken runs on the helper's IO dispatcher, and the caller resumes in its own context with
 * the result.
 */
suspend fun SessionViewModel.runLoadTask(): Boolean = withContext(
    sharedPreferencesUtil.ioDispatcher
) {
    sharedPreferencesUtil.checkToken()
}
