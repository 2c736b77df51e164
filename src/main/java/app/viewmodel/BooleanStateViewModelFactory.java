/*
 * ViewModel factory that ignores the requested class and always builds a BooleanStateViewModel.
 * Every model it creates gets the one TaggedHandler given to the factory.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.handler3.TaggedHandler;

public final class BooleanStateViewModelFactory implements ViewModelProvider.Factory {
    public final TaggedHandler taggedHandler;

    public BooleanStateViewModelFactory(TaggedHandler taggedHandler) {
        this.taggedHandler = taggedHandler;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        return new BooleanStateViewModel(this.taggedHandler);
    }
}
