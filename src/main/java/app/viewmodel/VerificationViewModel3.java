package app.viewmodel;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.camera.BiometricChecker;
import app.event.ValueBox;
import app.storage.SecurePreferences;

public final class VerificationViewModel3 extends ViewModel {

  public final SecurePreferences repository;
  public final BiometricChecker tokenStore;

  /**
   * Both busy flags start FALSE, both inputs start as a box holding FALSE, and submitResult starts
   * explicitly null.
   */
  public final F_2 isLoading = new F_2(Boolean.FALSE);

  public final F_2 isSubmitting = new F_2(Boolean.FALSE);

  public final F_2 nameInput = new F_2(new ValueBox<>(Boolean.FALSE));
  public final F_2 emailInput = new F_2(new ValueBox<>(Boolean.FALSE));

  public final F_2 submitResult = new F_2(null);

  public VerificationViewModel3(SecurePreferences repository, BiometricChecker tokenStore) {

    this.repository = repository;
    this.tokenStore = tokenStore;
  }
}
