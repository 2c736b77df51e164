/*
 * Extends the notification callbacks so that a completed payment shows a banner on the host
 * activity. On a completed event, the default builds an SseNotificationDto from the payment DTO,
 * putting the formatted amount into a string resource. It then shows an SSENotificationBanner
 * whose clicks are forwarded to setSSENotificationBannerClickListener. The default listener opens
 * TransactionHistoryActivity for the tapped transaction. Start, failure and error events have
 * empty defaults, and setup and stop forward to PaymentNotifiable.
 */
package jp.caldato.sdk.android.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import c.a.a.a.d.a.Formatter;
import c.a.b.a.j.j.SseNotificationDto;

import e.b.k.AppCompatActivity;
import e.t.LifecycleOwner;

import j.a.b.a.R;

import jp.caldato.core.android.model.dto.PaymentNotificationDto;
import jp.caldato.sdk.android.ui.TransactionHistoryActivity;
import jp.caldato.sdk.android.ui.view.widget.SSENotificationBanner;

import k.Unit;
import k.r.b.Function2;
import k.r.c.Intrinsics;

public interface PaymentNotifiableShowingBanner extends PaymentNotifiable {
    /**
     * May return null; the defaults below then skip showing the banner or navigating.
     */
    AppCompatActivity getAppCompatActivity();

    /**
     * Returns the handler that runs on each banner click; overriding it changes where a tap leads.
     */
    Function2<View, SseNotificationDto, Unit> setSSENotificationBannerClickListener();

    final class DefaultImpls {
        public static void setupPaymentNotifiable(PaymentNotifiableShowingBanner banner, LifecycleOwner lifecycleOwner) {
            PaymentNotifiable.DefaultImpls.setupPaymentNotifiable(banner, lifecycleOwner);
        }

        public static void paymentNotificationStop(PaymentNotifiableShowingBanner banner) {
            PaymentNotifiable.DefaultImpls.paymentNotificationStop(banner);
        }

        /**
         * By default, start events produce no visible UI.
         */
        public static void paymentNotificationStartEvent(PaymentNotifiableShowingBanner banner) {

        }


        public static void paymentNotificationCompletedEvent(PaymentNotifiableShowingBanner banner,
                PaymentNotificationDto dto) {
            Intrinsics.checkParameterIsNotNull(dto, "dto");
            AppCompatActivity activity = banner.getAppCompatActivity();
            // With no activity the event is dropped and no banner appears.
            if (activity != null) {
                // A null amount leaves the format argument as an empty string; otherwise
                // Formatter.formatWithCommas supplies the argument that fills the message
                // resource.
                String message = activity.getString(
                        R.string.coin_plus_sse_notification_banner_message,
                        dto.amount != null ? Formatter.formatWithCommas(dto.amount) : ""
                );

                // A null id, name or transactionId becomes an empty string, and the name also
                // passes through Formatter.normalize. The date is passed as it is.
                SseNotificationDto sseDto = new SseNotificationDto(
                        dto.id != null ? dto.id : "",
                        message,
                        dto.name != null ? Formatter.normalize(dto.name) : "",
                        dto.transactionId != null ? dto.transactionId : "",
                        dto.date
                );

                SSENotificationBanner notificationBanner = new SSENotificationBanner(activity, sseDto);
                // The listener is fetched through the interface at click time, so an overriding
                // setSSENotificationBannerClickListener applies to every click.
                notificationBanner.setOnClickListener(new Function2<View, SseNotificationDto, Unit>() {
                    @Override
                    public Unit invoke(View view, SseNotificationDto sseNotificationDto) {
                        banner.setSSENotificationBannerClickListener().invoke(view, sseNotificationDto);
                        return Unit.INSTANCE;
                    }
                });

                notificationBanner.show();
            }
        }

        /**
         * Only checks that the DTO is non-null; by default a payment failure shows nothing.
         */
        public static void paymentNotificationPaymentFailureEvent(PaymentNotifiableShowingBanner banner,
                PaymentNotificationDto dto) {
            Intrinsics.checkParameterIsNotNull(dto, "dto");
        }

        public static void paymentNotificationErrorEvent(PaymentNotifiableShowingBanner banner) {

        }

        /**
         * A new handler object is created on each call; it holds only the banner reference.
         */
        public static Function2<View, SseNotificationDto, Unit> setSSENotificationBannerClickListener(
                PaymentNotifiableShowingBanner banner) {
            return new Function2<View, SseNotificationDto, Unit>() {
                @Override
                public Unit invoke(View view, SseNotificationDto dto) {
                    Intrinsics.checkParameterIsNotNull(dto, "dto");
                    // If the activity has gone, the tap does nothing instead of starting a screen.
                    Activity activity = banner.getAppCompatActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, TransactionHistoryActivity.class);
                        // The banner DTO's transactionId is sent under the extra key
                        // "transactionId"; an empty string here comes from a null id at
                        // construction.
                        intent.putExtra("transactionId", dto.transactionId);
                        activity.startActivity(intent);
                        // Replaces the default transition with the slide-from-bottom animation for
                        // the new screen and the platform fade_out for the current one.
                        activity.overridePendingTransition(R.anim.coin_plus_slide_from_bottom,
                                android.R.anim.fade_out);
                    }
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
