package app.notification

import android.content.Context
import app.account.state.NotificationResults
import app.caldato.support.NetworkUtils
import app.payment.ErrorMapper
import app.result.ApiFailure
import app.result.ApiResult
import app.result.ApiSuccess
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.GetNotificationsRequest.ImportantNoticeDisplayType
import jp.caldato.core.android.data.network.Response
import jp.caldato.core.android.model.Notification

/**
 * Reads the SDK notices: the home screen's important and normal lists, and the notice list's
 * pages. Each notice is converted with [context], which fixes its elapsed-time text.
 */
class NotificationRepository(
    private val context: Context,
    private val api: APIService = APIService.default()
) : ErrorMapper {

    /** One page of notices and the page number the server answered with. */
    data class NotificationPage(val notifications: List<Notification>, val pageNumber: Int)

    override fun toException(response: Response<*>): ApiException = NetworkUtils.toApiException(response)

    /**
     * Both home screen lists: the important notices and the others. Each list fails on its own.
     */
    suspend fun fetchNotifications(): NotificationResults = NotificationResults(
        fetchList(ImportantNoticeDisplayType.IMPORTANT_ONLY, null, null),
        fetchList(ImportantNoticeDisplayType.IMPORTANT_EXCEPT, null, null)
    )

    /**
     * Without a page number this gives the important notices; with one, that page of the others.
     * Every call asks the server, so [force] never has a cached page to skip.
     */
    suspend fun fetchNotifications(force: Boolean, pageSize: Int? = null, pageNumber: Int? = null): ApiResult<NotificationPage> {
        val type = if (pageNumber == null) ImportantNoticeDisplayType.IMPORTANT_ONLY else ImportantNoticeDisplayType.IMPORTANT_EXCEPT
        return when (val result = NetworkUtils.sendResult(this) { api.getNotifications(pageNumber, type.toString(), pageSize) }) {
            is ApiSuccess -> {
                val body = result.value ?: return ApiFailure(ApiException.Network(null, null))
                ApiSuccess(NotificationPage(body.notices.map { it.toNotification(context) }, body.pageNumber))
            }
            is ApiFailure -> result
        }
    }

    private suspend fun fetchList(type: ImportantNoticeDisplayType, pageSize: Int?, pageNumber: Int?): ApiResult<List<Notification>> =
        when (val result = NetworkUtils.sendResult(this) { api.getNotifications(pageNumber, type.toString(), pageSize) }) {
            is ApiSuccess -> ApiSuccess(result.value?.notices.orEmpty().map { it.toNotification(context) })
            is ApiFailure -> result
        }
}
