/*
 * Binds a CashRegisterViewModel to a five-view layout. The merchant name is formatted into a
 * string resource shown on mboundView2, a typeface loaded from the view model's iconResId is
 * applied to mboundView1, and three views forward taps to the view model. Changes are recorded as
 * bits in mDirtyFlags; requestRebind leads to executeBindings, which reads and clears the bits and
 * re-applies only what they mark. Taps arrive in _internalCallbackOnClick, which switches on the
 * numeric source id each ItemClickListener was built with.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import font.FontLoader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.event.ValueBox;

import app.storage.StorageKey;

import callback.ClickCallbackHandler;

import jp.caldato.sdk.android.BR;

import app.viewmodel.CashRegisterViewModel;
import jp.caldato.sdk.android.R;

public class CaldaToFragmentAppealCashRegisterChargeBindingImpl extends CaldaToFragmentAppealCashRegisterChargeBinding implements ClickCallbackHandler {

    /**
     * Both lookup tables are null, so mapBindings finds the five views without an id table, and
     * the constructor casts each one from its slot index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.LinkTextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton mboundView3;
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.LinkTextView mboundView4;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind that also reattaches the click
     * listeners. The starting value of -1 sets every bit, so hasPendingBindings is true until the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public CaldaToFragmentAppealCashRegisterChargeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root LinearLayout and 1 to 4 are the child views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentAppealCashRegisterChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped, and setRootTag then ties this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ItemClickListener(3, 7, this);
        mCallback3 = new ItemClickListener(1, 7, this);
        mCallback4 = new ItemClickListener(2, 7, this);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. Bit 0x2 still
                // passes the 0x3 mask in executeBindings, so the view model's values are re-read
                // as well.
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A
        // non-null value of another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CashRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CashRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is added, so the next pass refreshes the text and typeface but leaves
            // the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setViewModel that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMerchantName = null;
        java.lang.String mboundView2androidStringChargeAppealMessageRoot0 = null;
        int viewModelIconResId = 0;
        android.graphics.Typeface androidTypefaceConvertingNullableInt = null;
        // The view model is read once into a local, so every read below sees the same instance.
        CashRegisterViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults stay: merchant name null and icon resource
                // id 0 are still passed to FontLoader.load and getString.
                if (viewModel != null) {
                    // read viewModel.merchantName
                    viewModelMerchantName = viewModel.merchantName;
                    // read viewModel.iconResId
                    viewModelIconResId = viewModel.iconResId;
                }
                androidTypefaceConvertingNullableInt = FontLoader.load(getRoot().getContext(), viewModelIconResId);


                mboundView2androidStringChargeAppealMessageRoot0 = mboundView2.getResources().getString(R.string.coin_plus_charge_appeal_message, viewModelMerchantName);
        }
        // Example: after invalidateAll the flags are 0x2, so both masks pass and everything is
        // bound. After only setViewModel the flags are 0x1, so this block is skipped and the
        // listeners stay attached.
        if ((dirtyFlags & 0x2L) != 0) {

            // mboundView1 gets source id 1, mboundView3 gets id 2 and mboundView4 gets id 3.
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setTypeface(androidTypefaceConvertingNullableInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2androidStringChargeAppealMessageRoot0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        CashRegisterViewModel viewModel = mViewModel;

        // source ids 1..3 are those given to mCallback3..mCallback5
        switch(sourceId) {
            // Cases are matched by id, not by position. A null view model makes every tap do
            // nothing, and an id outside 1 to 3 has no effect.
            case 3: {
                if (viewModel != null) {
                    viewModel.merchantNameFlag.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    viewModel.enabledFlag.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    // The charge tab value is stored before visibleFlag is set, so it is already
                    // in storage when that flag is raised.
                    viewModel.repository.writeString(StorageKey.CHARGE_TAB, "cashRegister");
                    viewModel.visibleFlag.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
        }
    }
}
