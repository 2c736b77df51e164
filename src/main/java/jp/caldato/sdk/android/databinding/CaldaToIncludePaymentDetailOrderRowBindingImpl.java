/*
 * Connects a row of one LinearLayout and three TextViews to three strings: unit price, number and
 * price. Each setter stores its value, raises one bit in mDirtyFlags under the object lock,
 * announces the change and asks for a rebind. executeBindings takes and clears the bits in one
 * locked step, then writes only the TextViews whose bit, or the refresh bit 0x8 set by
 * invalidateAll, is raised. The constructor runs invalidateAll so that the first pass fills all
 * three views.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CaldaToIncludePaymentDetailOrderRowBindingImpl extends CaldaToIncludePaymentDetailOrderRowBinding {

    /**
     * Both are null, so mapBindings looks for no included layouts and no extra views by id, and
     * the array holds just the bound views.
     */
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
    @NonNull
    private final android.widget.TextView mboundView3;

    public CaldaToIncludePaymentDetailOrderRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array that mapBindings fills. Index 0 is the root LinearLayout,
        // and indexes 1 to 3 are the TextViews for unit price, number and price, in the order
        // executeBindings writes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaldaToIncludePaymentDetailOrderRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with just 0x8, the bit every mask in executeBindings
        // includes, so the first pass sets all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false. A known id with a non-String value throws ClassCastException,
        // while null is accepted.
        if (25 == variableId) {
            setUnitPrice((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setNumber((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitPrice(@Nullable java.lang.String UnitPrice) {
        // The field is written before the bit is raised, so a pass that takes the bit also reads
        // the new value. The same id is used here and in setVariable.
        this.mUnitPrice = UnitPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable java.lang.String Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String UnitPrice = mUnitPrice;
        java.lang.String Number = mNumber;
        java.lang.String Price = mPrice;

        // Each mask pairs one property bit with 0x8. After only setNumber the flags are 0x2, so
        // 0x9 and 0xc miss and just the number view is written.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, UnitPrice);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, Number);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, Price);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unitPrice
        flag 1 (0x2L): number
        flag 2 (0x4L): price
        flag 3 (0x8L): null
    flag mapping end*/
}
