/*
 * Concrete binding for the bank-account guide layout; it turns the view model into a click
 * listener on the register button. setViewModel stores the model, raises dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the flags under the lock, and only
 * when bit 0x1 was set does it install a listener that calls onClickRegister on the captured
 * model, or clear the listener if the model is null. The constructor maps a two-slot view array
 * and marks the binding for a first rebind.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;

/** Binding implementation of layout coin_plus_fragment_guide_register_bank_account (as the data binding compiler generates it). */
public class CaldaToFragmentGuideRegisterBankAccountBindingImpl extends CaldaToFragmentGuideRegisterBankAccountBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Puts the register button in slot 1; slot 0 is the LinearLayout root.
    sViewsWithIds.put(R.id.guide_register_bank_account_button, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1;

  public CaldaToFragmentGuideRegisterBankAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 2 covers the root plus the one id entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CaldaToFragmentGuideRegisterBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's marker tag, then setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns exactly 0x2, replacing any pending bits. Bit 0x1 is raised only by setViewModel.
      mDirtyFlags = 0x2L;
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
    // Accepts only the viewModel id and casts the value to the view model type. Any other id
    // returns false.
    if (BR.viewModel == variableId) {
      setViewModel((lib.shared.sdk.android.presentation.home.GuideRegisterBankAccountViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable lib.shared.sdk.android.presentation.home.GuideRegisterBankAccountViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR keeps any bit already pending; for example, flags of 0x2 become 0x3.
      mDirtyFlags |= 1L;
    }
    // Announces the new value to observers of this binding now; the view update itself waits for
    // the scheduled rebind.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing the flags in one locked block means that a setViewModel arriving
      // during the bind raises a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a final local, so the lambda keeps the model current at this bind even if
    // mViewModel changes later.
    final lib.shared.sdk.android.presentation.home.GuideRegisterBankAccountViewModel viewModel = mViewModel;
    // Example: after setViewModel(model) the flags hold 0x1 and the listener is set; after
    // setViewModel(null) a null listener removes it.
    if ((dirtyFlags & 0x1L) != 0) {
      // the register button reports to the view model
      this.guideRegisterBankAccountButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onClickRegister());
    }
  }
}
