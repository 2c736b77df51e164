package jp.caldato.sdk.android.ui.view;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless instance, so every use refers to the same object.
 */
public final class GiftReceiveCompleteFragment$onResume$1 extends Lambda implements Function1 {
  public static final GiftReceiveCompleteFragment$onResume$1 INSTANCE = new GiftReceiveCompleteFragment$onResume$1();

  public GiftReceiveCompleteFragment$onResume$1() {
    super(1);
  }

  @Override
  public Object invoke(Object object) {
    invoke((OnBackPressedCallback) object);
    return Unit.INSTANCE;
  }

  /**
   * Only rejects a null receiver; it changes nothing on it and has no other effect.
   */
  public final void invoke(OnBackPressedCallback receiver) {
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
  }
}
