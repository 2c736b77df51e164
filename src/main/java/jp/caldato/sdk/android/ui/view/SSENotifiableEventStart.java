/*
 * Adds the starting of notification sessions to SSENotifiable. Each start method records a token
 * in the shared NotificationViewModel, persists the token list and starts the session. If the
 * in-memory list is empty, it first fills it from encrypted storage. Setup and stop forward to
 * SSENotifiable's own implementations.
 */
package jp.caldato.sdk.android.ui.view;

import androidx.lifecycle.LifecycleOwner;

import kotlin.collections.CollectionsKt;

import app.payment.NotificationViewModel;
import app.payment.RepositoryHolder;

import kotlin.jvm.internal.Intrinsics;

import app.storage.StorageKey;

public interface SSENotifiableEventStart extends SSENotifiable {
  default void paymentNotificationStart(LifecycleOwner lifecycleOwner, String paymentToken) { DefaultImpls.paymentNotificationStart(this, lifecycleOwner, paymentToken); }

  default void cashRegisterChargeNotificationStart(LifecycleOwner lifecycleOwner, String cashRegisterChargeToken) { DefaultImpls.cashRegisterChargeNotificationStart(this, lifecycleOwner, cashRegisterChargeToken); }

  final class DefaultImpls {
    /**
     * Plain forwarding, so stop behaves as it does for SSENotifiable.
     */
    public static void paymentNotificationStop(SSENotifiableEventStart $this) {
      SSENotifiable.DefaultImpls.paymentNotificationStop($this);
    }

    public static void setupSSENotifiable(SSENotifiableEventStart $this, LifecycleOwner lifecycleOwner) {
      SSENotifiable.DefaultImpls.setupSSENotifiable($this, lifecycleOwner);
    }

    /**
     * Both arguments are checked, so a null token throws before the shared list changes. Example:
     * storage holds [A, B] and memory is empty. Starting with B loads [A, B], skips the duplicate
     * and saves [A, B]; starting with C then gives [A, B, C].
     */
    public static void paymentNotificationStart(SSENotifiableEventStart $this, LifecycleOwner lifecycleOwner,
        String paymentToken) {
      Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
      Intrinsics.checkParameterIsNotNull(paymentToken, "paymentToken");

      final NotificationViewModel notificationViewModel = RepositoryHolder.repository;
      // Restore the stored tokens before registering a new one
      if (notificationViewModel.paymentTokens.isEmpty()) {
        // toMutableList copies the stored list, so later adds change only the in-memory list until
        // it is saved. A list that is truly empty is read from storage again on each start call.
        notificationViewModel.paymentTokens = CollectionsKt.toMutableList(
            notificationViewModel.keyValueStorage.readList(StorageKey.ENCRYPTED_PAYMENT_TOKEN));
      }
      // Keeps tokens unique, so repeated starts with the same token leave the list unchanged.
      if (!notificationViewModel.paymentTokens.contains(paymentToken)) {
        notificationViewModel.paymentTokens.add(paymentToken);
      }
      // Saves on every call, even when nothing was added.
      notificationViewModel.savePaymentTokens();
      // Runs only after the token is in the list and the list has been saved.
      NotificationViewModel.startCoinServiceSession(notificationViewModel);
    }

    public static void cashRegisterChargeNotificationStart(SSENotifiableEventStart $this,
        LifecycleOwner lifecycleOwner, String cashRegisterChargeToken) {
      Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
      Intrinsics.checkParameterIsNotNull(cashRegisterChargeToken, "cashRegisterChargeToken");

      // Mirrors the payment flow for cash register charge tokens, with their own list, storage key
      // and save method.
      NotificationViewModel notificationViewModel = RepositoryHolder.repository;
      // Restore the stored tokens before registering a new one
      if (notificationViewModel.cashRegisterTokens.isEmpty()) {
        notificationViewModel.cashRegisterTokens = CollectionsKt.toMutableList(
            notificationViewModel.keyValueStorage.readList(StorageKey.ENCRYPTED_CASH_REGISTER_CHARGE_TOKEN));
      }
      // Duplicate charge tokens are skipped, just as payment tokens are.
      if (!notificationViewModel.cashRegisterTokens.contains(cashRegisterChargeToken)) {
        notificationViewModel.cashRegisterTokens.add(cashRegisterChargeToken);
      }
      notificationViewModel.saveCashRegisterTokens();
      NotificationViewModel.startCoinServiceSession(notificationViewModel);
    }
  }
}
