package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;
import app.camera.MultiCallback;
import jp.caldato.sdk.android.model.IdVerifyInfo;

/**
 * iconVisibility runs verifyResult through VISIBILITY_MAPPER, so each value put in verifyResult
 * must be a Boolean.
 */
public final class IdVerifyViewModel extends ViewModel {

  // region Page

  /** The verifyResult. */
  public final MutableLiveData<Object> verifyResult = new MutableLiveData<>();

  /** The nationalityState. */
  public final androidx.lifecycle.LiveData nationalityState = Transformations.map(verifyResult, new MultiCallback(this, 15));

  /** The iconVisibility. */
  public final androidx.lifecycle.LiveData iconVisibility = Transformations.map(verifyResult, ActionFunction.VISIBILITY_MAPPER);

  // endregion

  // region Actions

  /** The navigation. */
  public final MutableLiveData<Object> navigation = new MutableLiveData<>();

  /** The dialog. */
  public final MutableLiveData<Object> dialog = new MutableLiveData<>();

  // endregion

  /** The verifyInfo. */
  public IdVerifyInfo verifyInfo;

  // The names the ID card selector screen (IdCardSelectorFragment) and its binding use.
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final MutableLiveData<Boolean> reRequest = (MutableLiveData) verifyResult;
  public final androidx.lifecycle.LiveData retakeReasonVisibility = iconVisibility;
  public final androidx.lifecycle.LiveData guide = nationalityState;
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final androidx.lifecycle.LiveData<app.event.ValueBox<IdVerifyInfo>> verifyInfoEvent = (androidx.lifecycle.LiveData) navigation;
  public final MutableLiveData<State> state = new MutableLiveData<>();

  /** The screen's title and whether it is the ID-only flow. */
  public static final class State {
    public final int titleId;
    public final boolean isIdOnly;

    public State(int titleId, boolean isIdOnly) {
      this.titleId = titleId;
      this.isIdOnly = isIdOnly;
    }

    public int getTitleId() {
      return titleId;
    }

    public boolean isIdOnly() {
      return isIdOnly;
    }
  }

  /** Japanese nationals may also use a driving licence; others only the my number card. */
  public final boolean hasDrivingLicenseOption() {
    return isJapaneseNational();
  }

  /**
   * Checks if is Japanese National.
   *
   * @return true, if is Japanese National
   */
  public final boolean isJapaneseNational() {

    // Calling this before verifyInfo is set passes the field name to kotlin.jvm.internal.Intrinsics.n. If that returns,
    // throw null raises NullPointerException.
    IdVerifyInfo info = this.verifyInfo;
    if (info == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("verifyInfo");
      throw null;
    }

    return info.getNationalityCode().isJapanese();
  }
}
