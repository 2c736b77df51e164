/*
 * Turns taps on the two charge tabs into view model events. The constructor resolves the views
 * from the layout, builds two ItemClickListener objects (1 for the bank account tab, 2 for the
 * cash register tab) and calls invalidateAll. The first executeBindings then attaches them to the
 * tabs. Each tap ends in _internalCallbackOnClick, which reads the view model current at that
 * moment, so replacing the view model later needs no new listeners. Dirty flags are read and
 * cleared under the instance lock.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallbackHandler;

import app.event.ValueBox;

import app.velvaza.ui.ItemClickListener;

import app.storage.StorageKey;

import app.viewmodel.ChargeTabViewModel;
import jp.caldato.sdk.android.R;

/**
 * Wires the two charge tabs to click handlers that post an event on ChargeTabViewModel and save the
 * chosen tab under StorageKey.CHARGE_TAB.
 */
public class CaldaToFragmentChargeBindingImpl extends CaldaToFragmentChargeBinding implements ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached by id, each mapped to a slot of the 13-entry bindings array. Slots 0 to 2,
        // the root and both tabs, are not listed here; the constructor reads them from bindings
        // and clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_area, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.account_charge_tab, 5);
        sViewsWithIds.put(R.id.bank_account_charge_tab_text, 6);
        sViewsWithIds.put(R.id.selector_bank_accont_charge, 7);
        sViewsWithIds.put(R.id.regi_charge_tab, 8);
        sViewsWithIds.put(R.id.cash_register_charge_tab_text, 9);
        sViewsWithIds.put(R.id.selector_cash_register_charge, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.pager, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public CaldaToFragmentChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one past the highest slot used, 12 for the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (jp.caldato.sdk.android.ui.view.widget.CustomViewPager) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.bankAccountChargeTab.setTag(null);
        this.cashRegisterChargeTab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ItemClickListener(2, 7, this);
        // mCallback6 carries 1 and sits on the bank account tab; mCallback7 carries 2 and sits on
        // the cash register tab, matching the two cases of the click switch.
        mCallback6 = new ItemClickListener(1, 7, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so whatever was pending becomes only flag 0x2, the one
                // flag executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        // 27 is the id this binding accepts for the view model; any other id leaves state
        // untouched and returns false so the caller knows it was not taken.
        if (27 == variableId) {
            setViewModel((ChargeTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChargeTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 records the change, but executeBindings does nothing for it; the click
            // handler simply reads the new view model on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear in one locked step, so flags set by another thread during the pass
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.bankAccountChargeTab.setOnClickListener(mCallback6);
            this.cashRegisterChargeTab.setOnClickListener(mCallback7);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ChargeTabViewModel viewModel = mViewModel;
        // mViewModel is read once into a local so a concurrent setViewModel cannot swap it between
        // the null check and its use. An unknown source id matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                // bank account tab
                if (viewModel != null) {
                    // Both steps run only when a view model is present: the event is posted first,
                    // then the choice is written to storage.
                    viewModel.bankAccountTabClickEvent.postValue(new ValueBox(Boolean.TRUE));
                    viewModel.storage.writeString(StorageKey.CHARGE_TAB, "bankAccount");
                }
                return;
            }
            case 2: {
                // cash register tab
                if (viewModel != null) {
                    viewModel.cashRegisterTabClickEvent.postValue(new ValueBox(Boolean.TRUE));
                    // Same key as the bank account case, so the tab tapped last overwrites the
                    // stored value.
                    viewModel.storage.writeString(StorageKey.CHARGE_TAB, "cashRegister");
                }
                return;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
