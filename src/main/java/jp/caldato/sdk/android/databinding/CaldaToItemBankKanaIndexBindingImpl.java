/*
 * Concrete binding for the bank kana index layout. mapBindings fills a two-slot array with the
 * LinearLayout root in slot 0 and the text view in slot 1, and slot 1 is passed to the superclass.
 * There are no variables or observed fields, so the dirty flag only marks the first pending bind
 * and executeBindings just clears it.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;

/** Binding implementation of layout coin_plus_item_bank_kana_index (as the data binding compiler generates it). */
public class CaldaToItemBankKanaIndexBindingImpl extends CaldaToItemBankKanaIndexBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the TextView cast in the private constructor.
    sViewsWithIds.put(R.id.bank_kana_index, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set until the constructor's invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1;

  public CaldaToItemBankKanaIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 2 is the root plus one id entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CaldaToItemBankKanaIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's marker tag, then setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only resets the pending state.
      mDirtyFlags = 0;
    }
  }
}
