/*
 * Concrete binding for the bank-account-not-open layout. It only locates four views and has no
 * expressions to evaluate. mapBindings fills slots 0 to 3, and the constructor passes slots 1 to 3
 * to the superclass and keeps slot 0, the root LinearLayout. There are no variables or
 * observables, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

public class CaldaToFragmentSettingBankAccountNotOpenViewBindingImpl extends CaldaToFragmentSettingBankAccountNotOpenViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot indexes must match the casts in the private constructor: slot 1 is the image,
        // slot 2 the text and slot 3 the button.
        sViewsWithIds.put(R.id.setting_deposit_register_bank_step_image, 1);
        sViewsWithIds.put(R.id.bank_account_info_text_view, 2);
        sViewsWithIds.put(R.id.add_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CaldaToFragmentSettingBankAccountNotOpenViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 for the root and indexes 1 to 3 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingBankAccountNotOpenViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // There is no expression to apply, so a pass only resets the flag that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
