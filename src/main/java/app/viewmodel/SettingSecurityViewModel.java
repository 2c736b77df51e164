/*
 * Holds a screen's state as public LiveData fields, together with the SecurePreferences store and
 * BiometricChecker passed to the constructor. There is no logic here, so whoever owns the view
 * model reads and writes these fields directly.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.camera.BiometricChecker;
import app.event.ValueBox;
import app.storage.SecurePreferences;

public final class SettingSecurityViewModel extends ViewModel {

  public final SecurePreferences localSaveRepository;
  public final BiometricChecker biometricPromptUseCase;

  /**
   * Both flags start FALSE, both dialog events start as a box holding FALSE, and pushPage starts
   * explicitly null.
   */
  public final MutableLiveData<Boolean> isBiometricButtonAvailable = new MutableLiveData<>(Boolean.FALSE);

  public final MutableLiveData<Boolean> isBiometricUnlock = new MutableLiveData<>(Boolean.FALSE);

  public final MutableLiveData<ValueBox<Boolean>> showPasscodeChangeFinishDialog = new MutableLiveData<>(new ValueBox<>(Boolean.FALSE));
  public final MutableLiveData<ValueBox<Boolean>> showPasswordChangeFinishDialog = new MutableLiveData<>(new ValueBox<>(Boolean.FALSE));

  /**
   * Passing null to the constructor still counts as setting a value, so an observer is dispatched
   * null when it first attaches and has to handle that.
   */
  public final MutableLiveData<ValueBox<Integer>> pushPage = new MutableLiveData<>(null);

  public SettingSecurityViewModel(SecurePreferences repository, BiometricChecker biometricChecker) {

    this.localSaveRepository = repository;
    this.biometricPromptUseCase = biometricChecker;
  }
}
