/*
 * Concrete binding for the two-action dialog layout. mapBindings fills a three-slot array with the
 * LinearLayout root, the continue button and the suspend link, and the two children go to the
 * superclass fields. With no variables and no observed fields, the single dirty bit 0x1 only marks
 * that a rebind is pending, and executeBindings clears it without touching any view.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.caldato.sdk.android.R;

public class CaldaToDialogFundTransferAccountRegistrationCancelPreventionBindingImpl extends CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is the root, and the 3 passed to mapBindings covers slots 0 to 2.
    sViewsWithIds.put(R.id.continue_input, 1);
    sViewsWithIds.put(R.id.suspend_input, 2);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public CaldaToDialogFundTransferAccountRegistrationCancelPreventionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CaldaToDialogFundTransferAccountRegistrationCancelPreventionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (jp.caldato.sdk.android.ui.view.widget.RipplePrimaryColorButton) bindings[1]
        , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // This layout has no variables; the method returns true for any id and stores nothing.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the base class was given zero local fields to observe.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
