package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.customer.api.ServiceGateway;
import app.event.ValueBox;

import intrinsics.Intrinsics;

public final class OverviewViewModel extends ViewModel {
    public final MutableLiveData loading;
    public final MutableLiveData errorMessage;
    public final MutableLiveData refreshEnabled;
    public final MutableLiveData items;
    public final ServiceGateway repository;

    /**
     * The null check runs after the LiveData fields are built, so a null repository still throws,
     * only later in construction.
     */
    public OverviewViewModel(ServiceGateway repository) {
        loading = new MutableLiveData(false);
        errorMessage = new MutableLiveData();
        refreshEnabled = new MutableLiveData(new ValueBox(false));
        items = new MutableLiveData();
        Intrinsics.checkParameterNotNull(repository, "repository");
        this.repository = repository;
    }

    /**
     * Builds its own ServiceGateway instead of taking one.
     */
    public OverviewViewModel() {
        this(new ServiceGateway(6));
    }
}
