/*
 * The concrete binding for the authorization management layout, whose root is itself the
 * FragmentContainerView. The layout has no variables or observable fields. Binding therefore only
 * tracks one dirty flag: the constructor sets it, rebinding is scheduled, and executeBindings
 * clears it. Reads and writes of the flag happen under the instance lock.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CaldaToActivityAuthorizationManagementBindingImpl extends CaldaToActivityAuthorizationManagementBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts as -1L, meaning every bit is dirty. The constructor's invalidateAll narrows this to
   * 0x1L, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public CaldaToActivityAuthorizationManagementBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 1 slot, and there are no includes or id map, so only the tagged root is
    // collected, at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CaldaToActivityAuthorizationManagementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        ,(androidx.fragment.app.FragmentContainerView) bindings[0]
        );
    // Clears the layout tag on the root view now that it has been mapped to a field.
    this.navWebAuthActivity.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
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
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id, stores nothing and reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so this only clears the flags, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
