package app.customer.api

import dispatch.FontResultDispatcher
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.GetNotificationsRequest

/**
 * importantNoticeDisplayType is sent as its toString() text, while pageNumber and acquireCount
 * pass through unchanged.
 */
class GetNotificationsCall(private val repository: FontResultDispatcher, private val request: GetNotificationsRequest) {
    // The dispatcher holds the service untyped, so it is cast before use.
    suspend fun execute() = (repository.api as APIService).getNotifications(request.pageNumber, request.importantNoticeDisplayType.toString(), request.acquireCount)
}
