/*
 * Binds the bank account link layout, whose root holds one included web view layout, and keeps
 * that child binding in step with this one. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass through to the child, so this binding's state covers both. The
 * view model variable is accepted but only stored; executeBindings never reads it. A whole-object
 * change reported by the child sets dirty bit 0x1. executeBindings then clears the bits and runs
 * the child's bindings.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.BankAccountLinkViewModel;

public class CaldaToFragmentBankAccountLinkViewBindingImpl extends CaldaToFragmentBankAccountLinkViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include at the root (index 0). The web view layout fills slot 1, which the
        // constructor casts to CaldaToIncludeWebViewBinding.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"coin_plus_include_web_view"},
            new int[] {1},
            new int[] {jp.caldato.sdk.android.R.layout.coin_plus_include_web_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CaldaToFragmentBankAccountLinkViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout, and 1 is filled with the included web view binding
        // that sIncludes describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentBankAccountLinkViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeWebViewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one after the super constructor has assigned
        // rIdLinkWebView, so the field is already set.
        setContainedBinding(this.rIdLinkWebView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind here also rebinds the web view layout.
        rIdLinkWebView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child bind counts as pending here, even when this binding's own bits are zero.
        if (rIdLinkWebView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 27 is the view model variable. Any other id is rejected with false.
        if (27 == variableId) {
            setViewModel((BankAccountLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BankAccountLinkViewModel ViewModel) {
        // Only stores the value. No dirty bit, property notification or rebind request follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRIdLinkWebView((jp.caldato.sdk.android.databinding.CaldaToIncludeWebViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRIdLinkWebView(jp.caldato.sdk.android.databinding.CaldaToIncludeWebViewBinding RIdLinkWebView, int fieldId) {
        // Only field id 0, which data binding uses for a change to the whole object, sets bit 0x1.
        // Any other property id is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so the included layout observes with the same lifecycle
        // as this one.
        rIdLinkWebView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared without being read, because only the child has work to do.
        // executeBindingsOn then binds the child.
        executeBindingsOn(rIdLinkWebView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rIdLinkWebView
        flag 2 (0x4L): null
    flag mapping end*/
}
