/*
 * Extends the notification callbacks with a way to begin notifications for one payment token. The
 * start helper adds the token to the shared controller's token list, first seeding that list from
 * storage when it is empty. It then calls refresh and launches a PaymentNotificationPoller
 * coroutine on the controller's context, using the stored coin service id. Setup and stop only
 * forward to the PaymentNotifiable defaults.
 */
package jp.caldato.sdk.android.ui.view;

import b.a.GlobalScope;

import c.a.a.a.d.e.PreferenceKey;
import c.a.a.a.e.a.PaymentNotificationController;
import c.a.a.a.e.a.PaymentNotificationPoller;

import e.t.LifecycleOwner;

import f.g.d.x.Coroutines;

import k.m.CollectionsKt;
import k.r.c.Intrinsics;

public interface PaymentNotifiableEventStart extends PaymentNotifiable {
    void paymentNotificationStart(LifecycleOwner lifecycleOwner, String paymentToken);

    final class DefaultImpls {
        public static void setupPaymentNotifiable(PaymentNotifiableEventStart start, LifecycleOwner lifecycleOwner){
            PaymentNotifiable.DefaultImpls.setupPaymentNotifiable(start, lifecycleOwner);
        }

        public static void paymentNotificationStop(PaymentNotifiableEventStart start) {
            PaymentNotifiable.DefaultImpls.paymentNotificationStop(start);
        }

        public static void paymentNotificationStart(PaymentNotifiableEventStart start, LifecycleOwner lifecycleOwner,
                String paymentToken){
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkParameterIsNotNull(paymentToken, "paymentToken");

            PaymentNotificationController controller = PaymentNotificationController.Companion.controller;
            // Load the stored tokens once before adding the new one
            if (controller.paymentTokens.isEmpty()) {
                // The stored set is copied into a new mutable list that replaces the empty one, so
                // the add below changes the in-memory list, not the stored set.
                controller.paymentTokens = CollectionsKt.toMutableList(
                        controller.storage.getStringSet(PreferenceKey.ENCRYPTED_PAYMENT_TOKEN));
            }
            // Skipping a token that is already present keeps the list free of duplicates, so
            // calling start twice with the same token adds it only once.
            if (!controller.paymentTokens.contains(paymentToken)) {
                controller.paymentTokens.add(paymentToken);
            }
            // Refresh runs after the token list is updated, so it sees the new token.
            controller.refresh();
            String coinServiceId = controller.storage.getString(PreferenceKey.COIN_SERVICE_ID);
            // Each call launches another poller in GlobalScope; nothing here checks whether one is
            // already running.
            Coroutines.launch(GlobalScope.INSTANCE,
                    controller.coroutineContext,
                    null,
                    new PaymentNotificationPoller(controller, coinServiceId, null), 2, null);
        }
    }
}
