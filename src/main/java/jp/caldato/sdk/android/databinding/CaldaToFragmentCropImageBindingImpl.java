/*
 * Implements the crop-image binding. The constructor maps the layout's views into an array, hands
 * them to the parent's final fields, creates two click listeners and marks the binding dirty.
 * Rebinding is driven by a long of dirty bits guarded by synchronized(this): setViewModel sets
 * 0x1, invalidateAll sets 0x2, and executeBindings consumes the bits, attaching the click
 * listeners only when 0x2 is set. Clicks come back through _internalCallbackOnClick, which pushes
 * a ValueBox(TRUE) into one of two view-model states.
 */
package jp.caldato.sdk.android.databinding;

import app.event.ValueBox;
import app.velvaza.ui.ItemClickListener;
import app.viewmodel.ImageCropViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallbackHandler;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;

public class CaldaToFragmentCropImageBindingImpl extends CaldaToFragmentCropImageBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 of the bindings array are filled by view id; the constructor reads slots 0
        // to 2 as the root and the two buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.cropImageView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;

    public CaldaToFragmentCropImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 5 slots, which matches indices 0 to 4 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentCropImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (jp.caldato.sdk.android.ui.library.imagecropper.CropImageView) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on the root and both buttons are cleared after mapping, and setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.rotateButton.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new ItemClickListener(1, 7, this);
        // The case values 1 and 2 in _internalCallbackOnClick match the first arguments given to
        // these two listeners; both pass this object as the handler.
        mCallback15 = new ItemClickListener(2, 7, this);
        // Sets only bit 0x2, replacing the all-ones initial value, so the first executeBindings
        // pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setViewModel is dropped;
                // executeBindings only tests 0x2 anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the 0x1 that setViewModel sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ImageCropViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageCropViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings never tests it; the click handler instead
            // reads mViewModel at click time, so a new model takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a flag set after this point
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listeners are attached; a later
        // setViewModel leaves 0x1, and 0x1 & 0x2 is 0, so nothing is set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rotateButton.setOnClickListener(mCallback14);
            this.saveButton.setOnClickListener(mCallback15);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ImageCropViewModel viewModel = mViewModel;
                // With no model set, the click is ignored.
                if (viewModel != null) {
                    // rotate button clicked
                    viewModel.rotationState.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                ImageCropViewModel viewModel = mViewModel;
                // The save button writes scaleState rather than rotationState, so the two buttons
                // signal through separate states; a null model again drops the click.
                if (viewModel != null) {
                    // save button clicked
                    viewModel.scaleState.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
