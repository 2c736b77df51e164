/*
 * A view model factory that ignores the requested class and uses its mode to choose the view
 * model. Mode 0 builds a ProfileEditViewModel and any other value builds a RepositoryViewModel;
 * both get the same context and CaldaToRepository.
 */
package app.viewmodel;

import android.content.Context;

import app.customer.api.CaldaToRepository;

public final class FieldViewModelFactory implements androidx.lifecycle.g0 {
    // Selects which view model the factory builds.
    public final int mode;
    public final Context context;
    public final CaldaToRepository repository;

    public FieldViewModelFactory(Context context, CaldaToRepository repository, int mode) {
        this.mode = mode;
        this.context = context;
        this.repository = repository;
    }

    @Override
    public final androidx.lifecycle.d0_2 create(Class modelClass) {
        switch (this.mode) {
            case 0:
                return new ProfileEditViewModel(this.context, this.repository);
            default:
                return new RepositoryViewModel(this.context, this.repository);
        }
    }
}
