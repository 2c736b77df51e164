/*
 * Shows one important notification by writing the current value of its view model's message
 * LiveData into the row's text view. setViewModel, or a change to the observed message, sets a
 * dirty bit and requests a rebind. executeBindings then clears the bits, re-registers slot 0 on
 * the model's current message LiveData and pushes its value as text.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.caldato.sdk.android.R;

import app.viewmodel.ImportantNotificationItemViewModel;

/**
 * Binds ImportantNotificationItemViewModel.message to the text view in slot 1. Dirty bits: 0x1 message
 * changed, 0x2 view model replaced, 0x4 full rebind.
 */
public class CaldaToIncludeHomeImportantNotificationListItemBindingImpl extends CaldaToIncludeHomeImportantNotificationListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view with id home_important_notification_list_item_space is placed in slot 2. The
        // constructor passes that slot to the base class as homeImportantNotificationListItemIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_important_notification_list_item_space, 2);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public CaldaToIncludeHomeImportantNotificationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the FrameLayout root, 1 the message text view and 2 the view mapped by
        // id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CaldaToIncludeHomeImportantNotificationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the message LiveData observed in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.homeImportantNotificationListItemView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only variable id 27 is handled. A non-null object of another type throws ClassCastException,
     * and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((ImportantNotificationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then unregisters slot 0 and sets the text to null.
     */
    @Override
    public void setViewModel(@Nullable ImportantNotificationItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes report fieldId 0, which sets 0x1; any other id is ignored and returns
     * false.
     */
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and cleared under the lock, so a change arriving during the pass triggers
     * another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageValue = null;
        ImportantNotificationItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelMessage = null;

        // 0x7 covers all three bits, so a message change, a new model or a full rebind each
        // re-read the message. Example: after setViewModel(null), viewModelMessage stays null,
        // slot 0 is unregistered and the text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelMessage = viewModel.message;
                }
                updateLiveDataRegistration(0, viewModelMessage);
                viewModelMessageValue = (java.lang.String) (viewModelMessage != null ? viewModelMessage.getValue() : null);
        }
        // Uses the same mask as the read, so the text is written whenever it was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageValue);
        }
    }
}
