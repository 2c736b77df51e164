/*
 * The concrete binding for the create-account layout. Its constructor collects three views from
 * the inflated tree: the root LinearLayout at index 0, plus the toolbar and the fragment container
 * found by id. With no variables or observable fields, binding only sets and clears a dirty flag
 * under the instance lock.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

public class CaldaToActivityCreateAccountBindingImpl extends CaldaToActivityCreateAccountBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * R.id.common_toolbar maps to index 1 and R.id.nav_create_account_fragment maps to index 2; the
   * root is index 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.common_toolbar, 1);
    sViewsWithIds.put(R.id.nav_create_account_fragment, 2);
  }

  /**
   * Holds the root LinearLayout privately, because the superclass has no field for it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1L marks everything dirty until invalidateAll in the constructor sets it to 0x1L.
   */
  private long mDirtyFlags = -1L;

  public CaldaToActivityCreateAccountBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 3 covers the root plus the two id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CaldaToActivityCreateAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        ,(jp.caldato.sdk.android.ui.view.widget.CommonToolbar) bindings[1]
        ,(androidx.fragment.app.FragmentContainerView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag once it is mapped. setRootTag then records this binding on the
    // root.
    this.mboundView0.setTag(null);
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
    // No observable fields are registered, so this never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any variable id, stores nothing and reports true.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so this only clears the pending state read by
      // hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
}
