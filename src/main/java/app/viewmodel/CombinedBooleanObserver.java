/*
 * Keeps a MediatorLiveData equal to the OR of RegistrationViewModel's two check flags. Each
 * instance receives one flag's new value as p1 and reads the other flag's current value from the
 * view model.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedBooleanObserver implements Observer {
    public final MediatorLiveData<Object> target;
    public final RegistrationViewModel source;
    public final int kind;

    public CombinedBooleanObserver(MediatorLiveData targetLiveData, RegistrationViewModel viewModel, int mode) {
        this.kind = mode;
        this.target = targetLiveData;
        this.source = viewModel;
    }

    @Override
    public void onChanged(Object p1) {
        switch (kind) {
            case 0:
                // areEqual with true treats null as false: other = true with p1 = null posts true,
                // and both null posts false. postValue delivers the value later on the main
                // thread.
                Boolean value = Intrinsics.areEqual((Boolean) source.getHasSecondCheck().getValue(), true) ||
                        Intrinsics.areEqual((Boolean) p1, true);
                target.postValue(value);
                break;
            default:
                value = Intrinsics.areEqual((Boolean) source.getHasFirstCheck().getValue(), true) ||
                        Intrinsics.areEqual((Boolean) p1, true);
                target.postValue(value);
                break;
        }
    }
}
