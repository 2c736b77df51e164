package app.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.event.ValueBox
import app.notification.NotificationRepository
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.GetNotificationsDetailResponse
import jp.caldato.core.android.model.Notification
import kotlinx.coroutines.CoroutineScope

/**
 * The notification list screen (NotificationListFragment): the important notices first, then the
 * other notices a page at a time. A tap opens a stamp list (STAMP notices), a web page (notices
 * with a contents URL) or the notice detail.
 */
class NotificationListViewModel(private val repository: NotificationRepository) : ViewModel() {

    val isShowingLoading = MutableLiveData(false)
    val isLoadingMore = MutableLiveData(false)
    val hasNextPage = MutableLiveData(true)
    /** Whether the list shows the load-more footer (only while another page may follow). */
    val showLoadMore: LiveData<Boolean> = hasNextPage
    val loadingEvent = MutableLiveData<ValueBox<Any?>>()
    val loadMoreFinishedEvent = MutableLiveData<ValueBox<Boolean>>()

    val importantNotifications = MutableLiveData<List<ImportantNotificationItemViewModel>?>()
    val notificationsList = MutableLiveData<List<NotificationListItemViewModel>?>()
    /** Both lists, again each time either changes (the screen rebuilds once both are loaded). */
    val notificationsLoaded =
        MediatorLiveData<Pair<List<ImportantNotificationItemViewModel>?, List<NotificationListItemViewModel>?>>().apply {
            addSource(importantNotifications) { value = Pair(it, notificationsList.value) }
            addSource(notificationsList) { value = Pair(importantNotifications.value, it) }
        }

    val navigateToDetailEvent = MutableLiveData<ValueBox<Notification>>()
    /** (toolbar title, url) of a notice that opens as a web page. */
    val openWebViewEvent = MutableLiveData<ValueBox<Pair<String, String>>>()
    /** (anchor parameter, stamp service id) of a stamp notice. */
    val navigateToStampListEvent = MutableLiveData<ValueBox<Pair<String, String?>>>()
    val errorEvent = MutableLiveData<ValueBox<ApiException>>()
    val simpleDialogEvent = MutableLiveData<ValueBox<String>>()
    val finishEvent = MutableLiveData<ValueBox<Boolean>>()
    /** Set while a simple dialog is up; its close ends the pending load-more. */
    var pendingSimpleDialog = false
    /** Cache pattern for the row icons (none: the default cache). */
    val imageQuality: String? = null

    private val notices = LinkedHashMap<Long, Notification>()
    private var nextPage = 1

    /** First load: the important notices and the first page of the others. */
    suspend fun loadNotifications(scope: CoroutineScope) {
        try {
            val important = repository.fetchNotifications(true, null, null)
            val normal = repository.fetchNotifications(true, PAGE_SIZE, 1)
            if (important is ApiFailure) {
                errorEvent.value = ValueBox(important.error)
                return
            }
            if (normal is ApiFailure) {
                errorEvent.value = ValueBox(normal.error)
                return
            }
            val importantList = (important as ApiSuccess).value.notifications
            val normalList = (normal as ApiSuccess).value.notifications
            notices.clear()
            (importantList + normalList).forEach { notices[it.noticeId] = it }
            nextPage = 2
            hasNextPage.value = normalList.size >= PAGE_SIZE
            importantNotifications.value = importantList.map { ImportantNotificationItemViewModel(it) }
            notificationsList.value = normalList.map { NotificationListItemViewModel(it) }
        } finally {
            isShowingLoading.value = false
            isLoadingMore.value = false
        }
    }

    /** The next page of the other notices, appended to the list. */
    suspend fun loadMoreNotifications(scope: CoroutineScope) {
        try {
            when (val result = repository.fetchNotifications(true, PAGE_SIZE, nextPage)) {
                is ApiFailure -> {
                    hasNextPage.value = false
                    errorEvent.value = ValueBox(result.error)
                }
                is ApiSuccess -> {
                    val page = result.value.notifications
                    page.forEach { notices[it.noticeId] = it }
                    nextPage++
                    hasNextPage.value = page.size >= PAGE_SIZE
                    notificationsList.value = notificationsList.value.orEmpty() + page.map { NotificationListItemViewModel(it) }
                }
            }
        } finally {
            isLoadingMore.value = false
            loadMoreFinishedEvent.value = ValueBox(true)
        }
    }

    fun onNotificationClick(notificationId: Long) {
        val notice = notices[notificationId] ?: return
        val url = notice.noticeContentsUrl
        when {
            notice.noticeType == GetNotificationsDetailResponse.NoticeType.STAMP ->
                navigateToStampListEvent.value = ValueBox(Pair("sdk_notification_list", notice.skmServiceId))
            !url.isNullOrEmpty() -> openWebViewEvent.value = ValueBox(Pair(notice.title, url))
            else -> navigateToDetailEvent.value = ValueBox(notice)
        }
    }

    class Factory(private val context: Context) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NotificationListViewModel(NotificationRepository(context.applicationContext)) as T
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
