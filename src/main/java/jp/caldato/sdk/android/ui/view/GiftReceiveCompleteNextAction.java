/*
 * One-argument Boolean callback bound to a gift receive complete fragment. On true it navigates
 * through action_next; on false it does nothing.
 */
package jp.caldato.sdk.android.ui.view;

import kotlin.jvm.functions.Function1;

import jp.caldato.sdk.android.R;

import kotlin.Unit;

import app.tutorial.FutureFactory;

import kotlin.jvm.internal.Lambda;

public final class GiftReceiveCompleteNextAction extends Lambda implements Function1 {
  public final GiftReceiveCompleteFragment fragment;

  public GiftReceiveCompleteNextAction(GiftReceiveCompleteFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object object) {
    invoke(((Boolean) object).booleanValue());
    return Unit.INSTANCE;
  }

  public final void invoke(boolean value) {
    if (value) {
      // Passing null arguments and null options means the destination gets no Bundle and the
      // action's own graph options apply.
      FutureFactory.findNavController(fragment).navigate(R.id.action_next, null, null);
    }
  }
}
