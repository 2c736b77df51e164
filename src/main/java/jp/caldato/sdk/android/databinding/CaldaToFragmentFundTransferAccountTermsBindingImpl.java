/*
 * Connects a TermsViewModel to the terms layout. importantNotesText fills the notes text,
 * isTermsScrolledToEnd enables the accept button, and each of the three buttons sets a fresh
 * ValueBox of TRUE on one of the view model's transition LiveData. Setting the view model, a
 * LiveData change or invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits and refreshes only the groups whose mask they
 * touch.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.event.ValueBox;
import app.viewmodel.TermsViewModel;
import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;

/**
 * Binding implementation of coin_plus_fragment_fund_transfer_account_terms (as the data binding
 * compiler generates it): the important notes text, the accept button enabled once the terms were
 * read to the end, and the three buttons' events.
 */
public class CaldaToFragmentFundTransferAccountTermsBindingImpl extends CaldaToFragmentFundTransferAccountTermsBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // footer and message get ids so they land at indexes 7 and 8 of the bindings array, but no
    // data is bound to them.
    sViewsWithIds.put(R.id.footer, 7);
    sViewsWithIds.put(R.id.message, 8);
  }

  @NonNull
  private final android.view.ViewGroup mboundView0;

  // dirty flags: 0x1 importantNotesText, 0x2 isTermsScrolledToEnd, 0x4 viewModel, 0x8 all
  private long mDirtyFlags = -1;

  public CaldaToFragmentFundTransferAccountTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array, with the root at index 0 and the views up to index 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CaldaToFragmentFundTransferAccountTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves the two observer slots, 0 and 1, in which executeBindings registers the two
    // LiveData.
    super(bindingComponent, root, 2
        , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (jp.caldato.sdk.android.ui.view.widget.ScrollViewWithListener) bindings[5]);
    this.acceptButton.setTag(null);
    this.fundTransferAccountTermsConfirmationLink.setTag(null);
    this.fundTransferAccountTermsPrivacyPolicyLink.setTag(null);
    this.importantNotes.setTag(null);
    this.scrollView.setTag(null);
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 alone is enough, because the masks 0xd, 0xe and 0xc all contain it, so the next pass
      // refreshes the text, the button state and the listeners.
      mDirtyFlags = 0x8L;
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
    if (BR.viewModel == variableId) {
      setViewModel((TermsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable TermsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x4 is in all three masks, so a new view model re-registers both LiveData and replaces
      // every click listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      // Slot 0 holds importantNotesText and any other slot means isTermsScrolledToEnd. A scroll
      // change thus sets 0x2, which only the 0xe mask contains, so only the accept button's
      // enabled state is refreshed.
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under the lock, so a change arriving during binding sets
      // fresh bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    final TermsViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0xdL) != 0) {
      LiveData<String> notes = viewModel != null ? viewModel.importantNotesText : null;
      updateLiveDataRegistration(0, notes);
      TextViewBindingAdapter.setText(this.importantNotes, notes != null ? notes.getValue() : null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      LiveData<Boolean> scrolledToEnd = viewModel != null ? viewModel.isTermsScrolledToEnd : null;
      updateLiveDataRegistration(1, scrolledToEnd);
      // safeUnbox turns a missing value into false, so the button stays disabled until the
      // LiveData holds true, and also when there is no view model.
      this.acceptButton.setEnabled(safeUnbox(scrolledToEnd != null ? scrolledToEnd.getValue() : null));
    }
    // The listeners depend only on the view model, hence the 0xc mask. Each tap sets a new
    // ValueBox, so every tap gives EventObserver a fresh unhandled event.
    if ((dirtyFlags & 0xcL) != 0) {
      this.acceptButton.setOnClickListener(viewModel == null ? null
          : v -> viewModel.transitionBankSelect.setValue(new ValueBox<>(Boolean.TRUE)));
      this.fundTransferAccountTermsConfirmationLink.setOnClickListener(viewModel == null ? null
          : v -> viewModel.transitionTermsOfServiceTransferOfFunds.setValue(new ValueBox<>(Boolean.TRUE)));
      this.fundTransferAccountTermsPrivacyPolicyLink.setOnClickListener(viewModel == null ? null
          : v -> viewModel.transitionPrivacyPolicy.setValue(new ValueBox<>(Boolean.TRUE)));
    }
  }
}
