/*
 * Binds a CustomerInputViewModel to the deposit settings screen. isCreated controls whether the
 * settings layout is shown, and the model supplies the add button's click behaviour. setViewModel
 * and changes to isCreated (slot 0) set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings takes and clears those bits, re-registers and reads isCreated, rebuilds the
 * click listener when the model changed, and applies both results to the views.
 * OnClickListenerImpl keeps one reusable listener that is pointed at the current model.
 */
package jp.caldato.sdk.android.databinding;

import app.event.ValueBox;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;

public class CaldaToFragmentSettingDepositBindingImpl extends CaldaToFragmentSettingDepositBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id; slots 0 to 2 are the tagged views and must match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.list_title, 3);
        sViewsWithIds.put(R.id.bank_account_list, 4);
    }
    // listeners
    private OnClickListenerImpl mViewModelOnClickAddButtonAndroidViewViewOnClickListener;

    public CaldaToFragmentSettingDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the NestedScrollView root and indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used, slot 0, for viewModel.isCreated.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        this.addButton.setTag(null);
        this.settingDepositLayout.setTag(null);
        this.settingDepositNestedScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks 0x6 and 0x7, so a full pass rebuilds the
                // listener and also re-reads isCreated.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is routed to setViewModel; any other id returns false.
        if (27 == variableId) {
            setViewModel((app.viewmodel.CustomerInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.CustomerInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside 0x6 and 0x7, so a new model re-reads isCreated and also
            // re-targets the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCreated((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all field id marks isCreated dirty through bit 0x1; any other id returns false
     * without a rebind.
     */
    private boolean onChangeViewModelIsCreated(androidx.lifecycle.LiveData ViewModelIsCreated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a change made during the pass is kept for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.CustomerInputViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelIsCreated = null;
        boolean viewModelIsCreatedGetValue = false;
        int viewModelIsCreatedViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelOnClickAddButtonAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x6 excludes bit 0x1, so a change to isCreated alone (flags 0x1) leaves the
            // click listener as it is.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onClickAddButton
                        viewModelOnClickAddButtonAndroidViewViewOnClickListener = (((mViewModelOnClickAddButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAddButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAddButtonAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }

            if (viewModel != null) {
                // read viewModel.isCreated
                viewModelIsCreated = viewModel.isCreated;
            }
            // Registering null when there is no model unregisters any previously observed
            // isCreated.
            updateLiveDataRegistration(0, viewModelIsCreated);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCreated.getValue())
            viewModelIsCreatedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCreated != null ? (java.lang.Boolean) viewModelIsCreated.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsCreatedGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.isCreated ? View.VISIBLE : View.GONE
            viewModelIsCreatedViewVISIBLEViewGONE = ((viewModelIsCreatedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Installs a null listener when there is no model, which removes click handling from
            // the add button.
            this.addButton.setOnClickListener(viewModelOnClickAddButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.settingDepositLayout.setVisibility(viewModelIsCreatedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private app.viewmodel.CustomerInputViewModel value;
        /**
         * On a click, publishes one of two events: an error message if adding is restricted,
         * otherwise a request to open fund transfer account registration.
         */
        @Override
        public void onClick(android.view.View arg0) {
            // Reads the field once into a local variable so the whole click uses a single model.
            app.viewmodel.CustomerInputViewModel value = this.value;
            if (value.isAddRestricted) {
                // adding is not allowed: publish a message instead
                value.errorDialogMessage.setValue(new ValueBox(value.context.getString(R.string.coin_plus_setting_deposit_add_restricted)));
            } else {
                // Posts Boolean.TRUE wrapped in a ValueBox to signal that registration should
                // open.
                value.transitToFundTransferAccountRegistration.setValue(new ValueBox(Boolean.TRUE));
            }
        }
        /**
         * Returns null for a null model, so the caller sets no listener instead of one that points
         * at nothing.
         */
        public OnClickListenerImpl setValue(app.viewmodel.CustomerInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCreated
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isCreated ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isCreated ? View.VISIBLE : View.GONE
    flag mapping end*/
}
