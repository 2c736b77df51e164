/*
 * Renders an accounting value into two included rows: a total row with the deposit amount and a
 * three-column row with the change amount, each under a fixed heading. setAccounting stores the
 * value, raises dirty bit 0x1 and requests a rebind; invalidateAll raises 0x2 instead and also
 * invalidates both included bindings. executeBindings snapshots and clears the flags under the
 * lock and writes the bodies when either bit is set. It writes headings and bold only on a 0x2
 * pass, then runs the included bindings. hasPendingBindings and setLifecycleOwner forward to the
 * includes, so the parent stands for the whole tree.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.caldato.core.android.model.PaymentReceipt;
import jp.caldato.sdk.android.R;

public class CaldaToItemPaymentDetailPaymentBindingImpl extends CaldaToItemPaymentDetailPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in the bindings array; slot 1, the inner LinearLayout, hosts two includes
        // placed in slots 2 and 3, with their layouts listed in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"coin_plus_include_payment_detail_total_row", "coin_plus_include_payment_detail_3_column_account_row"},
            new int[] {2, 3},
            new int[] {R.layout.coin_plus_include_payment_detail_total_row, R.layout.coin_plus_include_payment_detail_3_column_account_row});
        sViewsWithIds = new android.util.SparseIntArray();
        // payment_methods_layout is found by id rather than by tag and lands in slot 4.
        sViewsWithIds.put(R.id.payment_methods_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTotalRowBinding mboundView11;
    @Nullable
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetail3ColumnAccountRowBinding mboundView12;

    public CaldaToItemPaymentDetailPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaldaToItemPaymentDetailPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes paymentMethodsLayout and slot 0, the root, becomes productsLayout; zero
        // observed fields because accounting is held as a plain value.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTotalRowBinding) bindings[2];
        // Registers the include as a child of this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetail3ColumnAccountRowBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.productsLayout.setTag(null);
        setRootTag(root);
        // invalidateAll must run after every field is assigned because it calls into mboundView11
        // and mboundView12.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so only 0x2 is raised; it still passes the 0x3 mask,
                // so the next pass writes both the bodies and the headings.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending changes makes the parent report pending too; this check
        // runs outside the lock.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 1 is refused with false and leaves the binding unchanged.
        if (1 == variableId) {
            setAccounting((PaymentReceipt.AccountingInformation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccounting(@Nullable PaymentReceipt.AccountingInformation Accounting) {
        this.mAccounting = Accounting;
        synchronized(this) {
            // Raises only the accounting bit, so the next pass rewrites the two bodies but skips
            // the headings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together means a setAccounting call made during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String depositedValue = null;
        jp.caldato.core.android.model.PaymentReceipt.AccountingInformation accounting = mAccounting;
        java.lang.String changeValue = null;

        // With a null accounting both strings stay null, so the row bodies are set to null rather
        // than left holding old amounts.
        if (((dirtyFlags & 0x3L) != 0) && (accounting != null)) {
            // read accounting.depositAmount
            depositedValue = accounting.getDepositAmount();
            // read accounting.changeAmount
            changeValue = accounting.getChangeAmount();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView11.setBody(depositedValue);
            this.mboundView12.setBody(changeValue);
        }
        // Headings come from string resources and do not depend on accounting, so they are written
        // only on the first pass or after invalidateAll; flags of 0x1 alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView11.setHead(getRoot().getResources().getString(R.string.coin_plus_payment_detail_payment_amount));
            this.mboundView12.setHead(getRoot().getResources().getString(R.string.coin_plus_payment_detail_point_use));
            this.mboundView12.setIsBold(true);
        }
        // Children execute inside this pass, so the values set above reach their views before this
        // method returns.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accounting
        flag 1 (0x2L): null
    flag mapping end*/
}
