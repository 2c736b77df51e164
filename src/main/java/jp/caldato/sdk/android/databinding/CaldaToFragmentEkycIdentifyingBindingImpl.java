/*
 * Wires one click listener onto the LinkTextView of the eKYC identifying screen and turns its
 * clicks into a value on the view model's termsLive. Construction maps the two views, clears their
 * tags, builds mCallback13 around this binding and calls invalidateAll. executeBindings later
 * attaches the listener only when the invalidate-all bit is set. Dirty bits live in mDirtyFlags
 * and are read and cleared under the object lock.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.velvaza.ui.ItemClickListener;
import app.event.ValueBox;
import callback.ClickCallbackHandler;

import app.viewmodel.EkycIdentifyingViewModel;

public class CaldaToFragmentEkycIdentifyingBindingImpl extends CaldaToFragmentEkycIdentifyingBinding implements ClickCallbackHandler {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final jp.caldato.sdk.android.ui.view.widget.LinkTextView mboundView1;
  // listeners
  private final android.view.View.OnClickListener mCallback13;
  /**
   * Bit 0x1 marks a new view model and 0x2 marks a full rebind; invalidateAll in the constructor
   * replaces the -1 start value.
   */
  private long mDirtyFlags = -1L;

  public CaldaToFragmentEkycIdentifyingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the size of the bindings array: slot 0 holds a RelativeLayout and slot 1 the
    // LinkTextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CaldaToFragmentEkycIdentifyingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback13 = new ItemClickListener(1, 7, this);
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
      // Only id 27 is accepted, the same id setViewModel reports through notifyPropertyChanged;
      // any other id returns false.
      if (27 == variableId) {
        setViewModel((EkycIdentifyingViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EkycIdentifyingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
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
    // Only the 0x2 bit is tested, so setting a view model alone reattaches nothing; the click
    // handler reads mViewModel at click time instead.
    if (((dirtyFlags & 0x2L) != 0)) {
      this.mboundView1.setOnClickListener(mCallback13);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    EkycIdentifyingViewModel vm = mViewModel;
    // With no view model set, a click does nothing.
    if((vm != null)) {
      vm.termsLive.setValue(new ValueBox(Boolean.TRUE));
    }
  }

}
