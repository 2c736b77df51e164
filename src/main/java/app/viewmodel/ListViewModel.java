/*
 * Holds the caller's item list as given, an observable selected index starting at 0 and a loading
 * flag starting at ValueBox(false). selectedIndexState is mapped from the index through a
 * MultiCallback and recomputed only while observed, and loadingState is filtered from loading by
 * ViewUtils.filter.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;

import app.camera.MultiCallback;
import app.event.ValueBox;
import app.util.ViewUtils;

public final class ListViewModel extends ViewModel {

    public final List items;
    public final MutableLiveData<Object> selectedIndex;
    public final MutableLiveData<Object> loading;
    public final MediatorLiveData<Object> loadingState;
    public final LiveData<Object> selectedIndexState;

    public ListViewModel(List items) {
        selectedIndex = new MutableLiveData(0);
        selectedIndexState = Transformations.map(selectedIndex, new MultiCallback(this, 14));
        loading = new MutableLiveData(new ValueBox(false));
        loadingState = ViewUtils.filter(loading, StateFilter.CHECK_20);
        this.items = items;
    }
}
