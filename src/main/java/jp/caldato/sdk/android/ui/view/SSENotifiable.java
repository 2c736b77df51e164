/*
 * Lets a screen receive payment and cash register charge notifications as callbacks.
 * setupSSENotifiable observes two states on the process-wide NotificationViewModel in
 * RepositoryHolder.repository, bound to the given LifecycleOwner. It turns each non-null DTO into
 * one of four event callbacks according to its status ordinal. paymentNotificationStop acts on
 * that same shared model. Each setup call registers two new observers, so call it once per
 * lifecycle owner.
 */
package jp.caldato.sdk.android.ui.view;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto;
import jp.caldato.core.android.model.dto.PaymentNotificationDto;

import kotlin.Unit;

import app.payment.NotificationViewModel;
import app.payment.RepositoryHolder;
import app.payment.ReconnectAction;

import kotlin.jvm.internal.Intrinsics;

public interface SSENotifiable {
  /**
   * The default method forwards to DefaultImpls, so any implementer inherits the behaviour without
   * overriding it.
   */
  default void setupSSENotifiable(LifecycleOwner lifecycleOwner) { DefaultImpls.setupSSENotifiable(this, lifecycleOwner); }

  void paymentNotificationStartEvent();

  void paymentNotificationCompletedEvent(PaymentNotificationDto dto);

  void paymentNotificationPaymentFailureEvent(PaymentNotificationDto dto);

  void paymentNotificationErrorEvent();

  void cashRegisterChargeNotificationStartEvent();

  void cashRegisterChargeNotificationCompletedEvent(CashRegisterChargeNotificationDto dto);

  void cashRegisterChargeNotificationPaymentFailureEvent(CashRegisterChargeNotificationDto dto);

  void cashRegisterChargeNotificationErrorEvent();

  /**
   * Forwards to DefaultImpls, which works on the shared model rather than on this implementer.
   */
  default void paymentNotificationStop() { DefaultImpls.paymentNotificationStop(this); }

  final class DefaultImpls {
    /**
     * $this receives the callbacks and lifecycleOwner bounds both observers. A null owner throws
     * before anything is registered.
     */
    public static void setupSSENotifiable(final SSENotifiable $this, LifecycleOwner lifecycleOwner) {
      Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
      // This is a static shared instance, so every implementer observes the same states and each
      // status change reaches all active observers.
      final NotificationViewModel notificationViewModel = RepositoryHolder.repository;
      notificationViewModel.paymentStatusState.observe(lifecycleOwner, new ReconnectAction(new Function1() {
        @Override
        public Object invoke(Object object) {
          invoke((PaymentNotificationDto) object);
          return Unit.INSTANCE;
        }

        public final void invoke(PaymentNotificationDto paymentNotificationDto) {
          // A null value is skipped without calling any callback.
          if (paymentNotificationDto != null) {
            // Ordinals 0 to 3 map to start, completed, payment failure and error; any other
            // ordinal is ignored. Only the completed and failure callbacks get the DTO. For
            // example, a status with ordinal 2 calls paymentNotificationPaymentFailureEvent(dto).
            // Reordering the status enum's constants would change which callback fires.
            switch (paymentNotificationDto.getStatus().ordinal()) {
              case 0:
                $this.paymentNotificationStartEvent();
                break;
              case 1:
                $this.paymentNotificationCompletedEvent(paymentNotificationDto);
                break;
              case 2:
                $this.paymentNotificationPaymentFailureEvent(paymentNotificationDto);
                break;
              case 3:
                $this.paymentNotificationErrorEvent();
                break;
            }
          }
        }
      }));
      notificationViewModel.cashRegisterStatusState.observe(lifecycleOwner, new ReconnectAction(new Function1() {
        @Override
        public Object invoke(Object object) {
          invoke((CashRegisterChargeNotificationDto) object);
          return Unit.INSTANCE;
        }

        public final void invoke(CashRegisterChargeNotificationDto cashRegisterChargeNotificationDto) {
          if (cashRegisterChargeNotificationDto != null) {
            // Uses the same ordinal mapping as the payment observer, sent to the cash register
            // charge callbacks instead.
            switch (cashRegisterChargeNotificationDto.getStatus().ordinal()) {
              case 0:
                $this.cashRegisterChargeNotificationStartEvent();
                break;
              case 1:
                $this.cashRegisterChargeNotificationCompletedEvent(cashRegisterChargeNotificationDto);
                break;
              case 2:
                $this.cashRegisterChargeNotificationPaymentFailureEvent(cashRegisterChargeNotificationDto);
                break;
              case 3:
                $this.cashRegisterChargeNotificationErrorEvent();
                break;
            }
          }
        }
      }));
    }

    public static void paymentNotificationStop(SSENotifiable $this) {
      // $this is ignored and clearAll runs on the shared model, so stopping from one screen acts
      // on state that every implementer observes.
      RepositoryHolder.repository.clearAll();
    }
  }
}
