package jp.caldato.sdk.android.ui.view;

import androidx.activity.m_2;

import functions.UnaryFunction;

import lang.Unit;

import runtime.FunctionBase;
import runtime.Intrinsics;

/**
 * Shared stateless instance, so every use refers to the same object.
 */
public final class GiftReceiveCompleteFragment$onResume$1 extends FunctionBase implements UnaryFunction {
  public static final GiftReceiveCompleteFragment$onResume$1 INSTANCE = new GiftReceiveCompleteFragment$onResume$1();

  public GiftReceiveCompleteFragment$onResume$1() {
    super(1);
  }

  @Override
  public Object invoke(Object object) {
    invoke((m_2) object);
    return Unit.INSTANCE;
  }

  /**
   * Only rejects a null receiver; it changes nothing on it and has no other effect.
   */
  public final void invoke(m_2 receiver) {
    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
  }
}
