/*
 * Builds the payment sound screen's view model from ViewModelDependencies and gives
 * ViewModelProvider a factory for it. The view model passes only the dependencies' preferences on
 * to ConfigViewModel.
 */
package app.base.sdk.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.base.core.android.data.preference.ViewModelDependencies;
import app.viewmodel.ConfigViewModel;

/** The payment sound screen's view model: ConfigViewModel (its binding's type) built from the screen's dependencies. */
public class SettingSoundViewModel extends ConfigViewModel {

    public SettingSoundViewModel(ViewModelDependencies dependencies) {
        super(dependencies.preferences);
    }

    public static final class SettingSoundViewModelFactory implements ViewModelProvider.Factory {
        private final ViewModelDependencies dependencies;

        public SettingSoundViewModelFactory(ViewModelDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Returns a SettingSoundViewModel whatever class is asked for, so the unchecked cast
            // holds only when the provider requests this type or one of its supertypes.
            return (T) new SettingSoundViewModel(dependencies);
        }
    }
}
