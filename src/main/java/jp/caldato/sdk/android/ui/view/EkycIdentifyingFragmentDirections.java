/*
 * Provides the argument-free NavDirections that go back from the identifying screen to the
 * identification request screen. The static method forwards to the Companion singleton, which
 * builds the object.
 */
package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EkycIdentifyingFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static NavDirections actionEkycIdentifyingToEkycIdentificationRequest() {
    return Companion.actionEkycIdentifyingToEkycIdentificationRequest();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Returns a new ActionOnlyNavDirections per call; no arguments travel with it.
     */
    public final NavDirections actionEkycIdentifyingToEkycIdentificationRequest() {
      return new ActionOnlyNavDirections(R.id.action_ekyc_identifying_to_ekyc_identification_request);
    }
  }
}
