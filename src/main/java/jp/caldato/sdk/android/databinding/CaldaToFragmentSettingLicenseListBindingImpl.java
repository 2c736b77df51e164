/*
 * Binds the license list layout, which has a FrameLayout root and one RecyclerView found by id,
 * and holds no variables or observed fields. The constructor maps the view tree into an array,
 * hands the RecyclerView to the parent class and marks everything dirty. executeBindings only
 * clears that flag, since nothing is written into the views.
 */
package jp.caldato.sdk.android.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import jp.caldato.sdk.android.R;

@SuppressLint("RestrictedApi")
public class CaldaToFragmentSettingLicenseListBindingImpl extends CaldaToFragmentSettingLicenseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // id of the license list RecyclerView, bound at index 1
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_license_list_license_list, 1);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CaldaToFragmentSettingLicenseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 is the RecyclerView registered in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentSettingLicenseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this layout watches no LiveData or observable.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 is enough, because one pending flag covers the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only marks the binding as up to
            // date.
            mDirtyFlags = 0;
        }
    }
}
