package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.ui.R;

import navigation.ActionDirections;
import navigation.NavDirections;

import runtime.ConstructorMarker;

/**
 * Holds the navigation action that ends the crop image screen.
 */
public final class CropImageFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(ConstructorMarker marker) {
    }

    /**
     * Each call returns a new directions object for the finish action, with no arguments.
     */
    public final NavDirections actionFinish() {
      return new ActionDirections(R.id.action_finish);
    }
  }
}
