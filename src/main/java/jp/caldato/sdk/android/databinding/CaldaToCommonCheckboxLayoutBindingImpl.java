/*
 * Concrete binding for the checkbox layout. The constructor maps the root, the checkbox and the
 * label into a three-slot array, hands all three to the superclass and schedules a first rebind.
 * The view model is stored, but no view reads it, so executeBindings only clears the pending flag.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

import app.viewmodel.CheckboxViewModel;

public class CaldaToCommonCheckboxLayoutBindingImpl extends CaldaToCommonCheckboxLayoutBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 0 is the RelativeLayout root and needs no entry here; the checkbox and the label take
    // slots 1 and 2.
    sViewsWithIds.put(R.id.common_checkbox, 1);
    sViewsWithIds.put(R.id.common_checkbox_label, 2);
  }
  private long mDirtyFlags = -1L;

  public CaldaToCommonCheckboxLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CaldaToCommonCheckboxLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root is reached through the superclass field, since this class keeps no separate root
    // reference.
    this.checkboxLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (27 == variableId) {
      setViewModel((CheckboxViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CheckboxViewModel ViewModel) {
    // Only stores the model. Unlike the banner binding, it sets no dirty bit and requests no
    // rebind, since executeBindings reads nothing from the model.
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
}
