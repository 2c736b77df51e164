/*
 * Implements the stamp-menu row binding by keeping a bit mask of changed values and pushing only
 * those to the views. Each setter stores its value, sets its bit under the object's lock, notifies
 * with its property id and asks for a rebind. executeBindings then takes the mask and updates the
 * title text, icon text and row background as needed. setVariable routes generic ids to the same
 * setters. Bit 0x8 is a full refresh set by invalidateAll.
 */
package jp.caldato.sdk.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class CaldaToIncludeHomeStampMiscListItemBindingImpl extends CaldaToIncludeHomeStampMiscListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the disclosure indicator is located by id, into slot 3 of the mapBindings array.
        // Slots 0 to 2 hold the row, the icon and the title, as the casts in the private
        // constructor show.
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.home_stamp_misc_list_item_disclosure_indicator, 3);
    }

    public CaldaToIncludeHomeStampMiscListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaldaToIncludeHomeStampMiscListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which matches onFieldChange always returning false. Array
        // order is title at 2, indicator at 3, icon at 1 and row at 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.homeStampMenuTitle.setTag(null);
        this.homeStampMiscListItemIcon.setTag(null);
        this.homeStampMiscListItemView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules a pass, so every bound view is written once even
        // if no setter is ever called.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A known id given a value of the wrong
        // type fails the cast with ClassCastException.
        if (22 == variableId) {
            setTitle((String) variable);
        }
        else if (8 == variableId) {
            setIcon((String) variable);
        }
        else if (3 == variableId) {
            setBackground((Drawable) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable String Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBackground(@Nullable Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a setter that runs during this
            // pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String icon = mIcon;
        android.graphics.drawable.Drawable background = mBackground;
        // Each mask joins a value's bit with the 0x8 full-refresh bit: 0x9 is title, 0xa is icon
        // and 0xc is background. For example, after only setIcon the mask is 0x2, so only the icon
        // text is written.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.homeStampMenuTitle, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.homeStampMiscListItemIcon, icon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.homeStampMiscListItemView, background);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): icon
        flag 2 (0x4L): background
        flag 3 (0x8L): null
    flag mapping end*/
}
