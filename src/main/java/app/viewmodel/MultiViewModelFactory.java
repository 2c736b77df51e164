/*
 * Builds one of four ViewModels from a shared SecurePreferences, with id deciding which one. The
 * requested class is not consulted, and each call creates a new instance.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.storage.SecurePreferences;

/** Factory. */
public final class MultiViewModelFactory implements ViewModelProvider.Factory {

  public final SecurePreferences repository;

  public final int id;

  public MultiViewModelFactory(SecurePreferences repository, int id) {

    super();

    this.id = id;
    this.repository = repository;
  }

  @Override
  public final ViewModel create(final Class modelClass) {

    switch (this.id) {

      case 0: {
        return new CashRegisterViewModel(this.repository);
      }

      case 1: {
        return new EkycCompletionViewModel(this.repository);
      }
      case 2: {
        return new SwitchViewModel(this.repository);
      }
      // The default covers id 3 and any id outside 0 to 2, and all of these get ConfigViewModel.
      default: {
        return new ConfigViewModel(this.repository);
      }
    }
  }
}
