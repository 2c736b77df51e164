/*
 * Implements the take-picture binding without binding any expressions. It locates the four views,
 * keeps the view model reference and clears dirty bits without writing to any view. Setting the
 * view model only stores it, so no rebind or notification follows.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import jp.caldato.sdk.android.R;

import app.viewmodel.IdCardViewModel;

public class CaldaToFragmentSettingAccountIconTakePictureBindingImpl extends CaldaToFragmentSettingAccountIconTakePictureBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1 to 3 are found by id; index 0 is the root container.
        sViewsWithIds.put(R.id.viewFinder, 1);
        sViewsWithIds.put(R.id.camera_switch_button, 2);
        sViewsWithIds.put(R.id.camera_capture_button, 3);
    }

    public CaldaToFragmentSettingAccountIconTakePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingAccountIconTakePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.camera.view.PreviewView) bindings[1]
            );
        // Clears the tag that data binding used to locate the root container.
        this.cameraUiContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding sets, and executeBindings clears it without
                // writing any view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((IdCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(IdCardViewModel ViewModel) {
        // Sets no dirty bit and sends no notification, so assigning a model does not schedule a
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the flags and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
