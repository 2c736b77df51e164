/*
 * Concrete binding for the tutorial layout. It wires the included bottom bar as a nested binding,
 * finds the pager by id and the close link view by its binding tag, and applies a typeface derived
 * from the font id to the close view. Three dirty bits drive rebinding: 0x1 when the included
 * binding reports a whole change, 0x2 when setFontId runs, and 0x4 from invalidateAll.
 * executeBindings snapshots and clears those bits under the lock, reloads the typeface only when
 * 0x2 or 0x4 is set, and then always lets the included binding run its own pending work.
 */
package jp.caldato.sdk.android.databinding;

import font.FontLoader;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;

public class CaldaToActivityTutorialBindingImpl extends CaldaToActivityTutorialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total. The bottom-bar include sits under root slot 0 and fills slot 2 with
        // its own binding for the named layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"coin_plus_include_tutorial_bottom"},
            new int[] {2},
            new int[] {R.layout.coin_plus_include_tutorial_bottom});
        sViewsWithIds = new SparseIntArray();
        // Only the pager is found by id, in slot 3; the close view in slot 1 is reached through
        // its binding tag, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.tutorial_pager, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public CaldaToActivityTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, matching the include and id tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaldaToActivityTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field id 0, which onFieldChange maps to the
        // included binding.
        super(bindingComponent, root, 1
            , (CaldaToIncludeTutorialBottomBinding) bindings[2]
            , (LinkTextView) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes tutorialBottom a child of this binding, so its updates run from this binding's
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.tutorialBottom);
        this.tutorialCloseView.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 set so the first pass loads the typeface once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. Because it falls inside mask 0x6, the next pass
                // reloads the typeface even when fontId has not changed.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too; otherwise the bottom bar would keep stale values after a
        // full invalidate.
        tutorialBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are 0.
        if (tutorialBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the fontId variable
        if (6 == variableId) {
            // A value that is not an Integer throws ClassCastException here; null passes through
            // to setFontId.
            setFontId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontId(@Nullable java.lang.Integer FontId) {
        // The field is written before the dirty bit, so the pass that requestRebind schedules
        // reads the new value.
        this.mFontId = FontId;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x4 from an earlier invalidate.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that property id 6 changed, the same id that setVariable
        // accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included binding's observations tied to the same lifecycle as this
        // binding.
        tutorialBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0, registered for the include, is the only local field; other ids
                // report no change.
                return onChangeTutorialBottom((CaldaToIncludeTutorialBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTutorialBottom(CaldaToIncludeTutorialBottomBinding TutorialBottom, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other field ids of the include return false. Bit 0x1 lies
        // outside mask 0x6, so such a change skips the typeface work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter that races with this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer fontId = mFontId;
        Typeface fontIdGetTypefaceAndroidContentContextFontId = null;

        int androidxDatabindingViewDataBindingSafeUnboxFontId = 0;

        // Example: after only setFontId, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the font
        // loads; after only a child change, 0x1 & 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox maps a null fontId to 0 instead of throwing, so the loader always
                // receives an int.
                androidxDatabindingViewDataBindingSafeUnboxFontId = ViewDataBinding.safeUnbox(fontId);

                // Loaded with the root view's context on every qualifying pass; nothing is cached
                // here.
                fontIdGetTypefaceAndroidContentContextFontId = FontLoader.loadTypeface(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxFontId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same mask as the load above, so the typeface set is the one just computed.
            this.tutorialCloseView.setTypeface(fontIdGetTypefaceAndroidContentContextFontId);
        }
        // The included binding's pending work runs after this binding's, whichever bits were set.
        executeBindingsOn(tutorialBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tutorialBottom
        flag 1 (0x2L): fontId
        flag 2 (0x4L): null
    flag mapping end*/
}
