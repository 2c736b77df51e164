/*
 * Holds one notice for display. Only noticeType is required; every other field defaults to an
 * empty string, null, false, 0L or the OVERALL contents type.
 */
package jp.caldato.core.android.model

import androidx.annotation.Keep
import java.io.Serializable
import jp.caldato.core.android.data.network.GetNotificationsDetailResponse

/**
 * Keeps the class from being stripped by code shrinking. Serializable lets whole instances be
 * written out and read back.
 */
@Keep
data class Notification(
    val noticeType: GetNotificationsDetailResponse.NoticeType,
    val iconUrlString: String = "",
    val sourceName: String = "",
    val title: String = "",
    val text: String? = null,
    val dateTimeString: String = "",
    val launchDateTime: String = "",
    val noticeTypeText: String = "",
    val noticeContentsUrl: String? = null,
    val isImportant: Boolean = false,
    val noticeId: Long = 0L,
    val noticeContentsType: GetNotificationsDetailResponse.NoticeContentsType = GetNotificationsDetailResponse.NoticeContentsType.OVERALL,
    val skmServiceId: String? = null
): Serializable
