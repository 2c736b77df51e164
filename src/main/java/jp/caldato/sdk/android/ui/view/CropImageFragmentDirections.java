/*
 * Wraps the action_finish navigation action as NavDirections. The static actionFinish forwards to
 * the Companion singleton, which creates the object, so both entry points give equal results.
 */
package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CropImageFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static NavDirections actionFinish() {
    return Companion.actionFinish();
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * This constructor ignores its marker argument and does nothing; it only creates the static
     * Companion field.
     */
    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Creates a new argument-free ActionOnlyNavDirections on every call.
     */
    public final NavDirections actionFinish() {
      return new ActionOnlyNavDirections(R.id.action_finish);
    }
  }
}
