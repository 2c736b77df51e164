/*
 * Creates a RedirectViewModel with the screen type given when the factory was built.
 */
package app.viewmodel;

import jp.caldato.sdk.android.model.RedirectScreenType;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class RedirectViewModelFactory implements ViewModelProvider.Factory {

    public final RedirectScreenType redirectScreenType;

    public RedirectViewModelFactory(RedirectScreenType redirectScreenType) {
        this.redirectScreenType = redirectScreenType;
    }

    @Override
    public final ViewModel create(Class cls) {
        // isAssignableFrom accepts RedirectViewModel and its supertypes, such as ViewModel itself;
        // any other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(RedirectViewModel.class)) {
            return new RedirectViewModel(this.redirectScreenType);
        }
        throw new IllegalArgumentException("unknown model class " + cls);
    }
}
