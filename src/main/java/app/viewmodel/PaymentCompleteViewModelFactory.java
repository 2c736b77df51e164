/*
 * Creates PaymentCompleteViewModel instances bound to a saved-state owner. It seeds the state with
 * is_made_sound set to false, so the first creation starts with no sound made, and it reuses the
 * same dto for every instance.
 */
package app.viewmodel;

import jp.caldato.core.android.model.dto.PaymentCompleteDto;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCompleteViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final PaymentCompleteDto dto;
    public PaymentCompleteViewModelFactory(SavedStateRegistryOwner owner, PaymentCompleteDto dto) {
        super(owner, BundleKt.bundleOf(new Pair[]{new Pair("is_made_sound", Boolean.FALSE)}));
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(dto, "dto");
        this.dto = dto;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked, not compared, and each call gets a fresh
        // PlaySoundVolumeService.
        return new PaymentCompleteViewModel(handle, this.dto, new PlaySoundVolumeService());
    }
}
