package jp.caldato.sdk.android.ui.view;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Closes the hosting activity when the view model emits true.
 */
public final class GiftReceiveCompleteFragment$bindViewModel$2 extends Lambda implements Function1 {
  public final GiftReceiveCompleteFragment $tmp0;

  public GiftReceiveCompleteFragment$bindViewModel$2(GiftReceiveCompleteFragment giftReceiveCompleteFragment) {
    super(1);
    $tmp0 = giftReceiveCompleteFragment;
  }

  @Override
  public Object invoke(Object object) {
    invoke(((Boolean) object).booleanValue());
    return Unit.INSTANCE;
  }

  public final void invoke(boolean value) {
    if (value) {
      // getActivity returns null once the fragment is detached, and then finish is skipped.
      Activity activity = $tmp0.getActivity();
      if (activity != null) activity.finish();
    }
  }
}
