/*
 * Binds the divider layout, which has no variables and no observed values, so binding only records
 * the root view and clears a dirty flag. The constructor maps one slot, keeps the root as
 * mboundView0 and calls invalidateAll. That sets 0x1 and schedules an executeBindings pass, which
 * only resets the flag.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CaldaToIncludeHomeDividerBindingImpl extends CaldaToIncludeHomeDividerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public CaldaToIncludeHomeDividerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CaldaToIncludeHomeDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in the divider is observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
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

    /**
     * Returns true for every id while storing nothing, so a variable set here is reported as
     * accepted and has no effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * There is nothing to write to the views; clearing the flags under the lock is what makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
