/*
 * Fills the tax-detail layout from an accounting value, giving each of six included rows a heading
 * string and a body string. The constructor maps the view tree into an eight-slot array, registers
 * the six row bindings as contained children and calls invalidateAll, so the first pass sets every
 * heading and body. setAccounting raises a dirty bit and requests a rebind. executeBindings later
 * takes the bits under a lock, copies strings from the accounting object into the rows, then runs
 * each row's own pending bindings. mDirtyFlags is the state shared by these steps, and the methods
 * here touch it only inside synchronized(this).
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import jp.caldato.core.android.model.PaymentReceipt;

public class CaldaToItemPaymentDetailTaxBindingImpl extends CaldaToItemPaymentDetailTaxBinding {

    /**
     * Describes where the included rows sit: inside the view at slot 1, the six row layouts fill
     * slots 2 through 7 of the mapped array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 for the two LinearLayouts, 2 to 7 for the included rows; this count
        // must match the 8 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"coin_plus_include_payment_detail_tax_row", "coin_plus_include_payment_detail_tax_row", "coin_plus_include_payment_detail_tax_row", "coin_plus_include_payment_detail_tax_row", "coin_plus_include_payment_detail_tax_row", "coin_plus_include_payment_detail_tax_row"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_tax_row, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_tax_row, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_tax_row, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_tax_row, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_tax_row, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_tax_row});
        // No views are looked up by id alone, so only tagged views and includes are mapped.
        sViewsWithIds = null;
    }
    /**
     * Slots 0 and 1 of the mapped array; their tags are cleared in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Row at slot 2, headed with the sales tax label and filled with the overall sales tax amount.
     */
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding mboundView11;
    /**
     * Row at slot 7, showing the tax-exempt total; its root view is also handed to goneZeroYen in
     * executeBindings.
     */
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding mboundView12;

    public CaldaToItemPaymentDetailTaxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the array whose slots the private constructor
        // then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CaldaToItemPaymentDetailTaxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four cases in onFieldChange. The four public rows
        // come from slots 6, 5, 4 and 3 in that order, so slot 6 is the reduced 8 percent sales
        // tax row and slot 3 is the standard 10 percent total row; reordering these casts would
        // swap what the rows display.
        super(bindingComponent, root, 4
            , (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding) bindings[6]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding) bindings[5]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding) bindings[4]
            , (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding) bindings[2];
        // Registering a contained binding routes the child's rebind requests through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding) bindings[7];
        setContainedBinding(this.mboundView12);
        setContainedBinding(this.reducedPercent8SalesTaxAmountView);
        setContainedBinding(this.reducedPercent8TotalAmountView);
        setContainedBinding(this.standardPercent10SalesTaxAmountView);
        setContainedBinding(this.standardPercent10TotalAmountView);
        // Marks the root with this binding so a later lookup on the same view finds it.
        setRootTag(root);
        // Runs last, after every row field is assigned, because invalidateAll calls into each row
        // and would fail on an unassigned one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x20 alone is enough, since executeBindings treats
                // it as the trigger for headings and, through the 0x30 mask, for bodies too.
                mDirtyFlags = 0x20L;
        }
        // Each row is invalidated as well, so its own bindings rerun when executeBindingsOn
        // reaches it.
        mboundView11.invalidateAll();
        standardPercent10TotalAmountView.invalidateAll();
        standardPercent10SalesTaxAmountView.invalidateAll();
        reducedPercent8TotalAmountView.invalidateAll();
        reducedPercent8SalesTaxAmountView.invalidateAll();
        mboundView12.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; the rows are then asked one by one, and
            // the first pending one ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (standardPercent10TotalAmountView.hasPendingBindings()) {
            return true;
        }
        if (standardPercent10SalesTaxAmountView.hasPendingBindings()) {
            return true;
        }
        if (reducedPercent8TotalAmountView.hasPendingBindings()) {
            return true;
        }
        if (reducedPercent8SalesTaxAmountView.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false and changes nothing,
        // and a value of the wrong type for id 1 fails at the cast.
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
        // The field is written before the bit is raised, so the rebind that follows reads the new
        // value. Example: with nothing else pending the flags become 0x10, and executeBindings
        // refreshes the six bodies but skips the headings.
        this.mAccounting = Accounting;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of property id 1, the same id setVariable maps to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to all six rows.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        standardPercent10TotalAmountView.setLifecycleOwner(lifecycleOwner);
        standardPercent10SalesTaxAmountView.setLifecycleOwner(lifecycleOwner);
        reducedPercent8TotalAmountView.setLifecycleOwner(lifecycleOwner);
        reducedPercent8SalesTaxAmountView.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 map to the four public rows in a different order from the
        // constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeReducedPercent8TotalAmountView((jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding) object, fieldId);
            case 1 :
                return onChangeStandardPercent10SalesTaxAmountView((jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding) object, fieldId);
            case 2 :
                return onChangeReducedPercent8SalesTaxAmountView((jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding) object, fieldId);
            case 3 :
                return onChangeStandardPercent10TotalAmountView((jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReducedPercent8TotalAmountView(jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding ReducedPercent8TotalAmountView, int fieldId) {
        // Only field id 0 raises a bit; bit 0x1 lies outside both masks in executeBindings, so on
        // its own it leads only to the rows' child bindings being run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStandardPercent10SalesTaxAmountView(jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding StandardPercent10SalesTaxAmountView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReducedPercent8SalesTaxAmountView(jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding ReducedPercent8SalesTaxAmountView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStandardPercent10TotalAmountView(jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBinding StandardPercent10TotalAmountView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setAccounting call made
            // during this pass raises a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all six bodies come from the same object even if setAccounting
        // runs meanwhile.
        PaymentReceipt.AccountingInformation accounting = mAccounting;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAccountingReducedPercent8SalesTaxAmount = null;
        java.lang.String accountingReducedPercent8SalesTaxAmount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAccountingTaxExemptTotalAmount = null;
        java.lang.String accountingTaxExemptTotalAmount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAccountingStandardPercent10SalesTaxAmount = null;
        java.lang.String accountingStandardPercent10SalesTaxAmount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAccountingStandardPercent10TotalAmount = null;
        java.lang.String accountingStandardPercent10TotalAmount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAccountingReducedPercent8TotalAmount = null;
        java.lang.String accountingReducedPercent8TotalAmount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAccountingSalesTaxAmount = null;
        java.lang.String accountingSalesTaxAmount = null;

        // 0x30 covers the accounting bit 0x10 and the full-refresh bit 0x20. A null accounting
        // leaves every string null, so each row body is then set to null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (accounting != null) {
                    // read accounting.reducedPercent8SalesTaxAmount
                    accountingReducedPercent8SalesTaxAmount = accounting.getReducedPercent8SalesTaxAmount();
                    // read accounting.taxExemptTotalAmount
                    accountingTaxExemptTotalAmount = accounting.getTaxExemptTotalAmount();
                    // read accounting.standardPercent10SalesTaxAmount
                    accountingStandardPercent10SalesTaxAmount = accounting.getStandardPercent10SalesTaxAmount();
                    // read accounting.standardPercent10TotalAmount
                    accountingStandardPercent10TotalAmount = accounting.getStandardPercent10TotalAmount();
                    // read accounting.reducedPercent8TotalAmount
                    accountingReducedPercent8TotalAmount = accounting.getReducedPercent8TotalAmount();
                    // read accounting.salesTaxAmount
                    accountingSalesTaxAmount = accounting.getSalesTaxAmount();
                }
                // These copies hold the same String references; no conversion takes place.
                androidxDatabindingViewDataBindingSafeUnboxAccountingReducedPercent8SalesTaxAmount = (accountingReducedPercent8SalesTaxAmount);
                androidxDatabindingViewDataBindingSafeUnboxAccountingTaxExemptTotalAmount = (accountingTaxExemptTotalAmount);
                androidxDatabindingViewDataBindingSafeUnboxAccountingStandardPercent10SalesTaxAmount = (accountingStandardPercent10SalesTaxAmount);
                androidxDatabindingViewDataBindingSafeUnboxAccountingStandardPercent10TotalAmount = (accountingStandardPercent10TotalAmount);
                androidxDatabindingViewDataBindingSafeUnboxAccountingReducedPercent8TotalAmount = (accountingReducedPercent8TotalAmount);
                androidxDatabindingViewDataBindingSafeUnboxAccountingSalesTaxAmount = (accountingSalesTaxAmount);
        }
        // Same mask as the read above, so bodies are written exactly when they were read.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView11.setBody(androidxDatabindingViewDataBindingSafeUnboxAccountingSalesTaxAmount);
            this.mboundView12.setBody(androidxDatabindingViewDataBindingSafeUnboxAccountingTaxExemptTotalAmount);
            // After its body is set, the tax-exempt row's root view and the tax-exempt string are
            // passed to goneZeroYen.
            jp.caldato.sdk.android.ui.view.ViewBindingAdaptersKt.goneZeroYen(this.mboundView12.getRoot(), androidxDatabindingViewDataBindingSafeUnboxAccountingTaxExemptTotalAmount);
            this.reducedPercent8SalesTaxAmountView.setBody(androidxDatabindingViewDataBindingSafeUnboxAccountingReducedPercent8SalesTaxAmount);
            this.reducedPercent8TotalAmountView.setBody(androidxDatabindingViewDataBindingSafeUnboxAccountingReducedPercent8TotalAmount);
            this.standardPercent10SalesTaxAmountView.setBody(androidxDatabindingViewDataBindingSafeUnboxAccountingStandardPercent10SalesTaxAmount);
            this.standardPercent10TotalAmountView.setBody(androidxDatabindingViewDataBindingSafeUnboxAccountingStandardPercent10TotalAmount);
        }
        // Headings come from string resources and are set only when 0x20 is present, which
        // invalidateAll raises. Example: flags 0x30 set both headings and bodies, while flags 0x10
        // alone skip this block.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView11.setHead(getRoot().getResources().getString(jp.caldato.sdk.android.R.string.sales_tax_amount));
            this.mboundView12.setHead(getRoot().getResources().getString(jp.caldato.sdk.android.R.string.tax_exempt_price));
            this.reducedPercent8SalesTaxAmountView.setHead(getRoot().getResources().getString(jp.caldato.sdk.android.R.string.reduced_percent8_sales_tax_amount));
            this.reducedPercent8TotalAmountView.setHead(getRoot().getResources().getString(jp.caldato.sdk.android.R.string.reduced_percent8_total_amount));
            this.standardPercent10SalesTaxAmountView.setHead(getRoot().getResources().getString(jp.caldato.sdk.android.R.string.standard_percent10_sales_tax_amount));
            this.standardPercent10TotalAmountView.setHead(getRoot().getResources().getString(jp.caldato.sdk.android.R.string.standard_percent10_total_amount));
        }
        // Runs each row's pending bindings now, so the headings and bodies just handed to the rows
        // reach their views in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(standardPercent10TotalAmountView);
        executeBindingsOn(standardPercent10SalesTaxAmountView);
        executeBindingsOn(reducedPercent8TotalAmountView);
        executeBindingsOn(reducedPercent8SalesTaxAmountView);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reducedPercent8TotalAmountView
        flag 1 (0x2L): standardPercent10SalesTaxAmountView
        flag 2 (0x4L): reducedPercent8SalesTaxAmountView
        flag 3 (0x8L): standardPercent10TotalAmountView
        flag 4 (0x10L): accounting
        flag 5 (0x20L): null
    flag mapping end*/
}
