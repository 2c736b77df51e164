/*
 * Concrete binding that keeps title and value in the parent's fields and copies them into two text
 * views on rebind. A long bit mask records what changed: 0x1 for title, 0x2 for value and 0x4 for
 * a full refresh. Each setter sets its bit, notifies observers and requests a rebind.
 * executeBindings takes and clears the mask under the object's lock, then writes only the views
 * whose bits are set.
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

public class CaldaToIncludeFundTransferAccountRegistrationConfirmBindingImpl extends CaldaToIncludeFundTransferAccountRegistrationConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the frame in slot 3 of the bindings array so that it is found by its id; the root
        // and the two text views take slots 0 to 2.
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.name_value_layout, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CaldaToIncludeFundTransferAccountRegistrationConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots from the view tree, and the private constructor
        // casts each slot to its view type in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaldaToIncludeFundTransferAccountRegistrationConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that were used to locate these views; setRootTag then marks the root so
        // the binding can be found from it.
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.nameValueView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes both text views even while title and
        // value are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because each test in
                // executeBindings includes that bit.
                mDirtyFlags = 0x4L;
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
        // Any id other than 22 or 26 is left unset and reported with false.
        if (22 == variableId) {
            setTitle((String) variable);
        }
        else if (26 == variableId) {
            setValue((String) variable);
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
            // The lock stops this OR from racing with executeBindings zeroing the mask on another
            // thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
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
            // The mask is copied and zeroed under the lock, so a setter that runs after this point
            // sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = mTitle;
        String Value = mValue;
        long dirtyFlagsAndKnown = dirtyFlags & 0x6L;
        // Mask 0x5 is title plus full refresh. For example, after only setValue the mask is 0x2,
        // so this test fails and only the value view is written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameTextView, Title);
        }
        // Mask 0x6 is value plus full refresh, so a title-only change (0x1) leaves the value view
        // untouched.
        if (dirtyFlagsAndKnown != 0) {
            TextViewBindingAdapter.setText(this.nameValueView, Value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): value
        flag 2 (0x4L): null
    flag mapping end*/
}
