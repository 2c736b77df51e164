package app.viewmodel;

import java.util.List;

import androidx.lifecycle.E_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.X_2;

import app.camera.MultiCallback;
import app.event.ValueBox;
import app.util.ViewUtils;

public final class ListViewModel extends ViewModel {

    public final List items;
    public final MutableLiveData selectedIndex;
    public final MutableLiveData loading;
    public final E_2 loadingState;
    public final E_2 selectedIndexState;

    public ListViewModel(List items) {
        selectedIndex = new MutableLiveData(0);
        // this is passed to the callback before items is assigned below, so a callback that reads
        // items during construction sees null.
        selectedIndexState = X_2.k(selectedIndex, new MultiCallback(this, 14));
        loading = new MutableLiveData(new ValueBox(false));
        loadingState = ViewUtils.filterLiveData(loading, StateFilter.CHECK_20);
        this.items = items;
    }
}
