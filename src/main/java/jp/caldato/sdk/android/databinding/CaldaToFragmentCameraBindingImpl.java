/*
 * Binds the camera screen to an IdCardViewModel: four LiveData values on the model drive a
 * RelativeLayout background, the guide text, a FrameLayout background and the visibility of a text
 * view. setViewModel sets the view-model bit and schedules a rebind. executeBindings then re-reads
 * the model, registers an observer on each LiveData it touches, and writes the views. When one
 * LiveData emits, onFieldChange routes by its registration slot to a handler that sets that
 * value's own dirty bit, so the next pass refreshes only the views fed by it. Every later read and
 * write of mDirtyFlags happens inside synchronized(this).
 */
package jp.caldato.sdk.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.IdCardViewModel;
import jp.caldato.sdk.android.R;

public class CaldaToFragmentCameraBindingImpl extends CaldaToFragmentCameraBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions take slots 5 to 9, after the tagged views in slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_finder, 5);
        sViewsWithIds.put(R.id.capture_area, 6);
        sViewsWithIds.put(R.id.scope, 7);
        sViewsWithIds.put(R.id.camera_switch_button, 8);
        sViewsWithIds.put(R.id.camera_capture_button, 9);
    }
    // views
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.FrameLayout mboundView3;
    private final android.widget.TextView mboundView4;

    public CaldaToFragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root and the four tagged views at 0 to 4, the five id views at 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves observer slots 0 to 3, the same numbers used by
        // updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 4
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (jp.caldato.sdk.android.ui.view.widget.CornerClipFrameLayout) bindings[7]
            , (androidx.camera.view.PreviewView) bindings[5]
            );
        this.cameraUiContainer.setTag(null);
        this.idCardGuideTextView.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit and sits in every mask executeBindings tests
                // (0x31, 0x32, 0x34, 0x38), so every view is rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 27 is the generated id of viewModel; any other id returns false and leaves state
        // untouched.
        if (27 == variableId) {
            setViewModel((IdCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(IdCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all four per-view masks, so a new view model rereads and rebinds every
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; true reports that the
        // change dirtied a binding, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCameraBg((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelGuide((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFinderBg((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelNoPermissionVisibility((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCameraBg(MutableLiveData ViewModelCameraBg, int fieldId) {
        // fieldId 0 is the whole-object change id; the bit 0x1 selects the cameraBg block through
        // mask 0x31.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuide(LiveData ViewModelGuide, int fieldId) {
        // Sets 0x2, which matches only mask 0x32, so a guide change reruns just the guide read and
        // setText.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFinderBg(MutableLiveData ViewModelFinderBg, int fieldId) {
        // Sets 0x4, matching only mask 0x34, so of the view writes only the FrameLayout background
        // in slot 3 runs.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoPermissionVisibility(MutableLiveData ViewModelNoPermissionVisibility, int fieldId) {
        // Sets 0x8, matching only mask 0x38, which refreshes just the visibility of the text view
        // in slot 4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets a fresh bit and is bound on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelCameraBg = null;
        ColorDrawable viewModelCameraBgGetValue = null;
        LiveData viewModelGuide = null;
        int viewModelGuideInt0 = 0;
        LiveData viewModelFinderBg = null;
        Drawable viewModelFinderBgGetValue = null;
        LiveData viewModelNoPermissionVisibility = null;
        int viewModelNoPermissionVisibilityGetValueInt = 0;
        IdCardViewModel viewModel = mViewModel;

        // 0x3f is the union of all six bits; each inner mask adds one LiveData's own bit to the
        // view-model bit 0x10 and the invalidate-all bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked case: cameraBg emits, so dirtyFlags is 0x1; 0x1 & 0x31 is nonzero while 0x1 &
            // 0x32, 0x34 and 0x38 are zero, so only this block and its background write run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cameraBg
                        viewModelCameraBg = viewModel.cameraBg;
                    }
                // Registration runs even when the model is null, so slot 0 follows the current
                // model's cameraBg and is emptied when there is none.
                updateLiveDataRegistration(0, viewModelCameraBg);


                if (viewModelCameraBg != null) {
                    // read viewModel.cameraBg.getValue()
                    viewModelCameraBgGetValue = (ColorDrawable) viewModelCameraBg.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.guide
                        viewModelGuide = viewModel.guide;
                    }
                updateLiveDataRegistration(1, viewModelGuide);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.guide.getValue())
                    viewModelGuideInt0 = ViewDataBinding.safeUnbox(viewModelGuide != null ? (Integer) viewModelGuide.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finderBg
                        viewModelFinderBg = viewModel.finderBg;
                    }
                updateLiveDataRegistration(2, viewModelFinderBg);


                if (viewModelFinderBg != null) {
                    // read viewModel.finderBg.getValue()
                    viewModelFinderBgGetValue = (Drawable) viewModelFinderBg.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noPermissionVisibility
                        viewModelNoPermissionVisibility = viewModel.noPermissionVisibility;
                    }
                updateLiveDataRegistration(3, viewModelNoPermissionVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noPermissionVisibility.getValue())
                    viewModelNoPermissionVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelNoPermissionVisibility != null ? (Integer) viewModelNoPermissionVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.idCardGuideTextView.setText(viewModelGuideInt0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The RelativeLayout in slot 1 takes the cameraBg drawable through the library's
            // background adapter.
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelCameraBgGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView3, viewModelFinderBgGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView4.setVisibility(viewModelNoPermissionVisibilityGetValueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cameraBg
        flag 1 (0x2L): viewModel.guide
        flag 2 (0x4L): viewModel.finderBg
        flag 3 (0x8L): viewModel.noPermissionVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
