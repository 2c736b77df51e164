/*
 * Wires the layout's root FrameLayout and its single included web view binding, and keeps the
 * child's dirty state, lifecycle owner and rebinds in step with this binding. The constructor maps
 * views through the static include table, registers the child with setContainedBinding, and calls
 * invalidateAll, which marks this binding dirty and invalidates the child too. A change reported
 * by the child sets bit 0x1. executeBindings clears the flags and runs the child's bindings, and
 * reads no view model value.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import jp.caldato.sdk.android.BR;

import app.viewmodel.RIdLinkViewModel;

public class CaldaToFragmentRIdLinkViewBindingImpl extends CaldaToFragmentRIdLinkViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two view slots: slot 0 is the root, whose include table places the web view layout's
        // binding in slot 1, which the private constructor casts back out.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"coin_plus_include_web_view"},
            new int[] {1},
            new int[] {jp.caldato.sdk.android.R.layout.coin_plus_include_web_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CaldaToFragmentRIdLinkViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentRIdLinkViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding; onFieldChange receives its changes as local field
        // id 0.
        super(bindingComponent, root, 1
            , (jp.caldato.sdk.android.databinding.CaldaToIncludeWebViewBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.rIdLinkWebView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 requests a full pass; the child is invalidated separately because its
                // flags live in its own binding.
                mDirtyFlags = 0x4L;
        }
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
        // A clean parent still reports pending work when the child has unbound changes.
        if (rIdLinkWebView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding observes with the same lifecycle as this one.
        rIdLinkWebView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false, telling the caller the
        // variable is not used by this layout.
        if (27 == variableId) {
            setViewModel((RIdLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RIdLinkViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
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
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(rIdLinkWebView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
