/*
 * Loads firstPage through loadPage and returns its result unchanged.
 */
package app.viewmodel

suspend fun NotificationViewModel.fetchPages() =
    loadPage(firstPage)
