/*
 * Supplies the argument-free navigation directions for the action_close action. The shared
 * Companion instance builds them, and there is no static shortcut, so callers go through
 * Companion.
 */
package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChargeCompleteFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Returns a new ActionOnlyNavDirections on each call, carrying only the action id.
     */
    public final NavDirections actionClose() {
      return new ActionOnlyNavDirections(R.id.action_close);
    }
  }
}
