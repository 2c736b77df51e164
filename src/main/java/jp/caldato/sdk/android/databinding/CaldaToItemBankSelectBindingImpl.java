/*
 * Concrete binding for the bank list row layout. mapBindings fills a four-slot array with the
 * LinearLayout root in slot 0 and the icon, name and separator in slots 1 to 3, which go to the
 * superclass in that order. No variables or observed fields exist, so the dirty flag only marks
 * the first pending bind and executeBindings just clears it.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;

/** Binding implementation of layout coin_plus_item_bank_select (as the data binding compiler generates it). */
public class CaldaToItemBankSelectBindingImpl extends CaldaToItemBankSelectBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bank_icon_view, 1);
    sViewsWithIds.put(R.id.name_text_view, 2);
    // Slot numbers must line up with the casts in the private constructor; for example, slot 3,
    // the separator, is cast to a plain View.
    sViewsWithIds.put(R.id.item_separator, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set until the constructor's invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1;

  public CaldaToItemBankSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 4 is the root plus three id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CaldaToItemBankSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.view.View) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's marker tag, then setRootTag records this binding on the root.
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
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
