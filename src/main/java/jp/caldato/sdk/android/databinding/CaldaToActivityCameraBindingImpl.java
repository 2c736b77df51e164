/*
 * The concrete binding for the camera layout. Its constructor collects the views from the inflated
 * tree: index 0 is the tagged root LinearLayout, and the toolbar and the fragment container are
 * found by id. With no variables or observable fields, binding reduces to setting and clearing a
 * single dirty flag under the instance lock.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

public class CaldaToActivityCameraBindingImpl extends CaldaToActivityCameraBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. R.id.toolbar goes to index 1 and
   * R.id.nav_setting_account_fragment goes to index 2; the root takes index 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.nav_setting_account_fragment, 2);
  }

  /**
   * -1L marks everything dirty until invalidateAll in the constructor sets it to 0x1L.
   */
  private long mDirtyFlags = -1L;

  public CaldaToActivityCameraBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 3 covers the root plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CaldaToActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass order rather than the index order: index 2 is the
    // fragment container and index 1 is the toolbar.
    super(bindingComponent, root, 0
        ,(android.widget.LinearLayout) bindings[0]
        ,(androidx.fragment.app.FragmentContainerView) bindings[2]
        ,(jp.caldato.sdk.android.ui.view.widget.CommonToolbar) bindings[1]
        );
    // Clears the root's layout tag after mapping. setRootTag then stores this binding on the root.
    this.cameraContainer.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate, so only the pending state is cleared.
      mDirtyFlags = 0;
    }
  }
}
