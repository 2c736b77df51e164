/*
 * Gives SSENotifiable screens a default response to server-sent notification events. When a cash
 * register charge or a payment completes, it builds an SSENotificationBanner on the host activity
 * and shows it; start, failure and error events do nothing. Tapping a banner runs the handler from
 * setSSENotificationBannerClickListener, which opens TransactionHistoryActivity for that
 * transaction. While appCompatActivity is null, banners and clicks are dropped without notice.
 * setupSSENotifiable and paymentNotificationStop only forward to SSENotifiable's own defaults.
 */
package jp.caldato.sdk.android.ui.view

import android.content.Intent
import java.util.Locale
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import util.formatDatetime
import jp.caldato.core.android.model.SSENotificationType
import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto
import jp.caldato.core.android.model.dto.PaymentNotificationDto
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.TransactionHistoryActivity
import jp.caldato.sdk.android.ui.view.widget.SSENotificationBanner
import app.notification.model.SseNotificationDto

interface SSENotifiableShowingBanner : SSENotifiable {

    /**
     * Nullable; a null value makes the banner and click handling below do nothing.
     */
    val appCompatActivity: AppCompatActivity?

    override fun cashRegisterChargeNotificationPaymentFailureEvent(dto: CashRegisterChargeNotificationDto) {
        // NOP
    }

    override fun cashRegisterChargeNotificationStartEvent() {
        // NOP
    }

    override fun cashRegisterChargeNotificationCompletedEvent(dto: CashRegisterChargeNotificationDto) {
        // Missing DTO fields become empty strings, and the icon URL is passed on as is, null
        // included. The amount is grouped under Locale.JAPAN, so 12345 appears as "12,345" in the
        // banner text; a null amount leaves that slot empty.
        appCompatActivity?.let { ac ->
            SSENotificationBanner(
                ac,
                SseNotificationDto(
                    dto.storeName ?: "",
                    ac.getString(R.string.cash_register_notification_banner, dto.chargeAmount?.let { String.format(Locale.JAPAN, "%,d", it) } ?: ""),
                    dto.chargeCompletedDatetime?.formatDatetime() ?: "",
                    dto.transactionId ?: "",
                    dto.chargeIconImageUrl,
                    SSENotificationType.CASH_REGISTER_CHARGE
                )
            )
                .apply {
                    // The handler is fetched from setSSENotificationBannerClickListener at the
                    // moment of the tap, so an override of that method changes what a tap does.
                    setOnClickListener { view, sseNotificationDto ->
                        setSSENotificationBannerClickListener().invoke(view, sseNotificationDto)
                    }
                }
                .show()
        }
    }

    override fun cashRegisterChargeNotificationErrorEvent() {
        // NOP
    }

    override fun paymentNotificationPaymentFailureEvent(dto: PaymentNotificationDto) {
        // NOP
    }

    override fun paymentNotificationStartEvent() {
        // NOP
    }

    override fun paymentNotificationCompletedEvent(dto: PaymentNotificationDto) {
        // Uses the same mapping as the charge banner, but with the payment text, the payment
        // datetime and the store icon, tagged as PAYMENT.
        appCompatActivity?.let { ac ->
            SSENotificationBanner(
                ac,
                SseNotificationDto(
                    dto.storeName ?: "",
                    ac.getString(R.string.payment_notification_banner, dto.paymentAmount?.let { String.format(Locale.JAPAN, "%,d", it) } ?: ""),
                    dto.paymentCompletedDatetime?.formatDatetime() ?: "",
                    dto.transactionId ?: "",
                    dto.storeIconImageUrl,
                    SSENotificationType.PAYMENT
                )
            )
                .apply {
                    setOnClickListener { view, sseNotificationDto ->
                        setSSENotificationBannerClickListener().invoke(view, sseNotificationDto)
                    }
                }
                .show()
        }
    }

    override fun paymentNotificationErrorEvent() {
        // NOP
    }

    fun setSSENotificationBannerClickListener(): (View, SseNotificationDto) -> Unit = { _, dto ->
        appCompatActivity?.let { ac ->
            val intent = Intent(ac, TransactionHistoryActivity::class.java)
            // Banners built above turn a null transactionId into "", so this extra holds an empty
            // string rather than being absent.
            intent.putExtra("transactionId", dto.transactionId)
            intent.putExtra("sseNotificationType", dto.sseNotificationType)
            ac.startActivity(intent)
            // Called right after startActivity, so the new screen slides in while the current one
            // fades out, replacing the default transition.
            ac.overridePendingTransition(R.anim.sdk_slide_in_left, android.R.anim.fade_out)
        }
    }

    // The implementing screens (Java) call these through SSENotifiableShowingBanner.DefaultImpls:
    // they are SSENotifiable's own defaults.
    override fun setupSSENotifiable(lifecycleOwner: LifecycleOwner) {
        SSENotifiable.DefaultImpls.setupSSENotifiable(this, lifecycleOwner)
    }

    override fun paymentNotificationStop() {
        SSENotifiable.DefaultImpls.paymentNotificationStop(this)
    }
}
