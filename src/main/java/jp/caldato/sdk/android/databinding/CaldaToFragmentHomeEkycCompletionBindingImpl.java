/*
 * Binds the eKYC completion screen: it maps the inflated views into the base class fields and
 * gives the close link view a typeface loaded from an integer read off the view model. The state
 * lives in mDirtyFlags and is guarded by the object's lock. invalidateAll and setViewModel set
 * bits and schedule a rebind, and executeBindings reads and clears those bits in one locked step
 * before it touches any view. Nothing is observed, so only a full invalidate or a new view model
 * leads to work.
 */
package jp.caldato.sdk.android.databinding;

import font.FontLoader;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EkycCompletionViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

public class CaldaToFragmentHomeEkycCompletionBindingImpl extends CaldaToFragmentHomeEkycCompletionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The close button is the only view looked up by id, at slot 2. The root (slot 0) and the
        // close link view (slot 1) are reached through their binding tags, which the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_ekyc_completion_close_button, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public CaldaToFragmentHomeEkycCompletionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentHomeEkycCompletionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PrimaryColorButton) bindings[2]
            , (LinkTextView) bindings[1]
            );
        this.homeEkycCompletionCloseView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Assigning it drops any pending 0x1, but 0x2 alone
                // already passes the 0x3 test in executeBindings.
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
        // Only the id that setViewModel reports through notifyPropertyChanged is accepted. Any
        // other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (27 == variableId) {
            setViewModel((EkycCompletionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EkycCompletionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 is enough to reload the typeface, because executeBindings tests the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
            // Clearing the bits while still holding the lock means a setViewModel that arrives
            // during the view updates sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        EkycCompletionViewModel viewModel = mViewModel;
        int viewModelFontStyle = 0;
        Typeface viewModelGetTypefaceHomeEkycCompletionCl = null;

        // Both bits lead to the same work. Example: setViewModel right after construction leaves
        // 0x2 | 0x1 = 0x3, so the typeface is loaded only once for both changes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the value stays 0, and FontLoader.loadTypeface is still
                // called with 0.
                if (viewModel != null) {
                    // read viewModel.fontStyle
                    viewModelFontStyle = viewModel.resourceId;
                }


                // read FontLoader.loadTypeface(context, viewModel.fontStyle)
                viewModelGetTypefaceHomeEkycCompletionCl = FontLoader.loadTypeface(getRoot().getContext(), viewModelFontStyle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.homeEkycCompletionCloseView.setTypeface(viewModelGetTypefaceHomeEkycCompletionCl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
