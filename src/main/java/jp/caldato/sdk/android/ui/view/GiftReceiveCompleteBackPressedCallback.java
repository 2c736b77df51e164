/*
 * Stateless singleton function over an OnBackPressedCallback receiver. Its only work is to reject
 * a null receiver; apart from that it does nothing when called.
 */
package jp.caldato.sdk.android.ui.view;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class GiftReceiveCompleteBackPressedCallback extends Lambda implements Function1 {
  /**
   * Because it holds no state, this one instance serves every caller.
   */
  public static final GiftReceiveCompleteBackPressedCallback INSTANCE = new GiftReceiveCompleteBackPressedCallback();

  public GiftReceiveCompleteBackPressedCallback() {
    // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
    super(1);
  }

  @Override
  public Object invoke(Object object) {
    invoke((OnBackPressedCallback) object);
    return Unit.INSTANCE;
  }

  public final void invoke(OnBackPressedCallback receiver) {
    // Throws for a null receiver; otherwise returns at once.
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
  }
}
