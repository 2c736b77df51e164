/*
 * Shows the view model's importantNotesPrepaidText in the notes TextView. Setting the view model
 * or a change of that LiveData only marks dirty bits and asks for a rebind. executeBindings then
 * takes the bits, observes the current LiveData in slot 0 and writes its String into the view.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.viewmodel.AuthViewModel;

public class CaldaToFragmentSettingImportantNotesPrepaidViewBindingImpl extends CaldaToFragmentSettingImportantNotesPrepaidViewBinding {

    private final NestedScrollView mboundView0;
    /**
     * Bit 1 means the text changed, 2 a new view model and 4 a full rebind. The initial -1 is
     * replaced by 4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CaldaToFragmentSettingImportantNotesPrepaidViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: slot 0 the NestedScrollView root and slot 1 the notes TextView; no
        // extra ids are looked up, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentSettingImportantNotesPrepaidViewBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // One LiveData slot is observed.
        super(bindingComponent, root0, 1, (TextView) bindings[1]);
        this.importantNotes.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.mboundView0 = nestedScrollView;
        nestedScrollView.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any bit in 7 triggers a full refresh of the single text, so the full-rebind bit
            // needs no separate branch.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 27 is handled; it is the same id setViewModel passes to notifyPropertyChanged.
        if (27 != variableId) {
            return false;
        }
        setViewModel((AuthViewModel) variable);
        return true;
    }

    @Override // jp.caldato.sdk.android.databinding.CaldaToFragmentSettingImportantNotesPrepaidViewBinding
    public void setViewModel(AuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 moves the observer to the new view model's LiveData on the next bind.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelImportantNotesPrepaidText((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelImportantNotesPrepaidText(LiveData objectLiveData, int fieldId) {
        // Ignores changes other than fieldId 0 and returns false, so no rebind is requested for
        // them.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset under the lock, so a bit set during binding waits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AuthViewModel vm = this.mViewModel;
        String importantNotesPrepaidTextValue = null;
        if ((7 & dirtyFlags) != 0) {
            // For example, setting a null view model sets bit 2. This line then yields null, the
            // registration in slot 0 is dropped and the TextView text is cleared.
            LiveData importantNotesPrepaidText = vm != null ? vm.importantNotesPrepaidText : null;
            updateLiveDataRegistration(0, importantNotesPrepaidText);
            if (importantNotesPrepaidText != null) {
                importantNotesPrepaidTextValue = (String) importantNotesPrepaidText.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // The value is applied whenever any bit was set, even if the text itself did not
            // change.
            TextViewBindingAdapter.setText(this.importantNotes, importantNotesPrepaidTextValue);
        }
    }
}
