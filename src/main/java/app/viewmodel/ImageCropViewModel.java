package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.caldato.sdk.android.ui.viewmodel.CropImageViewModel;

import app.customer.api.CaldaToRepository;
import app.event.ValueBox;

public final class ImageCropViewModel extends ViewModel {
    public final CaldaToRepository repository = new CaldaToRepository(null, 3);

    public final MutableLiveData<Boolean> isLoadingState = new MutableLiveData<Boolean>(false);
    /**
     * Each flag starts as a boxed false, so observers get an initial value.
     */
    public final MutableLiveData<ValueBox<Boolean>> rotationState = new MutableLiveData(new ValueBox(false));
    public final MutableLiveData<ValueBox<Boolean>> scaleState = new MutableLiveData(new ValueBox(false));
    public final MutableLiveData<ValueBox<Boolean>> flipState = new MutableLiveData(new ValueBox(false));
    /**
     * These have no initial value, so observers hear nothing until the first set or post.
     */
    public final MutableLiveData cropRectState = new MutableLiveData();
    public final MutableLiveData resultState = new MutableLiveData();
    /**
     * Null until it is assigned.
     */
    public CropImageViewModel.ImageInfo imageInfo;
}
