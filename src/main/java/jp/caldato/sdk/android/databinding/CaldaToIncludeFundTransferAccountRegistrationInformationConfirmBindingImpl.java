/*
 * Concrete binding that copies the title string into the title text view. In a long mask, bit 0x1
 * marks a title change and 0x2 a full refresh. setTitle sets its bit, notifies observers and asks
 * for a rebind; executeBindings takes and clears the mask under the object's lock, then writes the
 * view. The frame and the value view are only located by id, so their contents are left to other
 * code.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBindingImpl extends CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.name_value_layout, 2);
        // Both the frame and the value view are found by id, in slots 2 and 3; the root and the
        // title view take slots 0 and 1.
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.name_value_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts the 4-slot array from mapBindings in the slot order set
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        // Marks the root so the binding can be retrieved from that view later.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes the title even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than 22 is left untouched and returns false.
        if (22 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The lock stops this OR from racing with executeBindings zeroing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
        String Title = mTitle;
        // Mask 0x3 covers both known bits, so either a title change or a full refresh writes the
        // view; with a mask of 0 nothing is written.
        long dirtyFlagsAndKnown = dirtyFlags & 0x3L;
        if ((dirtyFlagsAndKnown != 0)) {
            TextViewBindingAdapter.setText(this.nameTextView, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
