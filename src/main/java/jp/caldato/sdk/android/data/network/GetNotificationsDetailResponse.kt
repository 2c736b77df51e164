/*
 * Represents one notice parsed from JSON and converts it into the Notification model. Gson maps
 * the server's string codes onto three nested enums through their SerializedName values. The
 * elapsed-time unit enum also carries a string resource id. toNotification turns the icon type
 * into a boolean and builds localized elapsed-time text from a Context. It passes the remaining
 * fields through unchanged.
 */
package jp.caldato.sdk.android.data.network

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.model.Notification

@Keep
data class GetNotificationsDetailResponse(
    val noticeId: Long,
    val launchDatetime: String,
    val noticeElapsedTimeUnitCode: NoticeElapsedTimeUnitCode,
    val noticeElapsedTime: Int,
    val noticeSourceName: String,
    val noticeSourceIconType: NoticeSourceIconType,
    val noticeIconImageUrl: String,
    val noticeType: String,
    val noticeSubject: String,
    val noticeText: String?,
    val noticeContentsType: NoticeContentsType,
    val noticeContentsUrl: String?,
    val importantNoticeFlag: Boolean
) {
    /**
     * Each constant maps a server unit code, such as "HOUR_UNIT", to the string resource used to
     * render the elapsed time.
     */
    enum class NoticeElapsedTimeUnitCode(val unitNameResId: Int) {
        @SerializedName("LESS_MINUTE") LESS_THAN_MINUTE(R.string.coin_plus_launch_elapsed_time_now),
        @SerializedName("MINUTE_UNIT") MINUTE(R.string.coin_plus_launch_elapsed_time_minute),
        @SerializedName("HOUR_UNIT") HOUR(R.string.coin_plus_launch_elapsed_time_hour),
        @SerializedName("DAY_UNIT") DAY(R.string.coin_plus_launch_elapsed_time_day),
        @SerializedName("WEEK_UNIT") WEEK(R.string.coin_plus_launch_elapsed_time_week),
        @SerializedName("MONTH_UNIT") MONTH(R.string.coin_plus_launch_elapsed_time_month),
        @SerializedName("YEAR_UNIT") YEAR(R.string.coin_plus_launch_elapsed_time_year)
    }

    enum class NoticeSourceIconType {
        @SerializedName("COIN_SYSTEM_ICON") COIN_SYSTEM_ICON, @SerializedName("CUSTOMER_ICON") CUSTOMER_ICON
    }

    enum class NoticeContentsType {
        @SerializedName("OVERALL") OVERALL, @SerializedName("INDIVIDUAL") INDIVIDUAL
    }

    /**
     * The when has no else branch, so a new unit constant will not compile until it gets a branch
     * here. LESS_THAN_MINUTE formats its resource with no argument. Every other unit passes
     * noticeElapsedTime, so HOUR with 3 calls getString(hour resource, 3).
     */
    private fun getDateTimeText(context: Context): String = when (noticeElapsedTimeUnitCode) {
        NoticeElapsedTimeUnitCode.LESS_THAN_MINUTE -> context.getString(noticeElapsedTimeUnitCode.unitNameResId)
        NoticeElapsedTimeUnitCode.MINUTE,
        NoticeElapsedTimeUnitCode.HOUR,
        NoticeElapsedTimeUnitCode.DAY,
        NoticeElapsedTimeUnitCode.WEEK,
        NoticeElapsedTimeUnitCode.MONTH,
        NoticeElapsedTimeUnitCode.YEAR -> context.getString(noticeElapsedTimeUnitCode.unitNameResId, noticeElapsedTime)
    }

    /**
     * The arguments are positional and must follow Notification's constructor order. The first
     * argument is true only for CUSTOMER_ICON and false for COIN_SYSTEM_ICON.
     */
    fun toNotification(context: Context): Notification = Notification(
        noticeSourceIconType == NoticeSourceIconType.CUSTOMER_ICON,
        noticeIconImageUrl,
        noticeSourceName,
        noticeSubject,
        noticeText,
        getDateTimeText(context),
        launchDatetime,
        noticeType,
        noticeContentsUrl,
        importantNoticeFlag,
        noticeId,
        noticeContentsType
    )
}
