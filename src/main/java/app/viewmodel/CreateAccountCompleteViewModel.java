package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Empty ViewModel.
 */
public final class CreateAccountCompleteViewModel extends ViewModel {
}
