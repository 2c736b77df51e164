/*
 * Fills the two TextViews of the tax row from the head and body strings. A setter stores the
 * string, raises bit 0x1 or 0x2 under the lock, fires a property change and requests a rebind.
 * executeBindings swaps the bits out in one locked step, then sets each text whose own bit or the
 * refresh bit 0x4 from invalidateAll is raised.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CaldaToIncludePaymentDetailTaxRowBindingImpl extends CaldaToIncludePaymentDetailTaxRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CaldaToIncludePaymentDetailTaxRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: index 0 is the root LinearLayout, index 1 the head TextView
        // and index 2 the body TextView. A layout with other view types would fail the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CaldaToIncludePaymentDetailTaxRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value to 0x4, which both masks contain, so the first pass
        // writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including the refresh bit when neither string was
            // ever set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids change nothing and return false.
        if (7 == variableId) {
            setHead((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setBody((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHead(@Nullable java.lang.String Head) {
        this.mHead = Head;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBody(@Nullable java.lang.String Body) {
        this.mBody = Body;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a setter running during this pass raises a bit that
        // survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Head = mHead;
        java.lang.String Body = mBody;

        // After setBody alone the flags are 0x2. Then 0x2 & 0x5 is 0 and 0x2 & 0x6 is 2, so only
        // the body view is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, Head);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, Body);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): body
        flag 2 (0x4L): null
    flag mapping end*/
}
