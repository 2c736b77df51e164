/*
 * Concrete binding for the passcode-reset-completed layout that maps four views into slots and
 * binds no expressions. Its only state is mDirtyFlags: invalidateAll sets bit 0x1,
 * hasPendingBindings reports any set bit, and executeBindings only clears the flags because there
 * is nothing to apply.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

public class CaldaToFragmentAuthPasscodeResetCompletedBindingImpl extends CaldaToFragmentAuthPasscodeResetCompletedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 3 are found by id. Slot 0, the root LinearLayout, is found by tag, and the
   * constructor clears that tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.password_reset_toolbar, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.close_button, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public CaldaToFragmentAuthPasscodeResetCompletedBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CaldaToFragmentAuthPasscodeResetCompletedBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the id table: slot 3 is closeButton, 2 is container and 1 is
    // passwordResetToolbar.
    super(bindingComponent, root, 0
        , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (jp.caldato.sdk.android.ui.view.widget.CommonToolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags under the lock is the whole pass. With no expressions, this only makes
    // hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
