package app.viewmodel;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.X_2;
import app.camera.MultiCallback;
import jp.caldato.sdk.android.model.IdVerifyInfo;

/**
 * iconVisibility runs verifyResult through VISIBILITY_MAPPER, so each value put in verifyResult
 * must be a Boolean.
 */
public final class IdVerifyViewModel extends ViewModel {

  // region Page

  /** The verifyResult. */
  public final F_2 verifyResult = new F_2();

  /** The nationalityState. */
  public final E_2 nationalityState = X_2.k(verifyResult, new MultiCallback(this, 15));

  /** The iconVisibility. */
  public final E_2 iconVisibility = X_2.k(verifyResult, ActionFunction.VISIBILITY_MAPPER);

  // endregion

  // region Actions

  /** The navigation. */
  public final F_2 navigation = new F_2();

  /** The dialog. */
  public final F_2 dialog = new F_2();

  // endregion

  /** The verifyInfo. */
  public IdVerifyInfo verifyInfo;

  /**
   * Checks if is Japanese National.
   *
   * @return true, if is Japanese National
   */
  public final boolean isJapaneseNational() {

    // Calling this before verifyInfo is set passes the field name to L5.k_2.n. If that returns,
    // throw null raises NullPointerException.
    IdVerifyInfo info = this.verifyInfo;
    if (info == null) {
      L5.k_2.n("verifyInfo");
      throw null;
    }

    return info.getNationalityCode().isJapanese();
  }
}
