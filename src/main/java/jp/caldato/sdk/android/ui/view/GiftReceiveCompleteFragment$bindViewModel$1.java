package jp.caldato.sdk.android.ui.view;

import functions.UnaryFunction;

import jp.caldato.sdk.android.ui.R;

import lang.Unit;

import app.tutorial.FutureFactory;

import runtime.FunctionBase;

/**
 * Moves to the next screen when the view model emits true.
 */
public final class GiftReceiveCompleteFragment$bindViewModel$1 extends FunctionBase implements UnaryFunction {
  public final GiftReceiveCompleteFragment $tmp0;

  public GiftReceiveCompleteFragment$bindViewModel$1(GiftReceiveCompleteFragment giftReceiveCompleteFragment) {
    super(1);
    $tmp0 = giftReceiveCompleteFragment;
  }

  @Override
  public Object invoke(Object object) {
    // Unboxes the value, so a null emission would throw here rather than be ignored.
    invoke(((Boolean) object).booleanValue());
    return Unit.INSTANCE;
  }

  public final void invoke(boolean value) {
    // False emissions do nothing, so only true values trigger navigation.
    if (value) {
      FutureFactory.findNavController($tmp0).navigate(R.id.action_next, null, null);
    }
  }
}
