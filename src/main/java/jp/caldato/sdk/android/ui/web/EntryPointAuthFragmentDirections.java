/*
 * Supplies the navigation action from the web auth screen to the password-reset-completed screen
 * through the static Companion. Its method builds an ActionOnlyNavDirections that carries only the
 * action id and no arguments.
 */
package jp.caldato.sdk.android.ui.web;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import jp.caldato.sdk.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class EntryPointAuthFragmentDirections {

  public static final Companion Companion = new Companion(null);

  public static final class Companion {

    public Companion() {
    }

    /**
     * The static Companion field calls this with a null marker, and it just runs the no-argument
     * constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public final NavDirections actionWebAuthFragmentToAuthPasswordResetCompletedFragment() {
      return new ActionOnlyNavDirections(
          R.id.action_web_auth_fragment_to_auth_password_reset_completed_fragment);
    }
  }
}
