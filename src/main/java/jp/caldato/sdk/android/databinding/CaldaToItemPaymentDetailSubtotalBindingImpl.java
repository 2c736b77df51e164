/*
 * Renders accounting into two copies of the three-column row. The first shows the subtotal amount
 * and product count under a bold subtotal heading; the second shows the tax-exclusive amount under
 * a bold discount heading with an empty middle column. setAccounting raises dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2 and invalidates both rows. executeBindings
 * snapshots and clears the flags and writes bodies when either bit is set. It writes headings only
 * for 0x2, applies goneZeroYen to the second row's root, and finally runs both row bindings.
 * Pending checks and lifecycle owners are forwarded to the two rows.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.caldato.core.android.model.PaymentReceipt;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.ViewBindingAdaptersKt;

public class CaldaToItemPaymentDetailSubtotalBindingImpl extends CaldaToItemPaymentDetailSubtotalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes use the same row layout; slot 1, the inner LinearLayout, hosts them in
        // slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"coin_plus_include_payment_detail_3_column_account_row", "coin_plus_include_payment_detail_3_column_account_row"},
            new int[] {2, 3},
            new int[] {R.layout.coin_plus_include_payment_detail_3_column_account_row, R.layout.coin_plus_include_payment_detail_3_column_account_row});
        sViewsWithIds = new android.util.SparseIntArray();
        // discounts_layout is located by id into slot 4, the only view handed to the superclass.
        sViewsWithIds.put(R.id.discounts_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetail3ColumnAccountRowBinding mboundView11;
    @Nullable
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetail3ColumnAccountRowBinding mboundView12;

    public CaldaToItemPaymentDetailSubtotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaldaToItemPaymentDetailSubtotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: accounting is a plain value, so changes made inside an existing
        // object go unnoticed until setAccounting is called again.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetail3ColumnAccountRowBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetail3ColumnAccountRowBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        setRootTag(root);
        // Called last because it invalidates the two row bindings assigned just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which lies inside the 0x3 mask, so the first pass
                // writes the bodies as well as the headings.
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
        // Either row having its own pending changes makes this binding report pending.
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
        // Id 1 is the only one accepted; any other id returns false.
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
            // Only the accounting bit is raised, so the next pass skips the heading block.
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
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a concurrent setAccounting marks
            // the binding for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ringukuDisplayPrice = null;
        java.lang.String productQuantity = null;
        PaymentReceipt.AccountingInformation accounting = mAccounting;
        java.lang.String accountingDisplayPrice = null;

        // A null accounting leaves all three strings null, so both rows get null bodies and
        // goneZeroYen receives null.
        if (((dirtyFlags & 0x3L) != 0) && (accounting != null)) {
            // read accounting.taxExclusiveAmount
            ringukuDisplayPrice = accounting.getTaxExclusiveAmount();
            // read accounting.subtotalAmount
            accountingDisplayPrice = accounting.getSubtotalAmount();
            // read accounting.productNumberSubtotal
            productQuantity = accounting.getProductNumberSubtotal();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView11.setBody(accountingDisplayPrice);
            this.mboundView11.setMiddleBody(productQuantity);
            this.mboundView12.setBody(ringukuDisplayPrice);
            // Applied to the second row's root view with the same string its body shows; the
            // resulting visibility is decided inside ViewBindingAdaptersKt.
            ViewBindingAdaptersKt.goneZeroYen(this.mboundView12.getRoot(), ringukuDisplayPrice);
        }
        // After setAccounting alone the flags are 0x1, the 0x2 test fails, and the headings
        // written earlier stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView11.setHead(getRoot().getResources().getString(R.string.coin_plus_payment_detail_subtotal));
            this.mboundView11.setIsBold(true);
            this.mboundView12.setHead(getRoot().getResources().getString(R.string.coin_plus_payment_detail_discount));
            this.mboundView12.setIsBold(true);
            // The discount row's middle column is set to an empty string on each heading pass,
            // while the subtotal row's middle column shows the product count.
            this.mboundView12.setMiddleBody("");
        }
        // The row bindings execute inside this pass, so the values set above reach their views
        // before this method returns.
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
