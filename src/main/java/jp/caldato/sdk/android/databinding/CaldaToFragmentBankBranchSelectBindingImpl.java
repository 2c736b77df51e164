/*
 * Binds the bank branch selection layout, whose root LinearLayout holds one included web view
 * layout and has no variables or expressions of its own. Every lifecycle call reaches the child.
 * invalidateAll and setLifecycleOwner pass through to it, and hasPendingBindings also asks it.
 * executeBindings clears this binding's bits before running the child's bindings. A whole-object
 * change reported for the child sets dirty bit 0x1.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CaldaToFragmentBankBranchSelectBindingImpl extends CaldaToFragmentBankBranchSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots, matching the count passed to mapBindings: 0 is the root, and 1 receives the
        // included web view binding.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"coin_plus_include_web_view"},
            new int[] {1},
            new int[] {jp.caldato.sdk.android.R.layout.coin_plus_include_web_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CaldaToFragmentBankBranchSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentBankBranchSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeWebViewBinding) bindings[1]
            );
        // Runs right after super has stored the child in bankBranchSelectWebView, so the field is
        // already set.
        setContainedBinding(this.bankBranchSelectWebView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with the child's invalidateAll, it makes
                // the next pass rebind both.
                mDirtyFlags = 0x2L;
        }
        bankBranchSelectWebView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bankBranchSelectWebView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id without storing anything, so a caller sees every variable
            // accepted even though the layout ignores it.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBankBranchSelectWebView((jp.caldato.sdk.android.databinding.CaldaToIncludeWebViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankBranchSelectWebView(jp.caldato.sdk.android.databinding.CaldaToIncludeWebViewBinding BankBranchSelectWebView, int fieldId) {
        // Field id 0 means the whole child changed and sets bit 0x1. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bankBranchSelectWebView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are dropped unread, because the child's bind is the only work here.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bankBranchSelectWebView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankBranchSelectWebView
        flag 1 (0x2L): null
    flag mapping end*/
}
