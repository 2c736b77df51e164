/*
 * One-argument Boolean callback bound to a gift receive complete fragment. When it is given true,
 * it finishes the fragment's host activity; false does nothing.
 */
package jp.caldato.sdk.android.ui.view;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class GiftReceiveCompleteCloseAction extends Lambda implements Function1 {
  public final GiftReceiveCompleteFragment fragment;

  public GiftReceiveCompleteCloseAction(GiftReceiveCompleteFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object object) {
    // Unboxes the argument, so a null Boolean throws here.
    invoke(((Boolean) object).booleanValue());
    return Unit.INSTANCE;
  }

  public final void invoke(boolean value) {
    if (value) {
      // getActivity is null once the fragment is detached, and in that case finish is skipped.
      Activity activity = fragment.getActivity();
      if (activity != null) activity.finish();
    }
  }
}
