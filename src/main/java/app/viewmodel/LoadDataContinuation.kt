/*
 * Returns the shared repository's fetchByKind result directly, with no error handling.
 */
package app.viewmodel

suspend fun FetchKindViewModel.loadData() =
    sharedViewModel.repository.fetchByKind()
