/*
 * Builds the promote-registration screen's view model from ViewModelDependencies and gives
 * ViewModelProvider a factory for it. The view model passes only the dependencies' preferences on
 * to SwitchViewModel.
 */
package app.base.sdk.android.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.base.core.android.data.preference.ViewModelDependencies;
import app.viewmodel.SwitchViewModel;

/** The promote-registration screen's view model: SwitchViewModel (its binding's type) built from the screen's dependencies. */
public class HomePromoteViewModel extends SwitchViewModel {

    public HomePromoteViewModel(ViewModelDependencies dependencies) {
        super(dependencies.preferences);
    }

    public static final class HomePromoteViewModelFactory implements ViewModelProvider.Factory {
        private final ViewModelDependencies dependencies;

        public HomePromoteViewModelFactory(ViewModelDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Returns a HomePromoteViewModel whatever class is asked for, so the unchecked cast
            // holds only when the provider requests this type or one of its supertypes.
            return (T) new HomePromoteViewModel(dependencies);
        }
    }
}
