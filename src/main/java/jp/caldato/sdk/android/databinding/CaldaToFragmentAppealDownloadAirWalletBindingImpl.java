/*
 * Concrete binding for the air-wallet appeal layout. It locates six views and binds one
 * expression: the typeface of closeView, loaded through FontLoader from the LoadingViewModel's
 * fontResId. Changes are recorded in mDirtyFlags (0x1 for a new view model, 0x2 for invalidateAll)
 * and applied when executeBindings runs after requestRebind.
 */
package jp.caldato.sdk.android.databinding;

import font.FontLoader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;

import app.viewmodel.LoadingViewModel;

public class CaldaToFragmentAppealDownloadAirWalletBindingImpl extends CaldaToFragmentAppealDownloadAirWalletBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to binding slots 2 to 5. Slots 0 and 1 (the root and closeView) are not in this
   * table, so they are found by tag, and the constructor clears those tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.message, 4);
    sViewsWithIds.put(R.id.download_button, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public CaldaToFragmentAppealDownloadAirWalletBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CaldaToFragmentAppealDownloadAirWalletBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order matches the id table: 1 closeView, 2 image, 3 title, 4 message, 5 downloadButton.
    // If a slot and its cast disagree, construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[1]
        , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.closeView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2. Because executeBindings tests the 0x3 mask, this still reloads the
        // typeface.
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
    if (BR.viewModel == variableId) {
      setViewModel((LoadingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoadingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Afterwards the flags include 0x1, which passes the 0x3 mask, so the next pass reloads the
      // typeface. A null view model makes it load with resource id 0.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModelH defaults to 0 and is overwritten only when a view model is present.
    int viewModelH = 0;
    android.graphics.Typeface androidTypefaceConvertingNullableInt = null;
    LoadingViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.fontResId
        viewModelH = viewModel.fontResId;
      }
      androidTypefaceConvertingNullableInt = FontLoader.load(getRoot().getContext(), viewModelH);
    }
    // Uses the same mask as the load above, so the typeface is applied only in a pass that loaded
    // it; a pass with no dirty bits leaves closeView untouched.
    if ((dirtyFlags & 0x3L) != 0) {

      this.closeView.setTypeface(androidTypefaceConvertingNullableInt);
    }
  }
}
