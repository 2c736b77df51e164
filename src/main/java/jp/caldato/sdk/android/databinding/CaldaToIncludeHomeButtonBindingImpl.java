/*
 * Concrete binding that writes the icon text into one text view, and the title text plus letter
 * spacing into another. A long mask tracks changes: 0x1 for letter spacing, 0x2 for title, 0x4 for
 * icon and 0x8 for a full refresh. Each setter stores its value, sets its bit, notifies observers
 * and requests a rebind. executeBindings takes and clears the mask under the lock, then applies
 * only the parts whose own bit or the refresh bit is set.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout;

public class CaldaToIncludeHomeButtonBindingImpl extends CaldaToIncludeHomeButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-to-slot table is needed, because none of the 3 slots is filled by an id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public CaldaToIncludeHomeButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root LinkLinearLayout at 0, the icon text view at 1 and the title
        // text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CaldaToIncludeHomeButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinkLinearLayout) bindings[0]
            );
        this.homeButtonBaseView.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass writes all three values.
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
        // Id 12 goes to letter spacing, 22 to title and 8 to icon; any other id returns false.
        if (12 == variableId) {
            setLetterSpacing((Float) variable);
        }
        else if (22 == variableId) {
            setTitle((String) variable);
        }
        else if (8 == variableId) {
            setIcon((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLetterSpacing(@Nullable Float letterSpacing) {
        this.mLetterSpacing = letterSpacing;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable String Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Float letterSpacing = null;
        String Title = null;
        String Icon = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and zeroed together under the lock, so a setter that runs after
            // this point triggers a fresh pass.
            mDirtyFlags = 0;
        }
        letterSpacing = mLetterSpacing;
        Title = mTitle;
        Icon = mIcon;

        // Mask 0x9 is letter spacing plus full refresh.
        long dirtyFlagsAndKnown = dirtyFlags & 0x9L;
        float letterSpacingJavaLangObjectNull = 0.0f;
        if (dirtyFlagsAndKnown != 0) {
            // safeUnbox turns a null Float into 0.0f, so a cleared value resets the spacing to
            // zero. For example, a null letterSpacing during the first pass gives 0.0f.
            letterSpacingJavaLangObjectNull = ViewDataBinding.safeUnbox(letterSpacing);
        }
        long dirtyFlagsAndKnown1 = dirtyFlags & 0xaL;
        // Mask 0xc is icon plus refresh. After only setTitle the mask is 0x2, so the icon view is
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, Icon);
        }
        // Below API level 21 the spacing is not applied at all, because TextView.setLetterSpacing
        // is only available from that level.
        if ((dirtyFlagsAndKnown & dirtyFlags) != 0) {
            // letter spacing needs API 21
            if(getBuildSdkInt() >= 21) { this.mboundView2.setLetterSpacing(letterSpacingJavaLangObjectNull); }
        }
        // Mask 0xa is title plus refresh, so a change to letter spacing alone (0x1) does not
        // rewrite the title text.
        if (dirtyFlagsAndKnown1 != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): letterSpacing
        flag 1 (0x2L): title
        flag 2 (0x4L): icon
        flag 3 (0x8L): null
    flag mapping end*/
}
