/*
 * Provides the argument-free NavDirections that move from the identification request screen to the
 * identifying screen. The static method is a shortcut that forwards to the Companion singleton,
 * which builds the object.
 */
package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EkycIdentificationRequestFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static NavDirections actionEkycIdentificationRequestToEkycIdentifying() {
    return Companion.actionEkycIdentificationRequestToEkycIdentifying();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Builds a new ActionOnlyNavDirections on each call; the action id alone decides the
     * destination in the navigation graph.
     */
    public final NavDirections actionEkycIdentificationRequestToEkycIdentifying() {
      return new ActionOnlyNavDirections(R.id.action_ekyc_identification_request_to_ekyc_identifying);
    }
  }
}
