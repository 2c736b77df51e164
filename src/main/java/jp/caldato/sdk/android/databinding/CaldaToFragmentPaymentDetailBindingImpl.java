/*
 * Concrete binding for the payment detail layout. The public constructor has mapBindings collect
 * views into a two-slot array, with the root LinearLayout at index 0 and the RecyclerView at index
 * 1 as the static id table directs. The private constructor then stores those views. A single
 * dirty bit in mDirtyFlags tracks pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.caldato.sdk.android.R;

public class CaldaToFragmentPaymentDetailBindingImpl extends CaldaToFragmentPaymentDetailBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Read and written only inside synchronized(this); any nonzero value means a rebind is
     * pending.
     */
    private long mDirtyFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a change callback never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Every variable id is reported as handled, yet nothing is stored.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler_view, 1);
    }

    public CaldaToFragmentPaymentDetailBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 2 is the size of the view array: slot 0 for the root and slot 1 for the id mapped in the
        // static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentPaymentDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[1]);
        // -1 sets every bit until invalidateAll narrows the value to 1 a few lines later.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // The root's layout tag is cleared before setRootTag records this binding on the view.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, which is where the flag gets cleared.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to push into the views, resetting the flag is all the work there
            // is, and hasPendingBindings stays false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
