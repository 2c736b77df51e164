/*
 * Concrete binding for an account settings layout that has no bound expressions. It only locates
 * five views, with the ScrollView root in slot 0 and four views with ids in slots 1–4. Its
 * dirty-flag cycle does nothing but clear the flags. Setting the view model stores it without
 * scheduling a rebind or notifying observers.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FormViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;
import jp.caldato.sdk.android.ui.view.widget.NonScrollListView;

public class CaldaToFragmentSettingAccountBindingImpl extends CaldaToFragmentSettingAccountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_account_view_list_top, 1);
        sViewsWithIds.put(R.id.setting_user_icon_area, 2);
        sViewsWithIds.put(R.id.setting_user_icon_image_view, 3);
        sViewsWithIds.put(R.id.setting_view_list, 4);
    }

    public CaldaToFragmentSettingAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 5 covers slots 0–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingAccountBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Zero observer slots, since nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (FrameLayout) bindings[2]
            , (DownloadIconImageView) bindings[3]
            , (NonScrollListView) bindings[4]
            , (ScrollView) bindings[0]
            );
        // Only the root carries a binding tag to clear; the other four are found through
        // sViewsWithIds.
        this.settingViewScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single full-invalidate bit. executeBindings clears it without writing
                // to any view.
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
            setViewModel((FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FormViewModel ViewModel) {
        // Stores the model only. No rebind follows and no property change is reported, and
        // executeBindings never reads the field.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
