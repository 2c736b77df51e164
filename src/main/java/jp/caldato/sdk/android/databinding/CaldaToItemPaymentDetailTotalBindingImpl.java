/*
 * Fills the total layout: one included row gets the total label as its heading and the accounting
 * total amount as its body. Construction maps a three-slot view array, registers the row as a
 * contained binding and invalidates everything. setAccounting then raises bit 0x1 and requests a
 * rebind, and executeBindings takes the bits under a lock. Bit 0x2 is raised by invalidateAll and
 * is the only one that refreshes the heading.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import jp.caldato.core.android.model.PaymentReceipt;

public class CaldaToItemPaymentDetailTotalBindingImpl extends CaldaToItemPaymentDetailTotalBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 becomes productsLayout, 1 is the layout holding the include, and 2 is the
        // included row; mapBindings below uses the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"coin_plus_include_payment_detail_total_row"},
            new int[] {2},
            new int[] {jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_total_row});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView1;
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTotalRowBinding mboundView11;

    public CaldaToItemPaymentDetailTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CaldaToItemPaymentDetailTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange ignoring every notification.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTotalRowBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.productsLayout.setTag(null);
        setRootTag(root);
        // Called after mboundView11 is assigned, since invalidateAll invalidates that row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: right after construction the flags are 0x2, so the first pass sets both
                // heading and body (0x2 & 0x3 is nonzero), with a null body if no accounting has
                // been set yet.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAccounting((PaymentReceipt.AccountingInformation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccounting(PaymentReceipt.AccountingInformation Accounting) {
        this.mAccounting = Accounting;
        synchronized(this) {
            // After this alone the flags are 0x1: the body is refreshed, but the 0x2 check skips
            // the heading.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there is nothing to mark dirty, so every notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setAccounting call during the pass raises a bit
            // for a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentReceipt.AccountingInformation accounting = mAccounting;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAccountingTotalAmount = null;
        java.lang.String accountingTotalAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null accounting leaves the total null, and that null is written as the row
                // body.
                if (accounting != null) {
                    // read accounting.totalAmount
                    accountingTotalAmount = accounting.getTotalAmount();
                }
                androidxDatabindingViewDataBindingSafeUnboxAccountingTotalAmount = (accountingTotalAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setBody(androidxDatabindingViewDataBindingSafeUnboxAccountingTotalAmount);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView11.setHead(getRoot().getResources().getString(jp.caldato.sdk.android.R.string.total));
        }
        // Runs the row's pending bindings in the same pass, so the new heading and body reach its
        // views now.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accounting
        flag 1 (0x2L): null
    flag mapping end*/
}
