/*
 * Keeps the notes TextView in step with the view model's importantNotesFundTransferText LiveData.
 * setViewModel and LiveData changes only set dirty bits and request a rebind. executeBindings then
 * clears the bits, re-registers the observer on the current LiveData and writes its String value
 * into the TextView.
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

import app.viewmodel.OverviewViewModel;

public class CaldaToFragmentSettingImportantNotesFundTransferViewBindingImpl extends CaldaToFragmentSettingImportantNotesFundTransferViewBinding {

    private final NestedScrollView mboundView0;
    /**
     * Bits are 1 text LiveData changed, 2 view model replaced and 4 full rebind. The initial -1 is
     * overwritten with 4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CaldaToFragmentSettingImportantNotesFundTransferViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds two views: slot 0 the NestedScrollView root and slot 1 the notes
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentSettingImportantNotesFundTransferViewBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // One local field: slot 0, the notes text LiveData.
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
            // 4 is the full-rebind bit; it falls within mask 7, so the first executeBindings reads
            // and writes the text.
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
        // Accepts only id 27, the id reported by notifyPropertyChanged in setViewModel; other ids
        // return false.
        if (27 != variableId) {
            return false;
        }
        setViewModel((OverviewViewModel) variable);
        return true;
    }

    @Override // jp.caldato.sdk.android.databinding.CaldaToFragmentSettingImportantNotesFundTransferViewBinding
    public void setViewModel(OverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes executeBindings drop the observer on the old view model's LiveData and
            // observe the new one.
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
        return onChangeViewModelImportantNotesFundTransferText((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelImportantNotesFundTransferText(LiveData objectLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData's own value, marks bit 1 and asks for a rebind.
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
            // Flags are read and cleared together under the lock, so a change during binding is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OverviewViewModel vm = this.mViewModel;
        String importantNotesFundTransferTextValue = null;
        // All three bits lead to the same work, so any of them rereads the LiveData. With no view
        // model the registration is dropped and the value stays null.
        if ((7 & dirtyFlags) != 0) {
            LiveData importantNotesFundTransferText = vm != null ? vm.importantNotesFundTransferText : null;
            updateLiveDataRegistration(0, importantNotesFundTransferText);
            if (importantNotesFundTransferText != null) {
                importantNotesFundTransferTextValue = (String) importantNotesFundTransferText.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // A null value, whether from a missing view model, LiveData or value, is passed
            // straight to setText and so clears the shown notes.
            TextViewBindingAdapter.setText(this.importantNotes, importantNotesFundTransferTextValue);
        }
    }
}
