/*
 * Delegates to fetchNotifications and returns its result unchanged.
 */
package app.viewmodel

suspend fun NotificationViewModel.fetchLimit() =
    fetchNotifications()
