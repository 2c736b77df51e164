/*
 * Concrete binding for the deposit bank account item, which has no variables or expressions. The
 * constructor only resolves the view tree and hands the five id-bearing views to the superclass.
 * Dirty tracking is a single bit, set by invalidateAll and cleared by executeBindings, which
 * writes nothing to any view.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CaldaToItemSettingDepositBankAccountListBindingImpl extends CaldaToItemSettingDepositBankAccountListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout, and each id puts its view in slots 1 to 5. These match the
        // array indexes the private constructor reads, which is why 6 slots are requested from
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.bank_icon_view, 1);
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.bankAndBankBranchTextView, 2);
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.bankAccountInfoTextView, 3);
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.editLink, 4);
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.separator_item_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CaldaToItemSettingDepositBankAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CaldaToItemSettingDepositBankAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only keeps hasPendingBindings true until the next executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Only the flags are reset; there is no view data to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
