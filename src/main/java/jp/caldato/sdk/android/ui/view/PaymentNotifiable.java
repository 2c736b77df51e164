/*
 * Defines the callbacks a screen receives for payment notifications, plus default wiring that
 * routes those notifications to them. setupPaymentNotifiable subscribes to the shared controller's
 * paymentNotifications stream for the given lifecycle owner. It then sends each DTO to one of the
 * four event methods according to its type. paymentNotificationStop stops that same shared
 * controller. Implementations call the static helpers in DefaultImpls and pass themselves as the
 * first argument, so no event reaches them until setup has run.
 */
package jp.caldato.sdk.android.ui.view;

import c.a.a.a.e.a.PaymentNotificationController;
import c.a.a.a.f.FunctionObserver;

import e.t.LifecycleOwner;

import jp.caldato.core.android.model.dto.PaymentNotificationDto;

import k.Unit;
import k.r.b.Function1;
import k.r.c.Intrinsics;

public interface PaymentNotifiable {
    void paymentNotificationStartEvent();

    void paymentNotificationCompletedEvent(PaymentNotificationDto dto);

    void paymentNotificationPaymentFailureEvent(PaymentNotificationDto dto);

    void paymentNotificationErrorEvent();

    void paymentNotificationStop();

    void setupPaymentNotifiable(LifecycleOwner lifecycleOwner);

    /**
     * Default bodies hold no state of their own, so each one takes the implementing instance
     * explicitly.
     */
    final class DefaultImpls {
        public static void paymentNotificationStop(PaymentNotifiable notifiable) {
            PaymentNotificationController.Companion.controller.stop();
        }

        public static void setupPaymentNotifiable(PaymentNotifiable notifiable, LifecycleOwner lifecycleOwner){
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");

            // Each call creates a new observer bound to lifecycleOwner, so calling setup again
            // adds another subscriber rather than replacing the first.
            PaymentNotificationController.Companion.controller.paymentNotifications.observe(lifecycleOwner, new FunctionObserver<>(new Function1<PaymentNotificationDto, Unit>() {
                @Override
                public Unit invoke(PaymentNotificationDto dto) {
                    // Null emissions are ignored, and a type outside the four cases below also
                    // produces no callback.
                    if (dto != null) {
                        // Only COMPLETED and PAYMENTFAILURE pass the DTO on; START and ERROR carry
                        // no data to the handler.
                        switch (dto.type) {
                            case START:
                                notifiable.paymentNotificationStartEvent();
                                break;
                            case COMPLETED:
                                notifiable.paymentNotificationCompletedEvent(dto);
                                break;
                            case PAYMENTFAILURE:
                                notifiable.paymentNotificationPaymentFailureEvent(dto);
                                break;
                            case ERROR:
                                notifiable.paymentNotificationErrorEvent();
                                break;
                        }
                    }
                    return Unit.INSTANCE;
                }
            }));

        }
    }
}
