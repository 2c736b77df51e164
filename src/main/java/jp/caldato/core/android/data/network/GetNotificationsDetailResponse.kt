/*
 * Holds the notification detail response that Gson fills in, and turns it into the app's
 * Notification model. The SerializedName annotations on each enum constant map the server's codes
 * to constants, such as "LESS_MINUTE" to LESS_THAN_MINUTE. toNotification copies most fields
 * across, takes only the id out of skmServiceItem, and builds the display time text from
 * noticeElapsedTime and its unit through Android string resources. The unit enum holds the
 * resource id that the time text uses.
 */
package jp.caldato.core.android.data.network

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes
import jp.caldato.sdk.android.R
import com.google.gson.annotations.SerializedName
import jp.caldato.core.android.model.Notification

/**
 * 通知詳細のレスポンス
 *
 * @param importantNoticeFlag 重要なお知らせフラグ（true: 重要, false: 重要でない）
 * @param launchDatetime 表示日時
 * @param noticeContentsType お知らせ内容分類コード（OVERALL: 全体, INDIVIDUAL: 個別）
 * @param noticeContentsUrl お知らせコンテンツURL
 * @param noticeElapsedTime 経過時間
 * @param noticeElapsedTimeUnitCode 経過時間の単位
 * @param noticeIconImageUrl お知らせアイコン画像URL
 * @param noticeId お知らせID
 * @param noticeSourceName お知らせ発信元
 * @param noticeSubject お知らせの件名
 * @param noticeText お知らせの内容
 * @param noticeType お知らせ種別コード
 * @param noticeTypeText お知らせ種別のテキスト
 * @param regularRemittanceItem 定期送付情報
 * @param skmServiceItem SKM情報
 */
@Keep
data class GetNotificationsDetailResponse(
    val importantNoticeFlag: Boolean,
    val launchDatetime: String,
    val noticeContentsType: NoticeContentsType,
    val noticeContentsUrl: String?,
    val noticeElapsedTime: Int,
    val noticeElapsedTimeUnitCode: NoticeElapsedTimeUnitCode,
    val noticeIconImageUrl: String,
    val noticeId: Long,
    val noticeSourceName: String,
    val noticeSubject: String,
    val noticeText: String?,
    val noticeType: NoticeType,
    val noticeTypeText: String,
    val regularRemittanceItem: RegularRemittanceItem?,
    val skmServiceItem: SkmServiceItem?
) {
    /**
     * お知らせ内容分類コード
     */
    enum class NoticeContentsType {
        /**
         * 全体
         */
        @SerializedName("OVERALL")
        OVERALL,

        /**
         * 個別
         */
        @SerializedName("INDIVIDUAL")
        INDIVIDUAL,
    }

    /**
     * 単位
     */
    enum class NoticeElapsedTimeUnitCode(@StringRes val unitNameResId: Int) {
        /**
         * 1分以内
         */
        @SerializedName("LESS_MINUTE")
        LESS_THAN_MINUTE(R.string.notice_list_time_less_than_minute),

        /**
         * 分
         */
        @SerializedName("MINUTE_UNIT")
        MINUTE(R.string.notice_list_time_minutes_ago_format),

        /**
         * 時間
         */
        @SerializedName("HOUR_UNIT")
        HOUR(R.string.notice_list_time_hour_ago_format),

        /**
         * 日
         */
        @SerializedName("DAY_UNIT")
        DAY(R.string.notice_list_time_day_ago_format),

        /**
         * 週間
         */
        @SerializedName("WEEK_UNIT")
        WEEK(R.string.notice_list_time_week_ago_format),

        /**
         * ヶ月
         */
        @SerializedName("MONTH_UNIT")
        MONTH(R.string.notice_list_time_month_ago_format),

        /**
         * 年
         */
        @SerializedName("YEAR_UNIT")
        YEAR(R.string.notice_list_time_year_ago_format),
    }

    /**
     * お知らせ種別コード
     */
    enum class NoticeType {
        /**
         * ベネフィット
         */
        @SerializedName("BENEFIT")
        BENEFIT,

        /**
         * 送付
         */
        @SerializedName("REMITTANCE")
        REMITTANCE,

        /**
         * 定期送付
         */
        @SerializedName("REGULAR_REMITTANCE")
        REGULAR_REMITTANCE,

        /**
         * 給与
         */
        @SerializedName("PAYROLL")
        PAYROLL,

        /**
         * Gson maps the wire code "STAMP" to this constant, and toNotification passes it on
         * unchanged as noticeType.
         */
        @SerializedName("STAMP")
        STAMP,

        /**
         * "STAMP_CLOSE" is its own wire code, since Gson matches the whole string and not a prefix
         * of it.
         */
        @SerializedName("STAMP_CLOSE")
        STAMP_CLOSE,

        /**
         * その他
         */
        @SerializedName("OTHER")
        OTHER,
    }

    /**
     * 通知モデルに変換する
     *
     * @param context Context
     * @return 通知
     */
    fun toNotification(context: Context): Notification {
        // The result is built again on each call, and the time text is resolved with the given
        // context, so it uses that context's resources. skmServiceId is null when skmServiceItem
        // is absent. regularRemittanceItem and the raw elapsed values are not copied as they
        // stand.
        return Notification(
            noticeType = noticeType,
            iconUrlString = noticeIconImageUrl,
            sourceName = noticeSourceName,
            title = noticeSubject,
            text = noticeText,
            dateTimeString = getDateTimeText(context),
            launchDateTime = launchDatetime,
            noticeTypeText = noticeTypeText,
            noticeContentsUrl = noticeContentsUrl,
            isImportant = importantNoticeFlag,
            noticeId = noticeId,
            noticeContentsType = noticeContentsType,
            skmServiceId = skmServiceItem?.skmServiceId
        )
    }

    /**
     * Builds a relative time label, such as a minutes-ago string, from the unit's format resource
     * and the elapsed count.
     */
    private fun getDateTimeText(context: Context): String {
        // This when lists every constant and has no else branch, so adding a new unit constant
        // stops the code compiling until the new unit is placed in one of the branches.
        return when (noticeElapsedTimeUnitCode) {
            // This resource is read without a format argument, so noticeElapsedTime is ignored for
            // this unit.
            NoticeElapsedTimeUnitCode.LESS_THAN_MINUTE -> context.getString(noticeElapsedTimeUnitCode.unitNameResId)
            // These resources are format strings that take the count. For example, HOUR with
            // noticeElapsedTime 3 fills notice_list_time_hour_ago_format with 3.
            NoticeElapsedTimeUnitCode.MINUTE,
            NoticeElapsedTimeUnitCode.HOUR,
            NoticeElapsedTimeUnitCode.DAY,
            NoticeElapsedTimeUnitCode.WEEK,
            NoticeElapsedTimeUnitCode.MONTH,
            NoticeElapsedTimeUnitCode.YEAR -> context.getString(noticeElapsedTimeUnitCode.unitNameResId, noticeElapsedTime)
        }
    }

    /**
     * 定期送付情報
     *
     * @param regularRemittanceId 定期送付ID
     */
    data class RegularRemittanceItem(
        @SerializedName("regularRemittanceId")
        val regularRemittanceId: String
    )

    /**
     * SKM情報
     *
     * @param skmServiceId SKMサービスID
     */
    data class SkmServiceItem(
        @SerializedName("skmServiceId")
        val skmServiceId: String
    )
}
