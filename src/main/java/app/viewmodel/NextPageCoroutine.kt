/*
 * Loads page pageNumber + 1, then clears busyState.
 */
package app.viewmodel

internal suspend fun NotificationViewModel.nextPage() {
    loadPage(pageNumber + 1)
    busyState.value = false
}
