package app.viewmodel

import app.result.ApiFailure
import app.result.ApiSuccess
import app.event.ValueBox
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.notification.NotificationRepository
import app.customer.api.CustomerErrorCode

import jp.caldato.core.android.data.network.APIHeaders
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.GetNotificationsDetailResponse
import jp.caldato.core.android.model.Notification

import jp.caldato.core.android.data.exception.ApiException

/**
 * ViewModel para notificações
 *
 * Responsável por buscar dados da API e gerenciar estados de UI
 * relacionados às notificações.
 */
class NotificationViewModel(
    context: Context,
    apiService: APIService,
    headers: APIHeaders?
) : ViewModel() {

    // === Dependências ===
    private val appContext = context
    private val repository = NotificationRepository(context, apiService)
    /**
     * The token is read from headers on first access only.
     */
    private val decryptedToken by lazy { headers?.loginAccessToken() }

    // === Constantes de paginação ===
    private val pageSize = 20
    internal val firstPage = 1
    /**
     * Set from the response page number in loadPage, not from the argument passed in.
     */
    internal var pageNumber: Int = 0

    // === Estados de UI (LiveData) ===
    val loadingState = MutableLiveData(false)

    private val notificationList = MutableLiveData<List<NotificationDetailViewModel>>()
    private val listResult = MutableLiveData<List<ImportantNotificationItemViewModel>>()
    /**
     * listResult items always come first and notificationList items after, whichever source
     * changed. For example, listResult [a, b] and notificationList [x] give [a, b, x].
     */
    private val mergedNotifications = MediatorLiveData<List<Any>>().apply {
        addSource(notificationList) { value = listResult.value.orEmpty() + it.orEmpty() }
        addSource(listResult) { value = it.orEmpty() + notificationList.value.orEmpty() }
    }

    /**
     * Starts with null content, and handleError writes only while the content is null. The first
     * error is therefore kept until the content is reset.
     */
    private val errorState = MutableLiveData(ValueBox<ApiException?>(null))
    private val errorMessage: LiveData<String?> =
        errorState.map { it.content?.message }

    private val messageState = MutableLiveData(ValueBox(""))
    private val messageText: LiveData<String> =
        messageState.map { it.content }

    private val detailState = MutableLiveData(ValueBox<Notification?>(null))
    private val detailText: LiveData<Notification?> =
        detailState.map { it.content }

    private val urlState = MutableLiveData(ValueBox<Pair<String?, String?>?>(null))
    private val urlText: LiveData<Pair<String?, String?>?> =
        urlState.map { it.content }

    private val stampState = MutableLiveData(ValueBox<Pair<String?, String?>?>(null))
    private val stampText: LiveData<Pair<String?, String?>?> =
        stampState.map { it.content }

    private val refreshingState = MutableLiveData(ValueBox(false))
    private val refreshing: LiveData<Boolean> =
        refreshingState.map { it.content }

    internal val busyState: MutableLiveData<Boolean>
    private val hasMoreState: MutableLiveData<Boolean>
    private val hasMore: MutableLiveData<Boolean>
    internal var firstLoad: Boolean

    /**
     * Busca as notificações e atualiza a lista.
     */
    suspend fun fetchNotifications(): Boolean {
        // Always fetches with force = true. On success it replaces listResult rather than
        // appending to it.
        val result = repository.fetchNotifications(force = true)
        return when (result) {
            is ApiSuccess -> {
                listResult.value = result.value.notifications
                    .map { ImportantNotificationItemViewModel(it) }
                true
            }
            is ApiFailure -> {
                handleError(result.error)
                false
            }
        }
    }

    /**
     * Processa erros de API de paginação/notificação.
     * Verifica códigos conhecidos e emite mensagens localizadas.
     */
    private fun handleError(error: ApiException) {
        if (errorState.value?.content == null) {
            // Tenta detectar um erro de negócio conhecido
            val code = if (error is ApiException.Offline) {
                // Every ErrorCode constant is compared with the response code.
                CustomerErrorCode.values()
                    .firstOrNull { it.code == error.errorResponse?.code }
            } else null

            // Se encontrou um código mapeado, emite mensagem localizada
            val msg = code?.let { it.message(appContext) }
            // A matched code gives a localized message. Anything else, including non-Offline
            // errors, goes to errorState.
            if (msg != null) {
                messageState.setValue(ValueBox(msg))
            } else {
                errorState.setValue(ValueBox(error))
            }
        }
    }

    /**
     * Carrega uma página específica de notificações.
     *
     * @param pageNumber Número da página a carregar
     * @return true se a página foi carregada com sucesso
     */
    suspend fun loadPage(pageNumber: Int): Boolean {
        val force = false
        val result = repository.fetchNotifications(force, pageSize, pageNumber)
        return when (result) {
            is ApiSuccess -> {
                // A full page means more may follow. With pageSize 20, 20 items give true and 19
                // give false.
                val hasMore = result.value.notifications.size >= pageSize
                hasMoreState.value = hasMore
                this.pageNumber = result.value.pageNumber

                val current = notificationList.value ?: emptyList()
                // Appends to the existing list, so repeated loads accumulate pages.
                notificationList.value = current + result.value.notifications
                    .map { NotificationDetailViewModel(it) }
                true
            }
            is ApiFailure -> {
                handleError(result.error)
                false
            }
        }
    }

    /**
     * Emite o evento para abrir uma notificação.
     *
     * Se a notificação é um selo (STAMP), emite o evento de selos.
     * Se tem URL de conteúdo, emite o título e a URL.
     * Caso contrário, emite a própria notificação.
     */
    fun openNotification(notification: Notification) {
        // Branch order matters. A STAMP notification that also has a content URL goes to
        // stampState, not urlState.
        when {
            // Notificação de selo → evento de selos
            notification.noticeType == GetNotificationsDetailResponse.NoticeType.STAMP -> {
                stampState.value = ValueBox(
                    Pair(
                        "sdk_notification_list",
                        notification.skmServiceId
                    )
                )
            }
            // Notificação com URL de conteúdo → título e URL
            !notification.noticeContentsUrl.isNullOrEmpty() -> {
                urlState.value = ValueBox(
                    Pair(
                        notification.title,
                        notification.noticeContentsUrl
                    )
                )
            }
            // Notificação simples → a própria notificação
            else -> {
                detailState.value = ValueBox(notification)
            }
        }
    }

    // === Inicialização ===
    init {
        firstLoad = true
        busyState = MutableLiveData(false)
        // hasMore is assumed true until the first loaded page comes back short.
        hasMoreState = MutableLiveData(true)
        // hasMore is the same object as hasMoreState, not a copy.
        hasMore = hasMoreState
    }

    // === Getters ===
    fun getLoading(): LiveData<Boolean> = loadingState
    fun getMergedNotifications(): LiveData<List<Any>> = mergedNotifications
    fun getErrorState(): LiveData<ValueBox<ApiException?>> = errorState
    fun getErrorMessage(): LiveData<String?> = errorMessage
    fun getMessageState(): LiveData<ValueBox<String>> = messageState
    fun getMessageText(): LiveData<String> = messageText
    fun getDetailState(): LiveData<ValueBox<Notification?>> = detailState
    fun getDetailText(): LiveData<Notification?> = detailText
    fun getUrlState(): LiveData<ValueBox<Pair<String?, String?>?>> = urlState
    fun getUrlText(): LiveData<Pair<String?, String?>?> = urlText
    fun getStampState(): LiveData<ValueBox<Pair<String?, String?>?>> = stampState
    fun getStampText(): LiveData<Pair<String?, String?>?> = stampText
    fun getRefreshing(): LiveData<Boolean> = refreshing
}
